// The settings workbench cards' openers (SettingsWorkbenchContent): each raises its card's flag (the controls card's mode selector, the safety card's emergency stop selector, the cameras page).
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Sets {@code state} to true when invoked: kind 0 opens the motion control mode selector, kind 1
 * the emergency stop mode selector, kind 3 the camera management page. The flags are read as
 * Booleans by the settings panels.
 */
public final class WorkbenchStateSetter implements AR {
    public final int kind;
    public final MutableState state;

    public WorkbenchStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object b() {
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
