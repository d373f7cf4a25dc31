/*
 * Pairs an integer index with a Callback value; both are fixed at construction.
 */
package app.core;

public final class IndexedLayout {
    public final int index;
    public final Callback layoutInfo;

    public IndexedLayout(int i, Callback callback) {
        this.index = i;
        this.layoutInfo = callback;
    }
}
