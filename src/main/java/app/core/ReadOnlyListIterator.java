/*
 * Walks an androidx ArraySet, or the keys or the values of a SimpleArrayMap, by index, and can
 * remove the element most recently returned. The kind field selects both the accessor in next and
 * the removal in remove. hasNext compares index with a size captured at construction, and each
 * remove steps index back and lowers size so the walk stays aligned with the shrinking source.
 */
package app.core;

import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator implements Iterator, ReadOnlyMarker {
    public int index;
    public boolean canRemove;
    /**
     * Taken from the source's size at construction and lowered only by remove.
     */
    public int size;
    /**
     * 0 reads the SimpleArrayMap's keys, 1 its values, and any other value the ArraySet; the
     * ArraySet constructor sets 2.
     */
    public int kind;
    public Object source;

    public ReadOnlyListIterator(int size) {
        this.size = size;
    }

    public ReadOnlyListIterator(ArraySet holder) {
        this(holder.size());
        kind = 2;
        source = holder;
    }

    public ReadOnlyListIterator(SimpleArrayMap map, int kind) {
        this(map.size());
        this.kind = kind;
        switch (kind) {
            case 1:
                source = map;
                break;
            default:
                source = map;
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        Object next;
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index;
        // Kind 0 and kind 1 read through different accessors. Any other kind reads the
        // ArraySet by index.
        switch (kind) {
            case 0:
                next = ((SimpleArrayMap) source).keyAt(i);
                break;
            case 1:
                next = ((SimpleArrayMap) source).valueAt(i);
                break;
            default:
                next = ((ArraySet) source).valueAt(i);
                break;
        }
        index++;
        // Allows exactly one remove for the element just returned.
        canRemove = true;
        return next;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Example: with size 3, after two calls to next index is 2. remove deletes slot 1 and sets
        // index to 1 and size to 2, so the next call returns the element that moved into slot 1.
        int i = index - 1;
        index = i;
        switch (kind) {
            // For both map kinds, removeAt drops the whole entry at that index, key and value
            // together.
            case 0:
                ((SimpleArrayMap) source).removeAt(i);
                break;
            case 1:
                ((SimpleArrayMap) source).removeAt(i);
                break;
            default:
                ((ArraySet) source).removeAt(i);
                break;
        }
        size--;
        // A second remove without an intervening next now throws IllegalStateException.
        canRemove = false;
    }
}
