/*
 * Walks an IndexedHashMap's backing arrays slot by slot and yields keys, entry views or values
 * depending on kind. A cursor of -1 marks the end. Each next and remove compares the map's
 * modCount with a snapshot so that outside changes fail fast. remove deletes through the map's own
 * remove and then steps the cursor back one slot.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayCollectionIterator implements Iterator {
    public int cursor;
    public int expectedModCount;
    public final int kind;
    public final IndexedHashMap owner;
    public final IndexedHashMap source;
    public int lastIndex = -1;

    public ArrayCollectionIterator(IndexedHashMap compactHashMap, int i) {
        this.kind = i;
        this.source = compactHashMap;
        // owner and source hold the same map: owner supplies modCount, size and removal, and
        // source supplies the slot arrays.
        this.owner = compactHashMap;
        this.expectedModCount = compactHashMap.modCount;
        // An empty map starts exhausted, so hasNext is false at once.
        this.cursor = compactHashMap.isEmpty() ? -1 : 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.lastIndex = i;
        Object obj;
        // 0 yields keys, 1 entries, anything else values
        switch (this.kind) {
            case 0:
                obj = this.source.getKeys()[i];
                break;
            case 1:
                obj = new MapEntryView(this.source, i);
                break;
            default:
                obj = this.source.getValues()[i];
                break;
        }
        int next = this.cursor + 1;
        this.cursor = next;
        // Reaching the map's size ends the walk: with size 3, returning slot 2 moves the cursor to
        // 3, which becomes -1.
        if (next >= this.owner.size) {
            this.cursor = -1;
        }
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        ComposeHelpers.checkStateWithMessage("no calls to next() since the last call to remove()", this.lastIndex >= 0);
        // The snapshot moves ahead by 32 before the map's remove runs. A later next() passes its
        // check only if that removal changes modCount by exactly this amount.
        this.expectedModCount += 32;
        IndexedHashMap compactHashMap = this.owner;
        int i = this.lastIndex;
        compactHashMap.remove(compactHashMap.getKeys()[i]);
        // After removing the last slot the cursor goes from -1 to -2, which is still negative, so
        // hasNext stays false.
        this.cursor--;
        // Clearing lastIndex makes a second remove without an intervening next fail the state
        // check.
        this.lastIndex = -1;
    }
}
