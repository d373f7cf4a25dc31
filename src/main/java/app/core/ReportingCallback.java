/*
 * A one-argument callback that forwards a Double to the wrapped two-argument action with the label
 * "Z", then returns Unit. Variants 0, 1 and 2 behave identically.
 */
package app.core;

import kotlin.Unit;

public final class ReportingCallback implements Callback {
    public final int variant;
    public final ComposeContentAction action;

    public ReportingCallback(int variant, ComposeContentAction action) {
        super();
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.variant) {
            case 0: {
                ((Double)value).doubleValue();
                this.action.invoke("Z", ((Double)value));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Double)value).doubleValue();
                this.action.invoke("Z", ((Double)value));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Double)value).doubleValue();
                this.action.invoke("Z", ((Double)value));
                return Unit.INSTANCE;
            }
        }
        // The other variants are in ReportingCallback.2.java until the names they use are joined.
        throw new UnsupportedOperationException("ReportingCallback variant " + this.variant);
    }
}
