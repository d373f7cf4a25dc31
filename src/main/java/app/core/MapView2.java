/*
 * A set view over a MapBuilder: kind 0 presents its entries and any other kind presents its keys.
 * Counting, lookups, removals and clear all go straight to the backing map, so changes show in
 * both directions. add throws for either kind.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapView2 extends CountedSet {
    public final int kind;
    public final MapBuilder map;

    public MapView2(int kind, MapBuilder map) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int count() {
        MapBuilder map = this.map;
        if (this.kind != 0) {
            map.getClass();
            return map.entryCount;
        }
        map.getClass();
        return map.entryCount;
    }

    @Override
    public final boolean add(Object object) {
        if (this.kind == 0) {
            Map.Entry entry = (Map.Entry) object;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        if (this.kind != 0) {
            return this.map.containsKey(object);
        }
        // An entry matches when the map holds its key with an equal value. A null value matches
        // only if the key is present, so for a map {a=null}, the entry (a, null) is contained and
        // (b, null) is not.
        Map.Entry entry = object instanceof Map.Entry ? (Map.Entry) object : null;
        if (!((entry != null ? (Map.Entry) entry : null) == null)) {
            Object object2 = entry.getKey();
            Object object3 = this.map.get(object2);
            if (object3 != null) {
                return object3.equals(entry.getValue());
            }
            if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        if (this.kind != 0) {
            // The key iterator is given eight fresh NodeKeyIterator instances.
            NodeIterator[] iterators = new NodeIterator[8];
            for (int index = 0; index < 8; index++) {
                iterators[index] = new NodeKeyIterator(1);
            }
            MapBuilder map = this.map;
            return new KeysIterator(map, iterators);
        }
        return new EntriesIterator(this.map);
    }

    @Override
    public final boolean remove(Object object) {
        if (this.kind != 0) {
            // Checking for the key first gives the boolean result without depending on what remove
            // returns.
            if (this.map.containsKey(object)) {
                this.map.remove(object);
                return true;
            }
            return false;
        }
        Map.Entry entry = object instanceof Map.Entry ? (Map.Entry) object : null;
        if (!((entry != null ? (Map.Entry) entry : null) == null)) {
            return this.map.remove(entry.getKey(), entry.getValue());
        }
        return false;
    }
}
