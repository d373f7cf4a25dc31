/*
 * Gives read-only collections Set equality and hashing that ignore element order: equality needs
 * the same size and this set containing every element of the other, and the hash is the sum of
 * element hashes.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends kotlin.collections.AbstractCollection implements Set {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set other = (Set) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // A size check plus containsAll settles equality. If the sizes match and this set holds
        // every element of the other, the two sets hold the same elements.
        if (size() != other.size()) {
            return false;
        }
        return containsAll(other);
    }

    @Override
    public final int hashCode() {
        // A null element counts as 0. Because addition ignores order, any two equal sets hash
        // alike.
        int hash = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            Object element = it.next();
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
