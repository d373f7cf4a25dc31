/*
 * Deferred call that hands a possibly null Double to a Callback: invoke() calls the callback only
 * when the value is non-null, and it returns Unit in every case. Both kind branches run the same
 * steps, so kind does not change the outcome.
 */
package app.core;

import kotlin.Unit;

public final class DoubleCallback implements ValueProvider {
    public final int kind;
    public final Double value;
    public final Callback callback;

    public DoubleCallback(Double value, Callback callback, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Double value = this.value;
                if (value != null) {
                    this.callback.invoke(value);
                }
                return Unit.INSTANCE;
            }
            default: {
                Double value = this.value;
                if (value != null) {
                    this.callback.invoke(value);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
