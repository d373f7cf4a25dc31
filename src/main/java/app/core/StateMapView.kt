/*
 * Presents a SnapshotStateMap as a mutable set of its entries (kind 0), its keys (kind 1) or its
 * values (any other kind), and kind picks the branch taken in each member. Removals write back to
 * the map. Bulk removals and retains rebuild a persistent copy of the current record and commit it
 * with attemptUpdate, retrying until it commits. Size, emptiness and clear delegate to the map
 * itself, and iterators start from the entries of the current record.
 */
package app.core

@Suppress("UNCHECKED_CAST")
class StateMapView<K, V>(val map: SnapshotStateMap<K, V>, val kind: Int) : MutableSet<Any?> {

    /**
     * add and addAll call throwUnsupported in every branch, so no view inserts into the map.
     */
    override fun add(element: Any?): Boolean {
        when (kind) {
            0 -> return throwUnsupported()
            1 -> return throwUnsupported()
            else -> return throwUnsupported()
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        when (kind) {
            0 -> return throwUnsupported()
            1 -> return throwUnsupported()
            else -> return throwUnsupported()
        }
    }

    /**
     * Clears the whole backing map whatever the kind, so clearing a key or value view also empties
     * the map.
     */
    override fun clear() {
        map.clear()
    }

    override fun remove(element: Any?): Boolean {
        when (kind) {
            0 -> {
                // Only the entry's key is used, so removing (k, 1) also drops k when the map holds
                // (k, 2). The result is true only for a non-null removed value.
                if (element !is MutableMap.MutableEntry<*, *>) return false
                return map.remove(element.key as K)?.let { true } ?: false
            }
            1 -> {
                return map.remove(element as K)?.let { true } ?: false
            }
            else -> {
                // Only the first entry whose value matches is removed: with {a=1, b=1}, remove(1)
                // drops one key and leaves the other.
                val entry = map.entries.find { it.value == element } ?: return false
                map.remove(entry.key)
                return true
            }
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        var removed: Boolean
        when (kind) {
            0 -> {
                removed = false
                for (element in elements) {
                    val key = (element as Map.Entry<*, *>).key
                    // The || removed term keeps the flag true once any key was removed, so a later
                    // miss never resets it.
                    if (map.remove(key as K) != null || removed) {
                        removed = true
                    }
                }
            }
            1 -> {
                removed = false
                for (element in elements) {
                    if (map.remove(element as K) != null || removed) {
                        removed = true
                    }
                }
            }
            else -> {
                // Elements are copied into a set once, and each entry whose value is in it is
                // removed: removing [1] from {a=1, b=2, c=1} leaves {b=2}.
                val values = elements.toSet()
                removed = false
                // Rebuilds the map from the current record and retries until the update is committed.
                do {
                    val oldMap: PersistentMap<K, V>?
                    val modification: Int
                    // The record's map and modification count are read together under
                    // stateMapLock, so the count matches the map the builder starts from.
                    synchronized(stateMapLock) {
                        val record = current(map.firstStateRecord as StateMapStateRecord<K, V>)
                        oldMap = record.map
                        modification = record.modification
                    }
                    // The builder edits a copy of the persistent map, so oldMap stays as read and
                    // can be compared after building.
                    val builder = oldMap!!.builder()
                    val iterator = map.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (values.contains(entry.value)) {
                            builder.remove(entry.key)
                            removed = true
                        }
                    }
                    val newMap = builder.build()
                    // If nothing matched, the built map equals oldMap and the method returns
                    // without writing or notifying.
                    if (newMap == oldMap) {
                        return removed
                    }
                    val snapshot: Snapshot
                    val committed: Boolean
                    synchronized(lock) {
                        snapshot = currentSnapshot()
                        // attemptUpdate receives the modification count read earlier along with
                        // the rebuilt map. A false result repeats the loop with a fresh record.
                        committed = SnapshotStateMap.attemptUpdate(
                            map,
                            writableRecord(map.firstStateRecord as StateMapStateRecord<K, V>, map, snapshot),
                            modification,
                            newMap
                        )
                    }
                    // notifyWrite runs after the lock is released, on every attempt, including
                    // ones that did not commit.
                    notifyWrite(snapshot, map)
                } while (!committed)
            }
        }
        return removed
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        var removed: Boolean
        when (kind) {
            0 -> {
                // Elements are indexed by key, so for duplicate keys the last entry's value wins.
                // A map entry survives only if its key is indexed and its value equals the indexed
                // one: retaining [(a,1)] in {a=1, b=2} removes b, and retaining [(a,2)] removes
                // both.
                val lookup = elements.associateBy({ (it as Map.Entry<*, *>).key }, { (it as Map.Entry<*, *>).value })
                removed = false
                do {
                    val oldMap: PersistentMap<K, V>?
                    val modification: Int
                    synchronized(stateMapLock) {
                        val record = current(map.firstStateRecord as StateMapStateRecord<K, V>)
                        oldMap = record.map
                        modification = record.modification
                    }
                    val builder = oldMap!!.builder()
                    val iterator = map.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (lookup.containsKey(entry.key) && lookup[entry.key] == entry.value) {
                            continue
                        }
                        builder.remove(entry.key)
                        removed = true
                    }
                    val newMap = builder.build()
                    if (newMap == oldMap) {
                        return removed
                    }
                    val snapshot: Snapshot
                    val committed: Boolean
                    synchronized(lock) {
                        snapshot = currentSnapshot()
                        committed = SnapshotStateMap.attemptUpdate(
                            map,
                            writableRecord(map.firstStateRecord as StateMapStateRecord<K, V>, map, snapshot),
                            modification,
                            newMap
                        )
                    }
                    notifyWrite(snapshot, map)
                } while (!committed)
            }
            // Key retention runs in retainKeys, which uses the same rebuild-and-commit loop with a
            // key set.
            1 -> return retainKeys(elements)
            else -> {
                // Keeps only entries whose value is in elements: retaining [1] in {a=1, b=2, c=1}
                // removes only b.
                val values = elements.toSet()
                removed = false
                do {
                    val oldMap: PersistentMap<K, V>?
                    val modification: Int
                    synchronized(stateMapLock) {
                        val record = current(map.firstStateRecord as StateMapStateRecord<K, V>)
                        oldMap = record.map
                        modification = record.modification
                    }
                    val builder = oldMap!!.builder()
                    val iterator = map.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (!values.contains(entry.value)) {
                            builder.remove(entry.key)
                            removed = true
                        }
                    }
                    val newMap = builder.build()
                    if (newMap == oldMap) {
                        return removed
                    }
                    val snapshot: Snapshot
                    val committed: Boolean
                    synchronized(lock) {
                        snapshot = currentSnapshot()
                        committed = SnapshotStateMap.attemptUpdate(
                            map,
                            writableRecord(map.firstStateRecord as StateMapStateRecord<K, V>, map, snapshot),
                            modification,
                            newMap
                        )
                    }
                    notifyWrite(snapshot, map)
                } while (!committed)
            }
        }
        return removed
    }

    /**
     * Removes every entry whose key is not in elements, so an empty elements collection removes
     * all entries.
     */
    private fun retainKeys(elements: Collection<Any?>): Boolean {
        val keys = elements.toSet()
        var removed = false
        do {
            val oldMap: PersistentMap<K, V>?
            val modification: Int
            synchronized(stateMapLock) {
                val record = current(map.firstStateRecord as StateMapStateRecord<K, V>)
                oldMap = record.map
                modification = record.modification
            }
            val builder = oldMap!!.builder()
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!keys.contains(entry.key)) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val newMap = builder.build()
            if (newMap == oldMap) {
                return removed
            }
            val snapshot: Snapshot
            val committed: Boolean
            synchronized(lock) {
                snapshot = currentSnapshot()
                committed = SnapshotStateMap.attemptUpdate(
                    map,
                    writableRecord(map.firstStateRecord as StateMapStateRecord<K, V>, map, snapshot),
                    modification,
                    newMap
                )
            }
            notifyWrite(snapshot, map)
        } while (!committed)
        return removed
    }

    /**
     * Every view reports the map's entry count, and for values this counts duplicates: {a=1, b=1}
     * gives 2.
     */
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        when (kind) {
            0 -> {
                     // Each element is cast to Map.Entry, and the cast throws otherwise. contains
                     // then returns false for entries that are not MutableEntry. An empty elements
                     // collection yields true in every kind.
                     for (element in elements){
                             if (!contains(element as Map.Entry<*, *>)) {
                                 return false
                             }
                         }
                return true
            }
            1 -> {
                     for (element in elements){
                             if (!map.containsKey(element as K)) {
                                 return false
                             }
                         }
                return true
            }
            else -> {
                     for (element in elements){
                             if (!map.containsValue(element as V)) {
                                 return false
                             }
                         }
                return true
            }
        }
    }

    override fun contains(element: Any?): Boolean {
        when (kind) {
            0 -> {
                if (element !is MutableMap.MutableEntry<*, *>) return false
                // An entry matches when the map's value for its key equals the entry's value.
                // Since get returns null for an absent key, (k, null) matches a missing k.
                return map.get(element.key as K) == element.value
            }
            1 -> return map.containsKey(element as K)
            else -> return map.containsValue(element as V)
        }
    }

    override fun iterator(): MutableIterator<Any?> {
        when (kind) {
            0 -> {
                // The third argument is 0, 1 or 2, matching the branch, so any kind other than 0
                // or 1 passes 2.
                return StateMapIterator(map, map.currentRecord().map.entries.iterator(), 0)
            }
            1 -> {
                return StateMapIterator(map, map.currentRecord().map.entries.iterator(), 1)
            }
            else -> {
                return StateMapIterator(map, map.currentRecord().map.entries.iterator(), 2)
            }
        }
    }
}
