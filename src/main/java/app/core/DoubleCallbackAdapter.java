/*
 * Callback that writes each incoming Double into a captured MutableDoubleState and returns Unit;
 * both kind branches do the same thing.
 */
package app.core;

import androidx.compose.runtime.MutableDoubleState;
import kotlin.Unit;


public final class DoubleCallbackAdapter implements Callback {
    public final int kind;
    public final MutableDoubleState captured;

    public DoubleCallbackAdapter(MutableDoubleState source, int kind) {
        super();
        this.kind = kind;
        this.captured = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The value is unboxed, so a null argument throws NullPointerException and a
                // non-Double throws ClassCastException.
                this.captured.setDoubleValue((Double)value);
                return Unit.INSTANCE;
            default:
                this.captured.setDoubleValue((Double)value);
                return Unit.INSTANCE;
        }
    }
}
