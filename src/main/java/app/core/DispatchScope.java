// Restart block of ControlCardUi.ConfirmActions: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class DispatchScope implements ComposeContentAction {
    public final String message;
    public final ClearCallback onDismiss;
    public final ClearCallback onConfirm;
    public final int changed;
    public final int kind;

    public DispatchScope(String message, ClearCallback onDismiss, ClearCallback onConfirm, int changed, int kind) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.ConfirmActions(this.message, this.onDismiss, this.onConfirm, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
