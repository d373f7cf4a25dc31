/*
 * Lets an implementer satisfy the snapshot StateObject contract through session accessors and an
 * optional merge hook.
 */
package app.core;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public interface TransferHandler extends StateObject {
    StateRecord getSession();

    void setSession(StateRecord stateRecord);

    /**
     * The default returns null, which the snapshot system treats as records that cannot be merged,
     * so conflicting writes are not resolved.
     */
    default StateRecord resolve(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        return null;
    }

    // The runtime's StateObject members, under the names above.
    @Override
    default StateRecord getFirstStateRecord() {
        return getSession();
    }

    @Override
    default void prependStateRecord(StateRecord value) {
        setSession(value);
    }

    @Override
    default StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return resolve(previous, current, applied);
    }
}
