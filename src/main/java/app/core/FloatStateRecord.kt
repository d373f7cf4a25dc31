/*
 * Compose snapshot record for one float: assign copies another record's value, and create makes a
 * copy tagged with the given or current snapshot id.
 */
package app.core

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateRecord

internal class FloatStateRecord(value: Float, id: Long) : StateRecord(id) {
    @JvmField internal var value: Float = value

    override fun assign(other: StateRecord) {
        value = (other as FloatStateRecord).value
    }

    override fun create(id: Long): StateRecord {
        return FloatStateRecord(value, id)
    }

    override fun create(): StateRecord = create(Snapshot.current.snapshotId)
}
