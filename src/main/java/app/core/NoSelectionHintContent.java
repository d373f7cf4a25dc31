// Restart block of TemperatureOverviewKt.renderNoSelectionHint: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class NoSelectionHintContent implements ComposeContentAction {
    public final int changed;
    public final int kind;

    public NoSelectionHintContent(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderNoSelectionHint(CommonUtilsKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
