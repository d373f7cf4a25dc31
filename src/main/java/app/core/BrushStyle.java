/*
 * Pairs a gradient brush with an alpha value as a foreground style. Equality, hashing and toString
 * all work on those two fields.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;

public final class BrushStyle implements ForegroundStyle {
    public final GradientPaintCache value;
    public final float alpha;

    public BrushStyle(GradientPaintCache gradientPaintCache, float f) {
        this.value = gradientPaintCache;
        this.alpha = f;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getDuration() {
        // The duration does not depend on this instance and always comes back as
        // ColorValue.DEFAULT.
        int index = ColorValue.DEFAULT_INDEX;
        return ColorValue.DEFAULT;
    }

    @Override
    public final Brush getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, so two styles
        // with NaN alpha are equal.
        return ProfileInstallerUtils.safeEquals(this.value, brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals because Float.hashCode follows the same bit rules as
        // Float.compare.
        return (this.value.hashCode() * 31) + Float.hashCode(this.alpha);
    }

    @Override
    public final String toString() {
        // Produces text such as "BrushStyle(value=..., alpha=0.5)", with Utils.appendFloatChar
        // adding the alpha and the closing ')'.
        return Utils.appendFloatChar(new StringBuilder("BrushStyle(value=").append(this.value).append(", alpha="), this.alpha, ')');
    }
}
