// The semantics block of a temperature overview sensor row (TemperatureOverviewKt.renderSensorItem): the row's toggle state, and
// disabled while the row is.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

public final class SensorItemToggle implements Callback {
    public final boolean checked;
    public final boolean enabled;

    public SensorItemToggle(boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        SemanticsProps.setToggleState(semantics, this.checked ? ToggleableState.On : ToggleableState.Off);
        if (!this.enabled) {
            SemanticsProps.disabled(semantics);
        }
        return kotlin.Unit.INSTANCE;
    }
}
