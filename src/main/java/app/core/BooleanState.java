package app.core;

/**
 * Wraps one boolean in an AsyncState.
 */
public final class BooleanState implements ValueHolder {
    public final AsyncState state;

    public BooleanState(boolean z) {
        this.state = Async.create(z);
    }

    @Override
    public final Object getSelf() {
        return this;
    }
}
