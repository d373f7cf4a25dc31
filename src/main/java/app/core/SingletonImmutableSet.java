/*
 * A one-element immutable set that answers every set query from its single stored element.
 */
package app.core;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // getClass throws NullPointerException on null, so the element is never null.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final ChannelSet createAsList() {
        return ChannelSet.of(this.element);
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Writes at position i and returns the next free slot. For example, i = 3 fills slot 3 and
        // returns 4.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Relies on the element's equals; for a null argument that contract returns false.
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return new SingleValueIterator(this.element);
    }

    public final int hashCode() {
        // A set's hash is the sum of its elements' hashes, so with one element it equals that
        // element's hash.
        return this.element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    public final String toString() {
        String str = this.element.toString();
        int length = str.length();
        // The capacity is the text length plus the two brackets. For example, an element printed
        // as "a" gives "[a]".
        StringBuilder sb = new StringBuilder(length + 2);
        sb.append('[');
        sb.append(str);
        sb.append(']');
        return sb.toString();
    }
}
