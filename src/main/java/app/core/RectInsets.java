package app.core;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Insets read from a Bounds held in mutable state, which setRect replaces.
 */
public final class RectInsets implements ModifierNodeCore {
    public final String tag;
    public final MutableRect rectState;

    public RectInsets(Bounds rect, String tag) {
        this.tag = tag;
        this.rectState = Async.mutableState(rect);
    }

    /**
     * Each side comes from the current rect; density and layout direction are not used.
     */
    @Override
    public final int getTop(Density density) {
        return getRect().top;
    }

    @Override
    public final int getBottom(Density density) {
        return getRect().bottom;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return getRect().right;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return getRect().left;
    }

    public final Bounds getRect() {
        return (Bounds) this.rectState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RectInsets)) {
            return false;
        }
        // Equality compares only the current rects, not the tags.
        return ProfileInstallerUtils.safeEquals(getRect(), ((RectInsets) other).getRect());
    }

    public final void setRect(Bounds rect) {
        this.rectState.setValue(rect);
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the tag followed by the four sides, as in tag(left=0, top=24, right=0,
        // bottom=48).
        return Checks.appendWithChar(new StringBuilder().append(this.tag).append("(left=").append(getRect().left).append(", top=").append(getRect().top)
                .append(", right=").append(getRect().right).append(", bottom="), getRect().bottom, ')');
    }
}
