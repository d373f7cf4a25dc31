/*
 * Callback that applies a mode picked in a dialog to the repository's connection store and then
 * hides the dialog. classId 0 handles a motion control mode inside a batched update under the
 * store lock. Any other classId handles an emergency stop button mode with no lock or batching. In
 * both branches the state and the stored preference change only when the new mode differs from the
 * current one, and dialogVisible is set to false either way.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ModeSelectAction implements Callback {
    public final int classId;
    public final MutableState dialogVisible;
    public final Repository repository;

    public ModeSelectAction(Repository repository, MutableState dialogVisible, int classId) {
        this.classId = classId;
        this.repository = repository;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0: {
                MotionControlMode motionControlMode = (MotionControlMode) value;
                ProfileInstallerUtils.checkNotNullParameter(motionControlMode, "mode");
                Connection store = this.repository.connection;
                synchronized (store.lock) {
                    // Batched update: the outermost batch publishes pendingState when it ends.
                    boolean outermost = store.depth == 0;
                    if (outermost) {
                        // Only the outermost call captures the flow value; nested calls leave the
                        // saved state as it is.
                        store.savedState = store.stateFlow.getValue();
                    }
                    store.depth++;
                    try {
                        if (store.currentState().motionControlMode != motionControlMode) {
                            store.update(new StateReducer(9, motionControlMode));
                            store.prefs.edit().putString("motion_control_mode", motionControlMode.prefValue).apply();
                        }
                    } finally {
                        // Runs even when update or the prefs write throws, so depth is always
                        // restored.
                        store.depth--;
                        if (outermost) {
                            // A null saved state ends the batch with an exception, after depth has
                            // been decremented, and nothing is published.
                            PrinterSessionState pending = store.savedState;
                            if (pending == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // Cleared before publishing so that the next outermost batch captures
                            // a fresh value.
                            store.savedState = null;
                            kotlinx.coroutines.flow.MutableStateFlow stateFlow = store.stateFlow;
                            Object current;
                            // The compare-and-set loop replaces whatever value is current with the
                            // saved one, retrying if another writer changes the flow between the
                            // read and the set.
                            do {
                                current = stateFlow.getValue();
                            } while (!stateFlow.compareAndSet(current, pending));
                        }
                    }
                }
                this.dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                // Every non-zero classId lands here, and value must be an EmergencyStopButtonMode.
                EmergencyStopButtonMode emergencyStopButtonMode = (EmergencyStopButtonMode) value;
                ProfileInstallerUtils.checkNotNullParameter(emergencyStopButtonMode, "mode");
                Connection store = this.repository.connection;
                if (store.currentState().emergencyStopButtonMode != emergencyStopButtonMode) {
                    store.update(new StateReducer(10, emergencyStopButtonMode));
                    store.prefs.edit().putString("emergency_stop_button_mode", emergencyStopButtonMode.prefValue).apply();
                }
                this.dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
