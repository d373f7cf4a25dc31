/*
 * Adapts a lazy layout's state to PrinterClient queries: item count, first and last visible index,
 * whether anything is visible, and how many lines fit in the viewport. Each query reads layoutInfo
 * afresh, so the results reflect the latest measure pass.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutOrientation;

import java.util.Collection;
import java.util.List;

public final class GridSpanInfo implements PrinterClient {

    public final LayoutHolder state;

    public GridSpanInfo(LayoutHolder state) {
        this.state = state;
    }

    @Override
    public final int itemCount() {
        return this.state.layoutInfo().totalCount;
    }

    @Override
    public final int lastVisibleIndex() {
        return ((GridItem) ListUtils.last((List) this.state.layoutInfo().visibleItems)).index;
    }

    @Override
    public final boolean hasVisibleItems() {
        return !((Collection) this.state.layoutInfo().visibleItems).isEmpty();
    }

    @Override
    public final int linesPerViewport() {
        LayoutHolder state = this.state;
        boolean empty = ((List) state.layoutInfo().visibleItems).isEmpty();
        int averageLineSize = 0;
        if (empty) {
            return 0;
        }
        ScrollableMeasure info = state.layoutInfo();
        LayoutOrientation orientation = info.orientation;
        LayoutOrientation vertical = LayoutOrientation.Vertical;
        // The viewport size is packed in a long; the low 32 bits are taken for vertical
        // orientation and the high 32 bits otherwise.
        int viewport = (int) (orientation == vertical ? info.viewportSize() & 4294967295L : info.viewportSize() >> 32);
        ScrollableMeasure info2 = state.layoutInfo();
        boolean isVertical = info2.orientation == vertical;
        Object items = info2.visibleItems;
        if (!((List) items).isEmpty()) {
            int index = 0;
            int totalSize = 0;
            int lineCount = 0;
            while (index < ((List) items).size()) {
                // Items whose line index is -1 are passed over and do not count as a line.
                int line = UiKit.lineIndex(isVertical, info2, index);
                if (line == -1) {
                    index++;
                    continue;
                }
                // Largest item size along the main axis within this line.
                int lineSize = 0;
                // Consecutive items that share a line index form one line, and its size is the
                // largest of them along the main axis, so a line with several spans counts once.
                for (; index < ((List) items).size() && UiKit.lineIndex(isVertical, info2, index) == line; index++) {
                    long size;
                    if (isVertical) {
                        size = ((GridItem) ((List) items).get(index)).size & 4294967295L;
                    } else {
                        size = ((GridItem) ((List) items).get(index)).size >> 32;
                    }
                    lineSize = Math.max(lineSize, (int) size);
                }
                totalSize += lineSize;
                lineCount++;
            }
            // The average includes the spacing. For example, lines of 100 and 120 with spacing 8
            // give 220/2 + 8 = 118.
            averageLineSize = totalSize / lineCount + info2.mainAxisSpacing;
        }
        // Integer division floors the line count, with 1 as the minimum. For example, viewport 500
        // / 118 gives 4, while viewport 50 gives 0 and so returns 1, as does an average of 0.
        if (averageLineSize != 0) {
            int lines = viewport / averageLineSize;
            if (lines >= 1) {
                return lines;
            }
        }
        return 1;
    }

    @Override
    public final int firstVisibleIndex() {
        // Read from the scroll position's index state, not from the visible items list.
        return this.state.position.indexState.intValue();
    }
}
