package app.core;

public final class NullableValueHolder extends StateHolder {
    public NullableValueHolder(ValueProvider valueProvider) {
        super(valueProvider);
    }

    @Override
    public final StateResult createResult(Object obj) {
        // The third argument is true exactly when the value is null.
        return new StateResult(this, obj, obj == null, null, false);
    }
}
