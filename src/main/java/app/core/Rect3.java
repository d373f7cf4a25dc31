/*
 * Value type for rectangle geometry: translation, intersection, overlap and point tests, plus
 * conversion of center, size and top-left into packed longs. Every operation returns a new Rect3
 * instead of changing the receiver.
 */
package app.core;

// Immutable axis-aligned rectangle given by its left, top, right and bottom edges.
// Points, offsets and sizes are packed into a long: x (or width) in the high 32 bits, y (or height) in the low 32 bits.
public final class Rect3 {

    public static final Rect3 ZERO = new Rect3(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;


    public Rect3(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final Rect3 translate(float offsetX, float offsetY) {
        return new Rect3(this.left + offsetX, this.top + offsetY, this.right + offsetX, this.bottom + offsetY);
    }

    // Bits of mask select which of left (1), right (4) and bottom (8) are taken from other instead of the arguments.
    public static Rect3 copy(Rect3 other, float newLeft, float newRight, float newBottom, int mask) {
        // Top is always taken from other; e.g. mask 5 keeps other's left and right and uses
        // newBottom.
        float l = (mask & 1) != 0 ? other.left : newLeft;
        float r = (mask & 4) != 0 ? other.right : newRight;
        float b = (mask & 8) != 0 ? other.bottom : newBottom;
        return new Rect3(l, other.top, r, b);
    }

    public final long center() {
        // Example: left 0, top 0, right 10, bottom 20 packs x 5 in the high half and y 10 in the
        // low half.
        return Float.floatToRawIntBits((this.bottom - this.top) / 2.0f + this.top) & 4294967295L | ((long) Float.floatToRawIntBits((this.right - this.left) / 2.0f + this.left) << 32);
    }

    public final long size() {
        float w = this.right - this.left;
        float h = this.bottom - this.top;
        // Width and height are not clamped, so an inverted rectangle yields negative components.
        return Float.floatToRawIntBits(h) & 4294967295L | ((long) Float.floatToRawIntBits(w) << 32);
    }

    public final long topLeftPacked() {
        return (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L;
    }

    public final boolean isEmpty() {
        // A rectangle with zero width or zero height counts as empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean containsPoint(long p) {
        float x = Float.intBitsToFloat((int) (p >> 32));
        float y = Float.intBitsToFloat((int) (p & 4294967295L));
        // Left and top edges are inside, right and bottom edges outside: for Rect(0,0,10,10), x 10
        // is not contained.
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final boolean overlaps(Rect3 other) {
        // Strict comparisons mean rectangles that only share an edge do not overlap.
        return this.left < other.right & other.left < this.right & this.top < other.bottom & other.top < this.bottom;
    }

    public final Rect3 intersect(Rect3 other) {
        // Disjoint inputs give an inverted result, e.g. (0,0,5,5) with (10,10,20,20) gives
        // (10,10,5,5), which isEmpty reports as empty.
        return new Rect3(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final Rect3 translatePacked(long offset) {
        return new Rect3(this.left + Float.intBitsToFloat((int) (offset >> 32)), this.top + Float.intBitsToFloat((int) (offset & 4294967295L)), this.right + Float.intBitsToFloat((int) (offset >> 32)), this.bottom + Float.intBitsToFloat((int) (offset & 4294967295L)));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rect3)) return false;
        Rect3 o = (Rect3) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.left, o.left) == 0
                && Float.compare(this.top, o.top) == 0
                && Float.compare(this.right, o.right) == 0
                && Float.compare(this.bottom, o.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        int r = Float.hashCode(this.left) * 31;
        r = HashUtils.combine(this.top, r, 31);
        r = HashUtils.combine(this.right, r, 31);
        return Float.hashCode(this.bottom) + r;
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + Coroutines.formatFloat(this.left) + ", " + Coroutines.formatFloat(this.top) + ", " + Coroutines.formatFloat(this.right) + ", " + Coroutines.formatFloat(this.bottom) + ")";
    }
}
