/*
 * A read-only view of a slice of an ImmutableList, from fromIndex inclusive to toIndex exclusive,
 * that reads through to the source without copying. subList returns a window on the same source
 * with adjusted offsets, so windows never nest.
 */
package app.core;

import java.util.List;

public final class ListWindow extends DocumentTypes {

    public final ImmutableList source;
    public final int offset;
    public final int size;

    public ListWindow(ImmutableList immutableList, int fromIndex, int toIndex) {
        super(0);
        this.source = immutableList;
        this.offset = fromIndex;
        // The range is checked against the source size before size is stored. Example: fromIndex 2
        // and toIndex 5 give size 3, and get(0) reads source index 2.
        LazyUtils.checkRange(fromIndex, toIndex, immutableList.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        // Indexes are checked against the window size, not the source size.
        LazyUtils.checkIndex(index, this.size);
        int actual = this.offset + index;
        return this.source.get(actual);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        LazyUtils.checkRange(fromIndex, toIndex, this.size);
        // Example: on a window with offset 2, subList(1, 3) covers source indexes 3 and 4.
        return new ListWindow(this.source, fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
