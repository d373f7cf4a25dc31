package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class CornerSizes {
    public static final RoundedCornerShape ALL_DEFAULT;

    static {
        // A single CornerPercent(50) object is shared by all four corners.
        CornerPercent half = new CornerPercent(50);
        ALL_DEFAULT = new RoundedCornerShape(half, half, half, half);
    }

    public static final RoundedCornerShape uniform(float f) {
        // One CornerSize object is shared by all four corners, so each corner gets the same value.
        CornerSize size = new CornerSize(f);
        return new RoundedCornerShape(size, size, size, size);
    }

    // Only the first two corners get a size; the other two are zero.
    public static RoundedCornerShape withFirstTwo(float f, float f1) {
        CornerSize first = new CornerSize(f);
        CornerSize second = new CornerSize(f1);
        CornerSize third = new CornerSize(0);
        CornerSize fourth = new CornerSize(0);
        return new RoundedCornerShape(first, second, third, fourth);
    }
}
