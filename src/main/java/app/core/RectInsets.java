/*
 * Every side getter reads the current rect from the state and ignores density and layout
 * direction, so one setRect changes all four sides at once. Because the value sits in a Compose
 * MutableState, readers within composition or layout see replacements. equals and hashCode use
 * only the current rect and ignore the tag.
 */
package app.core;

import androidx.compose.foundation.layout.InsetsValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Insets read from a InsetsValues held in mutable state, which setRect replaces.
 */
public final class RectInsets implements WindowInsets {
    public final String tag;
    public final MutableState rectState;

    public RectInsets(InsetsValues rect, String tag) {
        this.tag = tag;
        this.rectState = Async.mutableState(rect);
    }

    @Override
    public final int getTop(Density density) {
        return getRect().getTop();
    }

    @Override
    public final int getBottom(Density density) {
        return getRect().getBottom();
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return getRect().getRight();
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return getRect().getLeft();
    }

    public final InsetsValues getRect() {
        return (InsetsValues) this.rectState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RectInsets)) {
            return false;
        }
        // The tag is not compared, and equality follows the current rects, so it can change after
        // setRect.
        return ProfileInstallerUtils.safeEquals(getRect(), ((RectInsets) other).getRect());
    }

    public final void setRect(InsetsValues rect) {
        this.rectState.setValue(rect);
    }

    @Override
    public final int hashCode() {
        InsetsValues rect = getRect();
        // A null rect hashes to 0.
        return rect == null ? 0 : rect.hashCode();
    }

    @Override
    public final String toString() {
        // This produces text such as "bars(left=0, top=24, right=0, bottom=48)", with bottom and
        // the closing parenthesis added by appendClosing.
        return Checks.appendClosing(new StringBuilder().append(this.tag).append("(left=").append(getRect().getLeft()).append(", top=").append(getRect().getTop())
                .append(", right=").append(getRect().getRight()).append(", bottom="), getRect().getBottom(), ')');
    }
}
