// The login side panel's notice dismiss (DismissLambda kind 3): bumps the panel's saved dismiss counter (DismissCallback).
package app.core;

import kotlin.Unit;

/**
 * LoginSidePanel remembers DismissLambda(dismissCallback, 3) without keys as the notice's close
 * button action; the only value it captures is the counter, so the action moves the counter on.
 * (PrinterSelectorPopup builds kind 4 with two other captures.)
 */
public final class DismissLambda implements ValueProvider {
    public final DismissCallback counter;
    public final int kind;

    public DismissLambda(DismissCallback counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
