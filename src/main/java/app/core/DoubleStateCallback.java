// The bed mesh page's colour range slider (kind 0 the view panel's, kind 1 the controls panel's): the new value becomes
// the state's.
package app.core;

import kotlin.Unit;

public final class DoubleStateCallback implements Callback {
    public final DoubleSource state;
    public final int kind;

    public DoubleStateCallback(DoubleSource state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setDoubleValue(((Number) value).doubleValue());
        return Unit.INSTANCE;
    }
}
