/*
 * ListIterator over a backing list that keeps one integer cursor and interprets it in one of two
 * modes. In mode 0 the cursor is the index before the next element; in mode 1 it is the index of
 * the next element. Every method switches on the mode, so nextIndex, previousIndex, set and remove
 * agree on positions in both modes. There are no bounds checks of its own; out-of-range access is
 * left to the list's get, set and remove.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;

public final class IndexedListIterator implements ListIterator, ReadOnlyMarker {
    public final int variant;
    public final Object list;
    /**
     * Mode 0 invariant: cursor equals nextIndex() - 1; mode 1: cursor equals nextIndex().
     */
    public int cursor;

    public IndexedListIterator(int index, int mode, List list) {
        this.variant = mode;
        // Mode 1 stores index unchanged, every other mode stores index - 1; for index 2, mode 0
        // gives cursor 1 and the first next() returns element 2.
        switch (mode) {
            case 1:
                this.list = list;
                this.cursor = index;
                return;
            default:
                this.list = list;
                this.cursor = index - 1;
                return;
        }
    }

    @Override
    public final void add(Object obj) {
        switch (this.variant) {
            case 0:
                // Inserts just after the cursor and moves the cursor onto the new element, so the
                // following next() returns the element after it.
                int i = this.cursor + 1;
                this.cursor = i;
                ((List) this.list).add(i, obj);
                return;
            default:
                Object obj2 = this.list;
                int i2 = this.cursor;
                // Inserts at the cursor and steps past it; for cursor 3, the element lands at
                // index 3 and the cursor becomes 4.
                this.cursor = i2 + 1;
                ((List) obj2).add(i2, obj);
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                // Subtracting one mirrors the mode 0 offset; both branches test nextIndex() <
                // size().
                return this.cursor < ((List) this.list).size() - 1;
            default:
                return this.cursor < ((List) this.list).size();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.variant) {
            case 0:
                // Both branches test previousIndex() >= 0.
                return this.cursor >= 0;
            default:
                return this.cursor > 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0:
                int i = this.cursor + 1;
                this.cursor = i;
                return ((List) this.list).get(i);
            default:
                Object obj = this.list;
                int i2 = this.cursor;
                this.cursor = i2 + 1;
                return ((List) obj).get(i2);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.variant) {
            case 0:
                return this.cursor + 1;
            default:
                return this.cursor;
        }
    }

    @Override
    public final Object previous() {
        switch (this.variant) {
            case 0:
                // Returns the element at the cursor and then steps back, so a following next()
                // returns that same element again.
                int i = this.cursor;
                this.cursor = i - 1;
                return ((List) this.list).get(i);
            default:
                // Steps back first and returns the element at the new cursor, keeping the cursor
                // on the next element's index.
                int i2 = this.cursor - 1;
                this.cursor = i2;
                return ((List) this.list).get(i2);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.variant) {
            case 0:
                return this.cursor;
            default:
                return this.cursor - 1;
        }
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                ((List) this.list).remove(this.cursor);
                this.cursor--;
                return;
            default:
                // Same position as mode 0, previousIndex(), reached by decrementing before the
                // removal.
                int i = this.cursor - 1;
                this.cursor = i;
                ((List) this.list).remove(i);
                return;
        }
    }

    @Override
    public final void set(Object obj) {
        switch (this.variant) {
            case 0:
                ((List) this.list).set(this.cursor, obj);
                return;
            default:
                ((List) this.list).set(this.cursor - 1, obj);
                return;
        }
    }
}
