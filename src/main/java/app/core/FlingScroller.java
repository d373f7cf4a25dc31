/*
 * Adapts scrolling by mode. Mode 0 passes the velocity straight to the target handler. Any other
 * mode runs it through a jI0 target and the owner's OverscrollScroller and throws when a nonzero
 * fling is refused. The helpers read a FlingState owner to find an item's pixel offset: the exact
 * offset for visible items, otherwise an estimate from the average item size.
 */
package app.core;

public final class FlingScroller implements app.core.ScrollHandler {
    public final int mode;
    public final java.lang.Object owner;
    public final java.lang.Object target;

    public FlingScroller(int mode, java.lang.Object target, java.lang.Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final float scrollBy(float velocity) {
        switch (mode) {
            case 0:
                return ((app.core.ScrollHandler) target).scrollBy(velocity);
            default:
                float abs = java.lang.Math.abs(velocity);
                app.core.jI0 scrollLogic = (app.core.jI0) target;
                // A zero velocity skips the check and goes on to scroll. A nonzero velocity throws
                // OrdinalValue when the boolean from h.invoke() is false.
                if (abs != 0.0f && !((java.lang.Boolean) scrollLogic.h.invoke()).booleanValue()) {
                    throw new app.core.OrdinalValue("The fling animation was cancelled", 0);
                }
                return scrollLogic.d(scrollLogic.g(((app.core.OverscrollScroller) owner).consumeScroll(2, scrollLogic.e(scrollLogic.h(velocity)))));
        }
    }

    public static int itemOffset(FlingScroller scroller, int index) {
        app.core.FlingState state = (app.core.FlingState) scroller.owner;
        app.core.ShiftedLayoutLine line = state.layoutInfo();
        // With no visible items there is nothing to measure, so every index maps to 0.
        if (((java.util.List) line.items).isEmpty()) {
            return 0;
        }
        int startIndex = scroller.startIndex();
        // Only an index between the scroll position's index and the last visible index is looked
        // up among the visible items. If no item carries that index, 0 is returned.
        if (index <= scroller.firstIndex()) {
            if (startIndex <= index) {
                java.util.List items = (java.util.List) line.items;
                int size = items.size();
                java.lang.Object infoObj = null;
                for (int i = 0; i < size; i++) {
                    java.lang.Object item = items.get(i);
                    app.core.ItemInfo info = (app.core.ItemInfo) item;
                    if (info.index == index) {
                        infoObj = item;
                        break;
                    }
                }
                app.core.ItemInfo foundInfo = (app.core.ItemInfo) infoObj;
                if (foundInfo != null) {
                    return foundInfo.offset;
                }
                return 0;
            }
        }
        int averageSize = app.core.PrintDeckUtils.averageItemSize(line);
        // Estimate for an index outside that range. Example: with startIndex 10, average size 50
        // and scroll offset 30, index 20 gives 10*50-30 = 470, and index 5 gives -5*50-30 = -280.
        return ((index - scroller.startIndex()) * averageSize) - ((app.core.FlingState) scroller.owner).scrollPosition.offsetState.intValue();
    }

    public final int startIndex() {
        app.core.FlingState state = (app.core.FlingState) owner;
        return state.scrollPosition.indexState.intValue();
    }

    /**
     * Returns the index of the last visible item, not the first, or 0 when the layout has no
     * items.
     */
    public final int firstIndex() {
        java.util.List list = (java.util.List) ((app.core.FlingState) owner).layoutInfo().items;
        app.core.ItemInfo foundInfo = (app.core.ItemInfo) app.core.ListUtils.lastOrNull(list);
        if (foundInfo != null) {
            return foundInfo.index;
        }
        return 0;
    }
}
