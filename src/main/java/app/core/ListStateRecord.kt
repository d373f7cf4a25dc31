/*
 * Snapshot record for a list. assign copies items, size and modification under the snapshot lock,
 * while create shares items but starts both counters at 0.
 */
package app.core

/**
 * 列表状态记录。
 */
class ListStateRecord(
    id: Long,
    @JvmField var items: ItemList<Any?>
) : StateRecord(id) {
    @JvmField var size = 0
    @JvmField var modification = 0

    override fun assign(value: StateRecord) {
        synchronized(SnapshotLocks.lock) {
            val other = value as ListStateRecord
            items = other.items
            size = other.size
            modification = other.modification
        }
    }

    override fun create(id: Long): StateRecord = ListStateRecord(id, items)
}
