/*
 * Callback that writes into the IndexedSink it receives, choosing the operation by kind: kind 0
 * writes only the stored index, and any other kind writes the target as an Item at that index.
 */
package app.core;

public final class IndexedValueWriter implements Callback3 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Parameters come in the order (index, kind, target), unlike the field order. target must be
     * an Owner for kind 0 and an Item otherwise, or the casts in accept fail.
     */
    public IndexedValueWriter(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                IndexedSink indexedSink = (IndexedSink) value;
                Holder holder = ((Owner) this.target).holder;
                indexedSink.writeIndex(this.index);
                return;
            default:
                ((IndexedSink) value).writeItem((Item) this.target, this.index);
                return;
        }
    }
}
