// Restart block of TemperatureOverviewKt.renderNoSensorHint: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class NoSensorHintContent implements ComposeContentAction {
    public final int changed;
    public final boolean connected;

    public NoSensorHintContent(int changed, boolean connected) {
        this.changed = changed;
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderNoSensorHint(CommonUtilsKt.updateChangedFlags(this.changed | 1), composer, this.connected);
        return Unit.INSTANCE;
    }
}
