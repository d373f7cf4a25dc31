// The rest of class ReportingCallback: the variants whose names are not joined yet. They move back into
// ReportingCallback.java once what they use is in the build.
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

    /**
     * Variants 0 to 2 behave identically: the Double is forwarded under the fixed key "Z". Any
     * other variant expects a ValueChange, and a value of the wrong type fails the cast.
     */
    @Override
    public final Object invoke(Object value) {
        ValueChange change = (ValueChange)value;
        // The state's current value is read first; the action then receives the current value and
        // the mapped raw value.
        Object current = change.state.getValue();
        Object mapped = ImageUtils.pairOne.mapper.map(change.raw);
        this.action.invoke(current, mapped);
        return Unit.INSTANCE;
    }
}
