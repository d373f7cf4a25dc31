package app.core;

/**
 * Wraps one boolean in a MutableState.
 */
public final class BooleanState implements ValueHolder {
    public final androidx.compose.runtime.MutableState state;

    public BooleanState(boolean z) {
        this.state = Async.create(z);
    }

    @Override
    public final Object getSelf() {
        return this;
    }
}
