/*
 * Performs 4×4 float matrix math on plain 16-element arrays indexed row by row, with the x and y
 * offsets in entries 12 and 13 and the w terms in entries 3, 7 and 15. The static helpers read or
 * mutate an array the caller owns, and they do nothing, without error, when it has fewer than 16
 * entries. mapPoint and mapRect treat a point as the row vector (x, y, 0, 1) multiplied on the
 * left of the matrix. Matrix4 itself only wraps an array for equality, hashing and printing.
 */
package app.core;

import androidx.compose.ui.geometry.MutableRect;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class Matrix4 {
    /**
     * Stores the array reference as passed. toString reads all 16 entries, so a shorter array
     * makes it throw ArrayIndexOutOfBoundsException.
     */
    public final float[] values;

    public Matrix4(float[] values) {
        this.values = values;
    }

    /**
     * Returns a new array on every call, so callers may mutate it; it holds the same values that
     * setIdentity writes.
     */
    public static float[] identity() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    // Maps a packed (x, y) point; a non-finite perspective divisor is replaced by 0.
    public static final long mapPoint(long point, float[] matrix) {
        // With fewer than 16 entries the point is returned unchanged.
        if (matrix.length < 16) {
            return point;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        // The packed long holds the raw float bits of x in the high 32 bits and of y in the low 32
        // bits; the result uses the same layout.
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        // w is m03·x + m13·y + m33, the fourth component of (x, y, 0, 1) times the matrix. Entries
        // 2, 6, 8 to 11 and 14 play no part, since z is 0.
        float inverseW = 1 / ((m13 * y) + (m03 * x) + m33);
        // Clearing the sign bit and comparing with the all-ones exponent pattern catches ±infinity
        // and NaN. For example, w = 0 gives 1/0 = infinity, so with finite entries the mapped
        // point becomes (0, 0).
        if ((Float.floatToRawIntBits(inverseW) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW = 0.0f;
        }
        // Example: the identity with matrix[12] = 5 and matrix[13] = 7 maps (1, 2) to (6, 9),
        // because w = 1.
        return (((long) Float.floatToRawIntBits((((m10 * y) + (m00 * x)) + m30) * inverseW)) << 32) | (Float.floatToRawIntBits((((m11 * y) + (m01 * x)) + m31) * inverseW) & 4294967295L);
    }

    // Maps the four corners of the bounds and stores their enclosing box.
    public static final void mapRect(float[] matrix, MutableRect bounds) {
        // With fewer than 16 entries the bounds are left untouched.
        if (matrix.length < 16) {
            return;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        float left = bounds.getLeft();
        float top = bounds.getTop();
        float right = bounds.getRight();
        float bottom = bounds.getBottom();
        // Each edge coordinate's products are computed once and shared by the two corners on that
        // edge; for example, wLeft serves both the top-left and bottom-left corners.
        float wLeft = m03 * left;
        float wTop = m13 * top;
        float invTopLeft = 1.0f / ((wLeft + wTop) + m33);
        int topLeftBits = Float.floatToRawIntBits(invTopLeft);
        // Starts at 0 and is overwritten only by a finite reciprocal further down. This is the
        // same non-finite-to-zero rule the other three corners apply by resetting their value.
        float invBottomRight = 0.0f;
        if ((topLeftBits & Integer.MAX_VALUE) >= 2139095040) {
            invTopLeft = 0.0f;
        }
        float xLeft = left * m00;
        float xTop = top * m10;
        float topLeftX = ((xLeft + xTop) + m30) * invTopLeft;
        float yLeft = left * m01;
        float yTop = top * m11;
        float topLeftY = ((yLeft + yTop) + m31) * invTopLeft;
        float wBottom = bottom * m13;
        float invBottomLeft = 1.0f / ((wLeft + wBottom) + m33);
        if ((Float.floatToRawIntBits(invBottomLeft) & Integer.MAX_VALUE) >= 2139095040) {
            invBottomLeft = 0.0f;
        }
        float xBottom = bottom * m10;
        float bottomLeftX = ((xLeft + xBottom) + m30) * invBottomLeft;
        float yBottom = bottom * m11;
        float bottomLeftY = ((yLeft + yBottom) + m31) * invBottomLeft;
        float wRight = right * m03;
        float invTopRight = 1.0f / ((wTop + wRight) + m33);
        if ((Float.floatToRawIntBits(invTopRight) & Integer.MAX_VALUE) >= 2139095040) {
            invTopRight = 0.0f;
        }
        float xRight = right * m00;
        float topRightX = ((xRight + xTop) + m30) * invTopRight;
        float yRight = right * m01;
        float topRightY = ((yTop + yRight) + m31) * invTopRight;
        float invBottomRightRaw = 1.0f / ((wRight + wBottom) + m33);
        if ((Float.floatToRawIntBits(invBottomRightRaw) & Integer.MAX_VALUE) < 2139095040) {
            invBottomRight = invBottomRightRaw;
        }
        float bottomRightX = ((xRight + xBottom) + m30) * invBottomRight;
        float bottomRightY = ((yRight + yBottom) + m31) * invBottomRight;
        // Taking min and max over all four mapped corners is needed because a rotation or a
        // negative scale can make any corner the extreme one. Example: a scale of -1 in x maps
        // left 0 and right 10 to 0 and -10, giving left -10 and right 0.
        bounds.setLeft(Math.min(topLeftX, Math.min(bottomLeftX, Math.min(topRightX, bottomRightX))));
        bounds.setTop(Math.min(topLeftY, Math.min(bottomLeftY, Math.min(topRightY, bottomRightY))));
        bounds.setRight(Math.max(topLeftX, Math.max(bottomLeftX, Math.max(topRightX, bottomRightX))));
        bounds.setBottom(Math.max(topLeftY, Math.max(bottomLeftY, Math.max(topRightY, bottomRightY))));
    }

    /**
     * Writes the identity in place. Arrays longer than 16 keep their extra entries; shorter arrays
     * are left unchanged.
     */
    public static final void setIdentity(float[] matrix) {
        if (matrix.length < 16) {
            return;
        }
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        matrix[4] = 0.0f;
        matrix[5] = 1.0f;
        matrix[6] = 0.0f;
        matrix[7] = 0.0f;
        matrix[8] = 0.0f;
        matrix[9] = 0.0f;
        matrix[10] = 1.0f;
        matrix[11] = 0.0f;
        matrix[12] = 0.0f;
        matrix[13] = 0.0f;
        matrix[14] = 0.0f;
        matrix[15] = 1.0f;
    }

    // Replaces matrix with matrix * other.
    public static final void multiply(float[] matrix, float[] other) {
        // If either array is too short, matrix is left unchanged.
        if (matrix.length < 16 || other.length < 16) {
            return;
        }
        float a00 = matrix[0];
        float b00 = other[0];
        float a01 = matrix[1];
        float b10 = other[4];
        float a02 = matrix[2];
        float b20 = other[8];
        float a03 = matrix[3];
        float b30 = other[12];
        // Result entry r_ij is the dot product of row i of matrix (indices 4i to 4i+3) with column
        // j of other (indices j, j+4, j+8, j+12).
        float r00 = a03 * b30 + (a02 * b20 + (a01 * b10 + a00 * b00));
        float b01 = other[1];
        float b11 = other[5];
        float b21 = other[9];
        float b31 = other[13];
        float r01 = a03 * b31 + (a02 * b21 + (a01 * b11 + a00 * b01));
        float b02 = other[2];
        float b12 = other[6];
        float b22 = other[10];
        float b32 = other[14];
        float r02 = a03 * b32 + (a02 * b22 + (a01 * b12 + a00 * b02));
        float b03 = other[3];
        float b13 = other[7];
        float b23 = other[11];
        float b33 = other[15];
        float r03 = a03 * b33 + (a02 * b23 + (a01 * b13 + a00 * b03));
        float a10 = matrix[4];
        float a11 = matrix[5];
        float a12 = matrix[6];
        float a13 = matrix[7];
        float r10 = a13 * b30 + (a12 * b20 + (a11 * b10 + a10 * b00));
        float r11 = a13 * b31 + (a12 * b21 + (a11 * b11 + a10 * b01));
        float r12 = a13 * b32 + (a12 * b22 + (a11 * b12 + a10 * b02));
        float r13 = a13 * b33 + (a12 * b23 + (a11 * b13 + a10 * b03));
        float a20 = matrix[8];
        float Unit = matrix[9];
        float a22 = matrix[10];
        float a23 = matrix[11];
        float r20 = a23 * b30 + (a22 * b20 + (Unit * b10 + a20 * b00));
        float r21 = a23 * b31 + (a22 * b21 + (Unit * b11 + a20 * b01));
        float r22 = a23 * b32 + (a22 * b22 + (Unit * b12 + a20 * b02));
        float r23 = a23 * b33 + (a22 * b23 + (Unit * b13 + a20 * b03));
        float a30 = matrix[12];
        float a31 = matrix[13];
        float a32 = matrix[14];
        float a33 = matrix[15];
        float r30 = b30 * a33 + (b20 * a32 + (b10 * a31 + b00 * a30));
        float r31 = b31 * a33 + (b21 * a32 + (b11 * a31 + b01 * a30));
        float r32 = b32 * a33 + (b22 * a32 + (b12 * a31 + b02 * a30));
        float r33 = a33 * b33 + (a32 * b23 + (a31 * b13 + a30 * b03));
        // All sixteen results are held in locals, and every read of both arrays happens before the
        // first write. Passing the same array as both arguments therefore squares it correctly.
        matrix[0] = r00;
        matrix[1] = r01;
        matrix[2] = r02;
        matrix[3] = r03;
        matrix[4] = r10;
        matrix[5] = r11;
        matrix[6] = r12;
        matrix[7] = r13;
        matrix[8] = r20;
        matrix[9] = r21;
        matrix[10] = r22;
        matrix[11] = r23;
        matrix[12] = r30;
        matrix[13] = r31;
        matrix[14] = r32;
        matrix[15] = r33;
    }

    // Translates by (x, y) in the plane z = 0.
    public static final void translate(float[] matrix, float x, float y) {
        if (matrix.length < 16) {
            return;
        }
        // Row 3 becomes x·row0 + y·row1 + 0·row2 + row3. This equals the product T·matrix for a
        // translation T whose row 3 is (x, y, 0, 1), and only entries 12 to 15 change.
        float x0 = matrix[0] * x;
        float xy0 = matrix[4] * y + x0;
        float translated0 = matrix[8] * 0.0f + xy0 + matrix[12];
        float x1 = matrix[1] * x;
        float xy1 = matrix[5] * y + x1;
        float translated1 = matrix[9] * 0.0f + xy1 + matrix[13];
        float x2 = matrix[2] * x;
        float xy2 = matrix[6] * y + x2;
        float translated2 = matrix[10] * 0.0f + xy2 + matrix[14];
        float x3 = matrix[3] * x;
        float xy3 = matrix[7] * y + x3;
        float translated3 = matrix[11] * 0.0f + xy3 + matrix[15];
        // Example: on the identity, translate(3, 4) sets entries 12 to 15 to 3, 4, 0, 1, after
        // which mapPoint sends (1, 2) to (4, 6).
        matrix[12] = translated0;
        matrix[13] = translated1;
        matrix[14] = translated2;
        matrix[15] = translated3;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Matrix4 can be equal, and the comparison of the two arrays is left to
        // q00.n; hashCode hashes the array contents with Arrays.hashCode.
        return (obj instanceof Matrix4) && q00.n(this.values, ((Matrix4) obj).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        float[] matrix = this.values;
        // trimMargin drops the blank first and last lines and everything up to and including each
        // leading "|". Each of the four rows therefore prints as four space-separated values
        // followed by a trailing "|".
        return StringsKt.trimMargin("\n            |" + matrix[0] + ' ' + matrix[1] + ' ' + matrix[2] + ' ' + matrix[3] + "|\n            |" + matrix[4] + ' ' + matrix[5] + ' ' + matrix[6] + ' ' + matrix[7] + "|\n            |" + matrix[8] + ' ' + matrix[9] + ' ' + matrix[10] + ' ' + matrix[11] + "|\n            |" + matrix[12] + ' ' + matrix[13] + ' ' + matrix[14] + ' ' + matrix[15] + "|\n        ", "|");
    }
}
