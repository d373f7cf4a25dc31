package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class CornerSizes {
    public static final RoundedCornerShape ALL_DEFAULT;
    /** The circle: 50 percent corners (CircleShape). */
    public static final RoundedCornerShape CIRCLE = RoundedCornerShapeKt.RoundedCornerShape(50);
    public static final RoundedCornerShape circle = CIRCLE;

    static {
        // 50 percent on all four corners.
        ALL_DEFAULT = RoundedCornerShapeKt.RoundedCornerShape(50);
    }

    public static final RoundedCornerShape uniform(float f) {
        // One CornerSize object is shared by all four corners, so each corner gets the same value.
        return CornerShapes.rounded(f);
    }

    // Only the first two corners get a size; the other two are zero.
    public static RoundedCornerShape withFirstTwo(float f, float f1) {
        return CornerShapes.rounded(f, f1, 0, 0);
    }

    public static RoundedCornerShape rounded(float f) {
        return CornerShapes.rounded(f);
    }

    /** The first two corners rounded, the other two square. */
    public static RoundedCornerShape rounded(float f, float f1) {
        return withFirstTwo(f, f1);
    }

    public static RoundedCornerShape roundedCornerShape(float f) {
        return CornerShapes.rounded(f);
    }
}
