/*
 * Iterates either a range of an array (kind 0) or one element as a one-item list (kind 1).
 * AbstractListIterator keeps the index and size, and next and previous only read source at the
 * position they move over.
 */
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator;
import java.util.NoSuchElementException;

public final class SingletonOrArrayIterator extends AbstractListIterator {
    public final int kind;
    public final Object source;

    public SingletonOrArrayIterator(Object[] elements, int index, int size) {
        super(index, size);
        this.kind = 0;
        this.source = elements;
    }

    /**
     * Size is fixed at 1, so index 0 sits before the element and index 1 after it.
     */
    public SingletonOrArrayIterator(int index, Object element) {
        super(index, 1);
        this.kind = 1;
        this.source = element;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    // next reads at the index and then advances, while previous steps back and
                    // then reads. From index 2, next returns elements[2], and a following previous
                    // returns elements[2] again.
                    int i = getIndex();
                    setIndex(i + 1);
                    return ((Object[]) this.source)[i];
                }
                // At either end the index is left unchanged before the throw.
                throw new NoSuchElementException();
            default:
                if (hasNext()) {
                    setIndex(getIndex() + 1);
                    return this.source;
                }
                throw new NoSuchElementException();
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                if (hasPrevious()) {
                    int i = getIndex() - 1;
                    setIndex(i);
                    return ((Object[]) this.source)[i];
                }
                throw new NoSuchElementException();
            default:
                if (hasPrevious()) {
                    setIndex(getIndex() - 1);
                    return this.source;
                }
                throw new NoSuchElementException();
        }
    }
}
