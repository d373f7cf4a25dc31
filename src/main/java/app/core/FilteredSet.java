/*
 * Presents a live view of a backing set that shows only the elements accepted by a predicate.
 * Reads such as size, isEmpty, contains and iteration scan the backing set on every call, so
 * changes made directly to the backing set show up at once. Writes go through to the backing set:
 * additions are checked against the predicate first, and removals only ever touch elements the
 * predicate accepts. Elements the predicate rejects are never removed through this view.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {

    public final Set unfiltered;
    public final ItemPredicate predicate;

    /**
     * The backing set is held by reference, not copied. Both fields are fixed at construction.
     */
    public FilteredSet(Set set, ItemPredicate predicate) {
        this.unfiltered = (Set) set;
        this.predicate = predicate;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        // The predicate result goes through requireArgument before the backing set is touched. The
        // return value is the backing set's own answer, so adding a duplicate gives false.
        ComposeHelpers.requireArgument(this.predicate.apply(obj));
        return this.unfiltered.add(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        // Every element is checked before the backing addAll runs, so the backing set only
        // receives the batch after all checks have passed.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            ComposeHelpers.requireArgument(this.predicate.apply(it.next()));
        }
        return this.unfiltered.addAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        Iterable iterable = this.unfiltered;
        boolean randomAccess = iterable instanceof RandomAccess;
        ItemPredicate itemPredicate = this.predicate;
        // The compacting path applies only when the backing object is also a random-access List;
        // otherwise the iterator path below runs.
        if (randomAccess && iterable instanceof List) {
            // compact the non-matching elements to the front, then cut off the tail
            List list = (List) iterable;
            itemPredicate.getClass();
            int kept = 0;
            // Elements the predicate rejects are moved down over removed ones. For example, with
            // [a, B, c, D], where B and D match, a stays at 0, c is set into slot 1, kept ends at
            // 2, and the tail [B, D] is cut, leaving [a, c].
            for (int index = 0; index < list.size(); index++) {
                Object element = list.get(index);
                if (!itemPredicate.apply(element)) {
                    if (index > kept) {
                        try {
                            list.set(kept, element);
                        } catch (UnsupportedOperationException | IllegalArgumentException e) {
                            // If the list refuses set, the helper receives the current kept and
                            // index positions to finish the removal, and this method returns at
                            // once so the tail is not cut a second time.
                            CollectionFilters.removeMatchingFrom(list, itemPredicate, kept, index);
                            return;
                        }
                    }
                    kept++;
                }
            }
            list.subList(kept, list.size()).clear();
            return;
        }
        // General path: each matching element is removed through the iterator, so the backing
        // collection must support Iterator.remove.
        Iterator it = iterable.iterator();
        itemPredicate.getClass();
        while (it.hasNext()) {
            if (itemPredicate.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        Collection collection = (Set) this.unfiltered;
        collection.getClass();
        boolean found = false;
        try {
            found = collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            // an element of an unsupported type counts as absent
        }
        // An element must be present in the backing set and also pass the predicate; a stored
        // element the predicate rejects reads as absent.
        if (found) {
            return this.predicate.apply(obj);
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        // Each element is checked through the filtered contains. An empty argument gives true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        return TextSizes.contentEquals(this, obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        return TextSizes.contentHashCode(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        Iterator it = this.unfiltered.iterator();
        ItemPredicate itemPredicate = this.predicate;
        ComposeHelpers.checkNotNull(itemPredicate, "predicate");
        // i only records whether a match was found: -1 means the scan ended without one. The scan
        // stops at the first accepted element, so isEmpty is true only when no element passes.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (itemPredicate.apply(it.next())) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        ItemPredicate itemPredicate = this.predicate;
        itemPredicate.getClass();
        return new FilteringIterator(it, itemPredicate);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        // Only elements visible through the view can be removed; a stored element the predicate
        // rejects is left in place and the result is false.
        return contains(obj) && this.unfiltered.remove(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Removes elements that pass the predicate and appear in the argument, and returns
            // whether any were removed.
            if (this.predicate.apply(next) && collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Non-matching elements survive even when they are absent from the argument, because
            // retaining applies only within the filtered view.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        // The count is recomputed by a full scan on each call, so it costs time linear in the
        // backing set's size.
        Iterator it = this.unfiltered.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.predicate.apply(it.next())) {
                i++;
            }
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final Object[] toArray() {
        return PrinterUtils.toArrayList(iterator()).toArray();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        return PrinterUtils.toArrayList(iterator()).toArray(objArr);
    }
}
