/*
 * Bundles a theme's colors, typography, spacing, shapes and motion into one value compared field
 * by field. equals checks each field in declaration order with q00.n. hashCode combines them in
 * the same order with multiplier 31, so all five must be non-null.
 */
package app.core;

public final class DeckWorkbenchTokens {
    public final ThemeColors colors;

    public final DeckWorkbenchTypography typography;

    public final DeckWorkbenchSpacing spacing;

    public final DeckWorkbenchShapes shapes;

    public final WorkbenchMotion motion;

    public DeckWorkbenchTokens(ThemeColors colors, DeckWorkbenchTypography typography, DeckWorkbenchSpacing spacing, DeckWorkbenchShapes shapes, WorkbenchMotion motion) {
        this.colors = colors;
        this.typography = typography;
        this.spacing = spacing;
        this.shapes = shapes;
        this.motion = motion;
    }

    public final ThemeColors getColors() {
        return this.colors;
    }

    /**
     * Identity returns true at once; a null or an object of another class fails the instanceof
     * test and returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeckWorkbenchTokens that)) {
            return false;
        }
        if (!q00.n(this.colors, that.colors)) {
            return false;
        }
        if (!q00.n(this.typography, that.typography)) {
            return false;
        }
        if (!q00.n(this.spacing, that.spacing)) {
            return false;
        }
        if (!q00.n(this.shapes, that.shapes)) {
            return false;
        }
        if (!q00.n(this.motion, that.motion)) {
            return false;
        }
        return true;
    }

    /**
     * Computes result = result * 31 + next hash for each field. With field hashes 1, 2, 0, 0 and
     * 0, the running values are 1, 33, 1023, 31713 and 983103.
     */
    @Override
    public final int hashCode() {
        int result = this.colors.hashCode();
        result = result * 31 + this.typography.hashCode();
        result = result * 31 + this.spacing.hashCode();
        result = result * 31 + this.shapes.hashCode();
        result = result * 31 + this.motion.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DeckWorkbenchTokens(colors=" + this.colors + ", typography=" + this.typography + ", spacing=" + this.spacing + ", shapes=" + this.shapes + ", motion=" + this.motion + ")";
    }
}
