/*
 * Adds the SortedSet operations to PredicateSet. The range views wrap the matching range of the
 * unfiltered set with the same predicate, so they stay live over it. first scans forward for the
 * first accepted element, and last walks back through ever-smaller head sets.
 */
package app.core;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

/** Sorted view of a set that only exposes the elements accepted by the predicate. */
public final class PredicateSortedSet extends PredicateSet implements SortedSet {

    public PredicateSortedSet(Set underlying, ItemPredicate predicate) {
        super(underlying, predicate);
    }

    @Override
    public Comparator comparator() {
        // Casts the unfiltered set to SortedSet; a set that isn't sorted throws ClassCastException
        // here and in every range view.
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override
    public Object first() {
        Object first = null;
        // The separate flag lets an accepted null element count as found.
        boolean found = false;
        Iterator it = this.unfiltered.iterator();
        ItemPredicate predicate = this.predicate;
        while (it.hasNext()) {
            Object next = it.next();
            if (predicate.apply(next)) {
                first = next;
                found = true;
                break;
            }
        }
        if (found) return first;
        // Thrown when no element is accepted, including when the set is empty.
        throw new NoSuchElementException();
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new PredicateSortedSet(((SortedSet) this.unfiltered).headSet(obj), this.predicate);
    }

    @Override
    public Object last() {
        SortedSet y = (SortedSet) this.unfiltered;
        while (true) {
            // When no element is accepted, the head set empties and last() throws
            // NoSuchElementException. For {1,2,3} accepting even numbers, 3 is rejected,
            // headSet(3) is {1,2}, and 2 is returned.
            Object last = y.last();
            ItemPredicate predicate = this.predicate;
            if (predicate.apply(last)) {
                return last;
            }
            y = y.headSet(last);
        }
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new PredicateSortedSet(((SortedSet) this.unfiltered).subSet(obj, obj2), this.predicate);
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new PredicateSortedSet(((SortedSet) this.unfiltered).tailSet(obj), this.predicate);
    }
}
