/*
 * Modifier node that runs its callback with the scope passed to bind; the callback must also be a
 * LambdaBase, since it is stored under that type and cast back to Callback.
 */
package app.core;

public final class CallbackWrapper extends ModifierNode implements SignalSink {
    public final LambdaBase callback;

    public CallbackWrapper(Callback callback) {
        this.callback = (LambdaBase) callback;
    }

    @Override
    public final void bind(ScaleScope scope) {
        ((Callback) callback).invoke(scope);
    }
}
