/*
 * Wraps a callback and an optional string as a no-argument action that returns Unit. The variant
 * fixed at construction decides what the callback receives.
 */
package app.core;

import kotlin.Unit;

public final class CallbackAction implements ValueProvider {
    // Selects which of the merged actions runs.
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;

    public CallbackAction(kotlin.jvm.functions.Function1 callback, String str, int i) {
        this.variant = i;
        this.callback = callback;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Variant 0 wraps the value in RemoveProfile. Variants 1, 2 and any other number pass the
        // raw string, which may be null.
        switch (this.variant) {
            case 0:
                String str = this.value;
                // In variant 0 a null value fails with IllegalArgumentException before the
                // callback runs.
                if (str == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                RemoveProfile removeProfile = new RemoveProfile(str);
                this.callback.invoke(removeProfile);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
