// A remembered no-argument lambda handing a value to a callback, selected by kind: kind 16 is the remove button of a card
// in the control grid's edit mode (DashboardContent2), kinds 1 and 2 the bed mesh dialog's start-or-save button in its
// wide and compact layouts (DeckPanelLambda4 kind 1, ActionButtonComposable classId 1).
package app.core;

import androidx.compose.runtime.MutableState;

public final class CallbackBinding implements ValueProvider {
    public final int kind;
    public final Callback callback;
    public final Object value;

    public CallbackBinding(int kind, Callback callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    public CallbackBinding(Callback callback, MutableState value, int kind) {
        this(kind, callback, value);
    }

    /**
     * Kind 16 hands the card's instance id to the callback (PrinterController.removeDashboardCard); kinds 1 and 2 the
     * profile name the dialog's state holds. Returns the callback's answer.
     */
    @Override
    public final Object invoke() {
        if (this.kind == 16) {
            return this.callback.invoke(((Card) this.value).instanceId);
        }
        return this.callback.invoke(((MutableState) this.value).getValue());
    }
}
