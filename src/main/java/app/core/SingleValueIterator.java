/*
 * Iterates over exactly one value: the first next returns it, after which hasNext is false and
 * next throws NoSuchElementException. A null value is still returned once.
 */
package app.core;

import java.util.NoSuchElementException;
import java.util.Iterator;

public final class SingleValueIterator implements Iterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
