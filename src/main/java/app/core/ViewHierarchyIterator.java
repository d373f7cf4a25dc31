/*
 * Depth-first iterator that yields each view from the starting ChildIterator and, right after each
 * view, all of that view's descendants, before moving on to its next sibling. A stack of suspended
 * sibling iterators kept in pending lets it climb back up when a level runs out. Mode 0 forwards
 * hasNext to current and throws from next. remove always throws.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

public final class ViewHierarchyIterator implements Iterator, ReadOnlyMarker {
    public final int mode;
    /**
     * Used as a stack of ancestor-level iterators; the last element is the level to resume next.
     */
    public final Object pending;
    public Iterator current;

    /**
     * Only mode 1 is built here; the given iterator supplies the top level, and the view that owns
     * it is not itself yielded.
     */
    public ViewHierarchyIterator(ChildIterator childIterator) {
        this.mode = 1;
        this.pending = new ArrayList<>();
        this.current = childIterator;
    }

    // The mode 0 constructor (over a MappedSequence) waits in ViewHierarchyIterator.2.java.

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.current.hasNext();
            default:
                Iterator it = this.current;
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        ArrayList arrayList;
        switch (this.mode) {
            case 0:
                // Mode 0 waits in ViewHierarchyIterator.2.java until MappedSequence is joined.
                throw new UnsupportedOperationException("ViewHierarchyIterator mode " + this.mode);
            default:
                Iterator<View> it = this.current;
                View next = it.next();
                // Only a ViewGroup gets a child iterator; any other view is a leaf, and the loop
                // then moves on within the current level or climbs up.
                ViewGroup viewGroup = next instanceof ViewGroup ? (ViewGroup) next : null;
                ChildIterator childIterator = viewGroup != null ? new ChildIterator(8, viewGroup) : null;
                // Descend into the children, or climb back up once the current level is exhausted
                while (true) {
                    arrayList = (ArrayList) this.pending;
                    if (childIterator == null || !childIterator.hasNext()) {
                        if (it.hasNext()) {
                            break;
                        }
                        if (arrayList.isEmpty()) {
                            break;
                        }
                        int lastIndex = Lists.lastIndex(arrayList);
                        Object lastElement = ListUtils.last(arrayList);
                        if (!arrayList.isEmpty()) {
                            arrayList.remove(lastIndex);
                            it = (Iterator<View>) lastElement;
                        } else {
                            throw new NoSuchElementException("List is empty.");
                        }
                    } else {
                        arrayList.add(it);
                        it = (Iterator<View>) childIterator;
                        break;
                    }
                }
                // current is left pointing at an iterator that still has items, unless the whole
                // tree is done, so hasNext only needs to ask current.
                this.current = it;
                return next;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
