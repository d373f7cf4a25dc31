/*
 * Presents the keys of a CardMap as a mutable set. Size, membership, iteration, clearing and
 * removal go straight to the backing map, so a change made through either one shows in the other.
 * Bulk add, remove and retain first run the map's mutability check and then use the superclass
 * loops over single-element operations.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet extends CountedSet implements Serializable {
    public static final MapKeySet EMPTY;
    public final CardMap backing;

    static {
        CardMap map = CardMap.EMPTY;
        // A shared empty instance over the shared empty map.
        EMPTY = new MapKeySet(CardMap.EMPTY);
    }

    public MapKeySet(CardMap backing) {
        super(0);
        ProfileInstallerUtils.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    public MapKeySet() {
        this(new CardMap());
    }

    @Override
    public final int count() {
        return backing.entryCount;
    }

    @Override
    public final boolean add(Object obj) {
        // The result depends only on the sign of addKey: negative reports false.
        return backing.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
        // The mutability check runs before the superclass loop, even for an empty collection.
        backing.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return backing.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        CardMap map = backing;
        return new MapIterator(map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        CardMap map = this.backing;
        map.checkIsMutable();
        // A negative index means the key is absent, and the map is left unchanged, though the
        // mutability check has already run.
        int j = map.findKey(obj);
        if (j < 0) {
            return false;
        }
        map.removeEntryAt(j);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
        backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
        backing.checkIsMutable();
        return super.retainAll(collection);
    }
}
