/*
 * Base for read-only lists whose edits (append, replaceAt, insertAt, dropAt, without) return a
 * list instead of changing this one. Subclasses supply the element access and a builder.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList extends DocumentTypes implements List, Collection, ReadOnlyMarker {
    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is always contained, so this returns true without any lookup.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object obj : iterable) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    public abstract ImmutableList replaceAt(int i, Object obj);

    public abstract ImmutableList append(Object obj);

    /**
     * Bulk append goes through a builder: it adds every element and builds once, instead of
     * calling append for each element.
     */
    public ImmutableList appendAll(Collection collection) {
        ImmutableListBuilder builder = toBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract ImmutableListBuilder toBuilder();

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public abstract ImmutableList without(CollectionFilter collectionFilter);

    public abstract ImmutableList dropAt(int i);

    public abstract ImmutableList insertAt(int i, Object obj);

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int i, int i2) {
        // The sublist is a window over this list with the given bounds; no elements are copied
        // here.
        return new ListWindow(this, i, i2);
    }

    public ImmutableList() {
        super(0);
    }
}
