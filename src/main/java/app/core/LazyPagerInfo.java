/*
 * Reports paging metrics of a LazyListState through PrinterClient. Each call reads the state's
 * current layout, so the values follow scrolling.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.Collection;
import java.util.List;

public final class LazyPagerInfo implements PrinterClient {
    public final LazyListState state;

    public LazyPagerInfo(LazyListState flingState) {
        this.state = flingState;
    }

    @Override
    public final int getCount() {
        return this.state.getLayout().flags;
    }

    @Override
    public final int getMaxIndex() {
        // Capped at count minus one, so it never passes the last valid index even if the last
        // visible item reports a higher one.
        return Math.min(getCount() - 1, ((ItemInfo) CollectionUtils.last((List) this.state.getLayout().items)).index);
    }

    @Override
    public final boolean hasItems() {
        return !((Collection) this.state.getLayout().items).isEmpty();
    }

    @Override
    public final int getPageSize() {
        LazyListState state = this.state;
        if (((List) state.getLayout().items).isEmpty()) {
            return 0;
        }
        PagerMeasureResult layout = state.getLayout();
        // Takes the low 32 bits of the packed size when spanInfo is Vertical, and the high 32 bits
        // otherwise.
        int viewportSize = (int) (layout.spanInfo == app.core.Logger2.Vertical ? layout.packedSize() & 4294967295L : layout.packedSize() >> 32);
        int averageSize = DelayUtils.averageItemSize(state.getLayout());
        // The viewport is divided by the average item size, with a minimum of 1. For example,
        // viewport 1000 and average 300 give 3, while an average of 1200 or 0 gives 1.
        if (averageSize != 0) {
            int pages = viewportSize / averageSize;
            if (pages >= 1) {
                return pages;
            }
        }
        return 1;
    }

    @Override
    public final int getSpacing() {
        // A negative extent is reported as 0.
        return Math.max(0, this.state.delegate.viewport.getExtent());
    }
}
