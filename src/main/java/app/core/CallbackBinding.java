// The remove button of a card in the control grid's edit mode (DashboardContent2, kind 16): removes the card through the grid's callback.
package app.core;

public final class CallbackBinding implements ValueProvider {
    public final int kind;
    public final Callback callback;
    public final Object value;

    public CallbackBinding(int kind, Callback callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /** Hands the card's instance id to the callback (PrinterController.removeDashboardCard) and returns its answer. */
    @Override
    public final Object invoke() {
        return this.callback.invoke(((Card) this.value).instanceId);
    }
}
