// Restart block of DeckComponents.deckDialog: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class DeckDialogRestart implements ComposeContentAction {
    public final ValueProvider onDismissRequest;
    public final boolean dismissOnBack;
    public final boolean dismissOnClickOutside;
    public final boolean expanded;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public DeckDialogRestart(ValueProvider onDismissRequest, boolean dismissOnBack, boolean dismissOnClickOutside, boolean expanded, ComposableContent content, int changed, int defaults) {
        this.onDismissRequest = onDismissRequest;
        this.dismissOnBack = dismissOnBack;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.expanded = expanded;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.deckDialog(this.onDismissRequest, this.dismissOnBack, this.dismissOnClickOutside, this.expanded, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
