// Restart block of DeckComponents.deckDialogWindow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Each invoke replays the same captured arguments, so the dialog recomposes exactly as first
 * called.
 */
public final class DialogWindowRestart implements ComposeContentAction {
    public final ValueProvider onDismissRequest;
    public final boolean dismissOnBack;
    public final boolean dismissOnClickOutside;
    public final ComposableContent content;
    /**
     * The caller's change mask; invoke ORs bit 0 into it before updateChangedFlags, so a stored
     * mask of 6 is passed on as updateChangedFlags(7).
     */
    public final int changed;

    public DialogWindowRestart(ValueProvider onDismissRequest, boolean dismissOnBack, boolean dismissOnClickOutside, ComposableContent content, int changed) {
        this.onDismissRequest = onDismissRequest;
        this.dismissOnBack = dismissOnBack;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.deckDialogWindow(this.onDismissRequest, this.dismissOnBack, this.dismissOnClickOutside, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
