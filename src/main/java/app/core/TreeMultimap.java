/*
 * Multimap backed by a TreeMap from keys to value collections, with a running totalSize. clear()
 * empties each value collection before clearing the map, so collections obtained earlier are
 * emptied too, and it resets the count to 0. The asMap and keySet views are built over the same
 * TreeMap instance.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TreeMultimap extends MultiValueMap implements Serializable {
    /**
     * Transient, so default serialization does not write the map.
     */
    public transient TreeMap map;
    /**
     * clear() resets this to 0 together with the map.
     */
    public transient int totalSize;
    public transient MultimapState state;

    public final void clear() {
        TreeMap treeMap = this.map;
        Iterator it = treeMap.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        treeMap.clear();
        this.totalSize = 0;
    }

    @Override
    public final Map createAsMap() {
        TreeMap treeMap = this.map;
        // With a non-null map the sorted views are returned, and the remaining branches run only
        // when map is null.
        if (treeMap != null) {
            return new SortedAsMap(this, treeMap);
        }
        TreeMap treeMap2 = this.map;
        return treeMap2 != null ? new AsMap(this, treeMap2) : new UnsortedAsMap(this, treeMap2);
    }

    @Override
    public final Set createKeySet() {
        TreeMap treeMap = this.map;
        if (treeMap != null) {
            return new NavigableKeySet(this, treeMap);
        }
        if (treeMap != null) {
            return new SortedKeySet(this, treeMap);
        }
        return new KeySet(this, treeMap);
    }

    public TreeMultimap() {
        super(0);
    }
}
