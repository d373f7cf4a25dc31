/*
 * Wraps a measured scrollable layout: size, alignment lines, rulers and placement go to the
 * delegate, while the other fields describe the visible items, margins and orientation. shiftBy
 * tries to scroll by a small delta without remeasuring. It returns null when the result is locked,
 * empty, lacks a layout, would move the index out of range, has a pinned end item, or has too
 * little margin. Otherwise it moves each unpinned item's packed position in place and returns a
 * copy with the new index.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollableMeasure implements TextLayout {
    public final ItemLayout layout;
    public final int index;
    public final boolean hasOverflow;
    public final float position;
    public final TextLayout delegate;
    public final float spacing;
    public final boolean locked;
    public final CoroutineScope settings;
    public final Density state;
    public final int count;
    public final Callback startInfo;
    public final Callback endInfo;
    public final Object items;
    public final int startMargin;
    public final int endMargin;
    public final int mainAxisSize;
    public final Orientation direction;
    public final int pinned;
    public final int padding;

    public ScrollableMeasure(ItemLayout layout, int index, boolean hasOverflow, float position, TextLayout delegate, float spacing, boolean locked, CoroutineScope settings, Density state, int count, Callback startInfo, Callback endInfo, List items, int startMargin, int endMargin, int mainAxisSize, Orientation direction, int pinned, int padding) {
        this.layout = layout;
        this.index = index;
        this.hasOverflow = hasOverflow;
        this.position = position;
        this.delegate = delegate;
        this.spacing = spacing;
        this.locked = locked;
        this.settings = settings;
        this.state = state;
        this.count = count;
        this.startInfo = startInfo;
        this.endInfo = endInfo;
        this.items = items;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.mainAxisSize = mainAxisSize;
        this.direction = direction;
        this.pinned = pinned;
        this.padding = padding;
    }

    @Override
    public final Map getAlignmentLines() {
        return delegate.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        delegate.placeChildren();
    }

    @Override
    public final int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public final Callback getRulers() {
        return delegate.getRulers();
    }

    @Override
    public final int getHeight() {
        return delegate.getHeight();
    }

    public final long packedSize() {
        // Height goes in the high 32 bits and width in the low 32 bits. For example, width 100 and
        // height 200 give (200<<32)|100.
        return ((long) delegate.getHeight() << 32) | (delegate.getWidth() & 0xFFFFFFFFL);
    }

    /**
     * Returns null whenever the shift cannot be applied this way. When notify is true, each
     * element of every moved item is reported to that item's listener.
     */
    public final ScrollableMeasure shiftBy(int delta, boolean notify) {
        List items = (List) this.items;
        if (this.locked || items.isEmpty() || this.layout == null) {
            return null;
        }
        // A positive delta lowers the index. For example, index 5 and delta 2 give 3, and the
        // result must stay within 0 up to totalSize minus one.
        int newIndex = this.index - delta;
        if (newIndex < 0 || newIndex >= this.layout.totalSize) {
            return null;
        }
        ScrollableItem firstItem = (ScrollableItem) CollectionUtils.first(items);
        ScrollableItem lastItem = (ScrollableItem) CollectionUtils.last(items);
        // If either the first or the last item is pinned, nothing shifts.
        if (firstItem.isPinned || lastItem.isPinned) {
            return null;
        }
        Orientation direction = this.direction;
        // For a backward shift, the smaller of the two edge offsets minus their margins must
        // exceed -delta. For example, delta -10 needs a minimum above 10: 20 passes and 5 fails.
        if (delta < 0) {
            int currentMin = firstItem.offset + MapUtils.offsetOf(firstItem, direction);
            int newMin = currentMin - this.startMargin;
            int minOffset = Math.min(newMin, (lastItem.offset + MapUtils.offsetOf(lastItem, direction)) - this.endMargin);
            if (minOffset <= -delta) {
                return null;
            }
        } else {
            // For a forward shift, including delta 0, the room is the smaller of startMargin minus
            // the first item's offset and endMargin minus the last item's. For example, 30-10 and
            // 50-40 give 10, so delta 5 passes and delta 10 fails.
            int available = Math.min(this.startMargin - MapUtils.offsetOf(firstItem, direction), this.endMargin - MapUtils.offsetOf(lastItem, direction));
            if (available <= delta) {
                return null;
            }
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ScrollableItem item = (ScrollableItem) items.get(i);
            if (!item.isPinned) {
                // Move the packed x by delta when horizontal, otherwise the packed y
                long currentPos = item.packedPosition;
                int x = (int) (currentPos >> 32);
                int y = (int) (currentPos & 0xFFFFFFFFL);
                if (direction == Orientation.Horizontal) {
                    x += delta;
                } else {
                    y += delta;
                }
                // y is masked so that a negative value changes only the low half. For example,
                // vertically, x=5, y=10, delta=-3 gives x=5, y=7.
                currentPos = ((long) x << 32) | (y & 0xFFFFFFFFL);
                item.packedPosition = currentPos;
                // The listener is called once per element index, each time with the item's key.
                if (notify) {
                    int childCount = item.elements.size();
                    for (int childIdx = 0; childIdx < childCount; childIdx++) {
                        Object key = item.key;
                        item.listener.onPositionChanged(childIdx, key);
                    }
                }
            }
        }
        // Overflow is sticky: once true it stays true, and any positive delta sets it.
        boolean overflow = this.hasOverflow || delta > 0;
        // The copy shares the same item list, which was just changed in place, so this instance's
        // items also show the shifted positions.
        return new ScrollableMeasure(this.layout, newIndex, overflow, (float) delta, this.delegate, this.spacing, this.locked, this.settings, this.state, this.count, this.startInfo, this.endInfo, items, this.startMargin, this.endMargin, this.mainAxisSize, direction, this.pinned, this.padding);
    }
}
