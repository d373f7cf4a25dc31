// The workbench's corner radii in dp; the screens read the same radius under several names.
package app.core;

public final class DeckWorkbenchShapes {
    /** Small corners: chips and compact controls. */
    public final float small;
    /** The standard corner of buttons, panels and fields. */
    public final float medium;
    /** Large corners: cards. */
    public final float large;

    public final float cornerRadius;
    public final float cornerSize;
    public final float corner;
    public final float radius;
    public final float base;
    public final float bodyStyle;
    /** The corner of dialogs. */
    public final float titleStyle;
    public final float card;
    public final float primaryText;
    public final float secondaryText;

    public DeckWorkbenchShapes(float small, float medium, float large) {
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.cornerRadius = medium;
        this.cornerSize = medium;
        this.corner = medium;
        this.radius = medium;
        this.base = medium;
        this.bodyStyle = medium;
        this.titleStyle = large;
        this.card = large;
        this.primaryText = small;
        this.secondaryText = large;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeckWorkbenchShapes that)) {
            return false;
        }
        return Float.compare(this.small, that.small) == 0 && Float.compare(this.medium, that.medium) == 0
                && Float.compare(this.large, that.large) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.small) * 31 + Float.hashCode(this.medium)) * 31 + Float.hashCode(this.large);
    }

    @Override
    public final String toString() {
        return "DeckWorkbenchShapes(small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ")";
    }
}
