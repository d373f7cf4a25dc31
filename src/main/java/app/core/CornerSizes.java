package app.core;

public abstract class CornerSizes {
    public static final ContentModifier ALL_DEFAULT;

    static {
        // A single CornerPercent(50) object is shared by all four corners.
        CornerPercent half = new CornerPercent(50);
        ALL_DEFAULT = new ContentModifier(half, half, half, half);
    }

    public static final ContentModifier uniform(float f) {
        // One CornerSize object is shared by all four corners, so each corner gets the same value.
        CornerSize size = new CornerSize(f);
        return new ContentModifier(size, size, size, size);
    }

    // Only the first two corners get a size; the other two are zero.
    public static ContentModifier withFirstTwo(float f, float f1) {
        CornerSize first = new CornerSize(f);
        CornerSize second = new CornerSize(f1);
        CornerSize third = new CornerSize(0);
        CornerSize fourth = new CornerSize(0);
        return new ContentModifier(first, second, third, fourth);
    }
}
