// Restart block of DeckComponents.systemBarsEffect: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class IntRestart implements ComposeContentAction {
    public final int changed;
    public final int kind;

    public IntRestart(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.systemBarsEffect(CommonUtilsKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
