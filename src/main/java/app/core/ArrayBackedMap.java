/*
 * A Map kept in the inherited size, hashes and array fields. It adds bulk key checks and removal,
 * a putAll that grows storage once before copying, and three views. Each view is built on first
 * request and cached in its field, so later calls return the same object backed by this map.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Set;

public final class ArrayBackedMap extends ContainerAccess implements Map {
    public MapViewSet entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    /**
     * An empty collection returns true; the first missing key ends the scan.
     */
    public final boolean containsAllKeys(Collection keys) {
        for(Object key: keys) {
            if(!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set entrySet() {
        MapViewSet mapViewSet = this.entrySetCache;
        if(mapViewSet == null) {
            mapViewSet = new MapViewSet(2, this);
            this.entrySetCache = mapViewSet;
        }
        return mapViewSet;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if(keySetView == null) {
            keySetView = new KeySetView(this);
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    /**
     * Returns true when at least one key was present, judged only by comparing the size before and
     * after; keys not in the map are skipped silently.
     */
    public final boolean removeAllKeys(Collection keys) {
        int oldSize = this.size;
        for(Object key: keys) {
            super.remove(key);
        }
        return oldSize != this.size;
    }

    @Override
    public final void putAll(Map map) {
        int oldSize = this.size;
        int required = map.size() + oldSize;
        int expectedSize = this.size;
        int[] hashes = this.hashes;
        // Storage only grows here. With 3 entries and a 5-entry map, required is 8, so hashes
        // grows to 8 slots and array to 16, keeping array twice as long as hashes.
        if(hashes.length < required) {
            this.hashes = Arrays.copyOf(hashes, required);
            this.array = Arrays.copyOf(this.array, required * 2);
        }
        // If the size moved during the resize, this throws before any entry is copied.
        if(this.size != expectedSize) {
            throw new ConcurrentModificationException();
        }
        for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView collection = this.valuesCache;
        if(collection == null) {
            collection = new ValuesView(this);
            this.valuesCache = collection;
        }
        return collection;
    }
}
