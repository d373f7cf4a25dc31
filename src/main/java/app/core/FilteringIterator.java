/*
 * Iterator that yields only the items of an underlying iterator that pass a test, fetching one
 * item ahead. In mode 0 the test is an ItemPredicate; in any other mode, as the FilterSource
 * constructor sets, an item passes when the source's allowed collection contains it. hasNext
 * fetches and buffers the match in nextItem, next consumes it, and step carries the state between
 * those calls.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator extends BaseIterator {
    public Iterator iterator;
    public Object nextItem;
    public Object source;
    // 1: item ready, 2: not yet fetched, 3: exhausted, 4: fetching
    public int step = 2;
    public int mode;

    public FilteringIterator(FilterSource source) {
        this.mode = 1;
        this.source = source;
        this.iterator = source.items.iterator();
    }

    public FilteringIterator(Iterator iterator, ItemPredicate predicate) {
        this.mode = 0;
        this.iterator = iterator;
        this.source = predicate;
    }

    public FilteringIterator() {
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // step is 4 only while the fetch loop below runs, so this check trips on a call made
        // during a fetch.
        ComposeHelpers.checkState(step != 4);
        // A result of 0 returns true and 2 returns false at once, without touching the source; any
        // other result goes on to fetch.
        int state = Utils.checkedDecrement(step);
        if (state == 0) {
            return true;
        }
        if (state == 2) {
            return false;
        }
        step = 4;
        // obj stays null when the source runs out, which also clears nextItem.
        Object obj = null;
        switch (mode) {
            case 0:
                while (true) {
                    if (this.iterator.hasNext()) {
                        Object next = this.iterator.next();
                        if (((ItemPredicate) this.source).apply(next)) {
                            obj = next;
                            break;
                        }
                    } else {
                        step = 3;
                        break;
                    }
                }
                this.nextItem = obj;
                break;
            default:
                while (true) {
                    if (this.iterator.hasNext()) {
                        Object next2 = this.iterator.next();
                        if (((FilterSource) this.source).allowed.contains(next2)) {
                            obj = next2;
                            break;
                        }
                    } else {
                        step = 3;
                        break;
                    }
                }
                this.nextItem = obj;
                break;
        }
        if (step == 3) {
            return false;
        }
        step = 1;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Resetting step to 2 makes the following hasNext fetch anew, and nextItem is cleared
            // so the iterator stops referencing the returned item.
            step = 2;
            Object obj = this.nextItem;
            this.nextItem = null;
            return obj;
        }
        throw new NoSuchElementException();
    }
}
