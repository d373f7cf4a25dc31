package app.core;

/**
 * Pairs a scrollable source with an index. It has no behaviour of its own.
 */
public final class IndexedSource implements ModifierElement {
    public final int index;
    public final ScrollableSource source;

    public IndexedSource(ScrollableSource scrollableSource, int i) {
        this.index = i;
        this.source = scrollableSource;
    }
}
