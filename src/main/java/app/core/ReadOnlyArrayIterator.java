/*
 * Base iterator over a slice of an Object array that can be rebound with reset. hasNext compares
 * index with end and remove always throws, while next is left to subclasses.
 */
package app.core;

import java.util.Iterator;

public abstract class ReadOnlyArrayIterator implements Iterator, ReadOnlyMarker {
    public int end;
    public int index;
    public Object[] buffer = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode.Companion.getEMPTY$runtime().getBuffer$runtime();

    /**
     * index is the next position to read and end is exclusive. Passing an index at or past size
     * makes hasNext false at once.
     */
    public final void reset(Object[] array, int size, int index) {
        this.buffer = array;
        this.end = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
