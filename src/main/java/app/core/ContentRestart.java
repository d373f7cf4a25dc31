// Restart block of DeckComponents.headerActions: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class ContentRestart implements ComposeContentAction {
    public final int changed;
    public final int kind;
    public final ComposableContent actions;

    public ContentRestart(int changed, int kind, ComposableContent actions) {
        this.changed = changed;
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.headerActions(this.actions, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
