/*
 * Places a context menu relative to an anchor whose layout coordinates live in the view model's
 * anchor state. The same point is also exposed as a zero-size rectangle.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class ContextMenuPositionProvider implements PositionProvider {
    public final SpoolViewModel anchor;
    public final long offset;

    public ContextMenuPositionProvider(SpoolViewModel anchor, long offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(LayoutCoordinates layoutCoordinates) {
        LayoutCoordinates anchorCoordinates = (LayoutCoordinates)this.anchor.anchorState.getValue();
        // Calling this before the anchor has been laid out warns and then throws, so callers must
        // wait until anchorState holds coordinates.
        if (anchorCoordinates == null) {
            Preconditions.warn("Tried to open context menu before the anchor was placed.");
            throw new RetryException(0);
        } else {
            // localPositionOf takes the offset in the anchor's space and maps it into the space of
            // the coordinates passed in.
            return layoutCoordinates.localPositionOf(anchorCoordinates, this.offset);
        }
    }

    @Override
    public final ContextMenuProperties getProperties() {
        return NavigationUiKt.buildFilteredList(this.anchor);
    }

    @Override
    public final Rect3 getRect(LayoutCoordinates layoutCoordinates) {
        long position = this.calculatePosition(layoutCoordinates);
        // The rectangle starts at the computed position and has size 0L.
        return Coroutines.rectAt(position, 0L);
    }
}
