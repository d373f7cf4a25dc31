/*
 * Sweep gradient brush that turns a packed center offset and a color list into an android
 * SweepGradient for a given size. Center and size both pack x or width as float bits in the high
 * 32 bits and y or height in the low 32 bits; equals, hashCode and toString depend on center and
 * colors only, and stops are always null.
 */
package app.core;

import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.List;

public final class SweepGradientShader extends GradientPaintCache {
    public final long center;
    public final List colors;

    @Override
    public final Shader createShader(long size) {
        long jD;
        long j = this.center;
        // an unspecified center falls back to the middle of the size
        if ((9223372034707292159L & j) == 9205357640488583168L) {
            jD = SizeMath.center(size);
        } else {
            // An infinite coordinate is replaced by the matching size component: center (∞, 50)
            // with size (200, 100) becomes (200, 50).
            int iIntBitsToFloat = (int) (j >> 32);
            if (Float.intBitsToFloat(iIntBitsToFloat) == Float.POSITIVE_INFINITY) {
                iIntBitsToFloat = (int) (size >> 32);
            }
            float fIntBitsToFloat = Float.intBitsToFloat(iIntBitsToFloat);
            int iIntBitsToFloat2 = (int) (j & 4294967295L);
            float fIntBitsToFloat2 = Float.intBitsToFloat(iIntBitsToFloat2) == Float.POSITIVE_INFINITY ? Float.intBitsToFloat((int) (4294967295L & size)) : Float.intBitsToFloat(iIntBitsToFloat2);
            long jFloatToRawIntBits = Float.floatToRawIntBits(fIntBitsToFloat);
            // The resolved coordinates are repacked the same way, x high and y low, then unpacked
            // again for the SweepGradient constructor.
            jD = (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L) | (jFloatToRawIntBits << 32);
        }
        List list = this.colors;
        // The colors are validated with null stops before being converted to an int array for the
        // shader.
        ComposeHelpers.validateColorStops(list, null);
        return new SweepGradient(Float.intBitsToFloat((int) (jD >> 32)), Float.intBitsToFloat((int) (jD & 4294967295L)), ComposeHelpers.toColorArray(list), (float[]) null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SweepGradientShader) && OffsetBits.equalsPacked(this.center, ((SweepGradientShader) other).center) && this.colors.equals(((SweepGradientShader) other).colors);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashList(Long.hashCode(this.center) * 31, 31, this.colors);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SweepGradient(");
        long j = this.center;
        // center is printed only when it is specified, using the same mask test as createShader.
        if ((9223372034707292159L & j) != 9205357640488583168L) {
            sb.append("center=");
            sb.append((Object) OffsetBits.describe(j));
            sb.append(", ");
        }
        sb.append("colors=");
        sb.append(this.colors);
        sb.append(", stops=");
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }

    public SweepGradientShader(long j, List list) {
        this.center = j;
        this.colors = list;
    }
}
