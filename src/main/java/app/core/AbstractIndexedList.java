/*
 * Abstract List base that routes the standard size() and remove(int) calls to the subclass hooks
 * getSize() and removeAt(int); both overrides are final, so subclasses supply only the hooks.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, StateHolder6 {
    public AbstractIndexedList() {}

    public abstract int getSize();

    public abstract Object removeAt(int index);

    @Override // java.util.AbstractList
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return getSize();
    }

    public AbstractIndexedList(int i) {}
}
