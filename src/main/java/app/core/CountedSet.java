/*
 * Abstract mutable set base whose subclasses report their size through count(); the final size()
 * only delegates to it.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, kotlin.jvm.internal.markers.KMutableSet {
    public CountedSet() {
    }

    public abstract int count();

    @Override // java.util.Collection, java.util.AbstractCollection
    public final int size() {
        return count();
    }

    public CountedSet(int ignored) {
    }
}
