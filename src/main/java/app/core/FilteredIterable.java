/*
 * Sequence that holds a source, a reverse flag and a predicate; each call to iterator() returns a
 * new FilteringIterator built over this instance.
 */
package app.core;

import java.util.Iterator;

public final class FilteredIterable implements ItemSequence {
    public final ItemSequence source;
    public final boolean reverse;
    public final Callback predicate;

    public FilteredIterable(ItemSequence source, boolean reverse, Callback predicate) {
        this.source = source;
        this.reverse = reverse;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
