/*
 * Set view over a map, with behaviour chosen by kind. Kind 0 exposes the entries of an
 * IndexedHashMap, kind 1 exposes its keys, and any other kind exposes the entries of a qe map
 * through MapEntryIterator. For the IndexedHashMap kinds, each operation first asks for
 * backingMap() and, if one exists, delegates to that map's entrySet or keySet. Without a backing
 * map, the operations work directly on the map's hash, key and value arrays. Changes made through
 * the view write through to the map, and size is read from the map on every call.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    /**
     * 0 selects the entry view and 1 the key view; any other value falls back to AbstractSet
     * behaviour for clear, contains and remove.
     */
    public final int kind;
    public final Map map;

    public MapViewSet(int i, Map map) {
        this.kind = i;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        // Both IndexedHashMap kinds empty the whole map, so clearing the key view also drops every
        // value.
        switch (this.kind) {
            case 0:
                ((IndexedHashMap) this.map).clear();
                break;
            case 1:
                ((IndexedHashMap) this.map).clear();
                break;
            default:
                // AbstractCollection.clear removes the elements one by one through the iterator.
                super.clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        boolean zContainsKey;
        switch (this.kind) {
            case 0:
                IndexedHashMap compactHashMap = (IndexedHashMap) this.map;
                Map mapBackingMap = compactHashMap.backingMap();
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().contains(obj);
                }
                // Without a backing map, an entry matches only when its key is present and the
                // value stored at that key's index is equal; for example, key k stored with value
                // 5 matches Entry(k, 5) but not Entry(k, 6).
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                int iIndexOf = compactHashMap.indexOf(entry.getKey());
                if (iIndexOf == -1) {
                    return false;
                }
                return EqualityUtils.equal(compactHashMap.getValues()[iIndexOf], entry.getValue());
            case 1:
                return ((IndexedHashMap) this.map).containsKey(obj);
            default:
                zContainsKey = super.contains(obj);
                break;
        }
        return zContainsKey;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                IndexedHashMap compactHashMap = (IndexedHashMap) this.map;
                Map mapBackingMap = compactHashMap.backingMap();
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().iterator();
                }
                // The entry view passes 1 to this iterator type and the key view below passes 0.
                return new ArrayCollectionIterator(compactHashMap, 1);
            case 1:
                IndexedHashMap compactHashMap2 = (IndexedHashMap) this.map;
                Map mapBackingMap2 = compactHashMap2.backingMap();
                return mapBackingMap2 != null ? mapBackingMap2.keySet().iterator() : new ArrayCollectionIterator(compactHashMap2, 0);
            default:
                return new MapEntryIterator((qe) this.map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        boolean zRemove;
        switch (this.kind) {
            case 0:
                IndexedHashMap compactHashMap = (IndexedHashMap) this.map;
                Map mapBackingMap = compactHashMap.backingMap();
                if (mapBackingMap != null) {
                    zRemove = mapBackingMap.entrySet().remove(obj);
                    break;
                } else {
                    if (obj instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) obj;
                        // An uninitialized map has no table yet, so nothing can match and the call
                        // falls through to false.
                        if (!compactHashMap.isUninitialized()) {
                            int iHashMask = compactHashMap.hashMask();
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            Object table = compactHashMap.table;
                            Objects.requireNonNull(table);
                            // The entry is removed only if both key and value match at the same
                            // slot, so Entry(k, 6) leaves a stored mapping from k to 5 in place.
                            int iFindEntryIndex = SizeModifiers.findEntryIndex(key, value, iHashMask, table, compactHashMap.getHashes(), compactHashMap.getKeys(), compactHashMap.getValues());
                            if (iFindEntryIndex != -1) {
                                // The entry was located directly rather than through removeEntry,
                                // so after moveLastEntry receives the found index and hash mask,
                                // size and modCount are adjusted here by hand.
                                compactHashMap.moveLastEntry(iFindEntryIndex, iHashMask);
                                compactHashMap.size--;
                                compactHashMap.modCount += 32;
                                return true;
                            }
                        }
                    }
                    return false;
                }
            case 1:
                IndexedHashMap compactHashMap2 = (IndexedHashMap) this.map;
                Map mapBackingMap2 = compactHashMap2.backingMap();
                if (mapBackingMap2 != null) {
                    return mapBackingMap2.keySet().remove(obj);
                }
                // removeEntry returns IndexedHashMap.absentMarker when the key was absent, and
                // that case becomes false.
                return compactHashMap2.removeEntry(obj) != IndexedHashMap.absentMarker;
            default:
                zRemove = super.remove(obj);
                break;
        }
        return zRemove;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((IndexedHashMap) this.map).size();
            case 1:
                return ((IndexedHashMap) this.map).size();
            default:
                // Other kinds report the map's field i as their size.
                return ((qe) this.map).i;
        }
    }
}
