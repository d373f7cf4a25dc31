package app.core;

import androidx.compose.runtime.MutableState;
public final class NullableValueHolder extends MutableState {
    public NullableValueHolder(ValueProvider valueProvider) {
        super(valueProvider);
    }

    @Override
    public final StateResult createResult(Object obj) {
        // The third argument is true exactly when the value is null.
        return new StateResult(this, obj, obj == null, null, false);
    }
}
