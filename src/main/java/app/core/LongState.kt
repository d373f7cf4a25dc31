/*
 * Stores a Long in the snapshot state system. The value lives in a chain of LongStateRecord headed
 * by state, and reads go through readable. Writes take an overwritable record for the current
 * snapshot under lock and then call notifyWrite. value forwards to longValue, and parceling writes
 * the current long.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

class LongState(value: Long) : StateObject(), Parcelable, MutableLongState, MutableState<Long>, SnapshotMutableState<Long>
{
    override val style: SnapshotPolicy
        get() = defaultSnapshotPolicy

    override var session: StateRecord
        get() = state
        set(value) {
            state = value as LongStateRecord
        }

    var state: LongStateRecord

    init {
        val currentSnapshot = currentSnapshot()
        val longStateRecord = LongStateRecord(currentSnapshot.snapshotId, value)
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // behind the first.
        if (currentSnapshot !is GlobalSnapshot) {
            longStateRecord.next = LongStateRecord(1, value)
        }
        state = longStateRecord
    }

    var longValue: Long
        get() = readable(state, this).value
        set(value) {
            val record = current(state)
            // Writing an equal value is skipped, so no record is touched and no write is reported.
            if (record.value != value) {
                val head = state
                val snapshot: Snapshot
                synchronized(lock) {
                    snapshot = currentSnapshot()
                    overwritableRecord(head, this, snapshot, record).value = value
                }
                notifyWrite(snapshot, this)
            }
        }

    override var value: Long
        get() = longValue
        set(value) {
            longValue = value
        }

    override fun toString(): String {
        return ("MutableLongState(value="
                + current(state).value
                + ")@"
                + hashCode())
    }

    override fun resolve(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        // Conflicting writes merge only when both sides hold the same number: 5 and 5 keep
        // current, while 5 and 6 return null, leaving the conflict unresolved.
        val currentLongState = current as LongStateRecord
        val appliedLongState = applied as LongStateRecord
        if (currentLongState.value == appliedLongState.value) {
            return current
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(longValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LongState> = LongStateCreator(10)
    }
}
