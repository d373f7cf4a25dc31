/*
 * Zero-argument callback that passes its stored QueueItem to its stored Callback and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class DeferredAction6 implements ValueProvider {
    public final int kind;
    public final Callback target;
    public final QueueItem action;

    public DeferredAction6(Callback callback, QueueItem item, int i) {
        this.kind = i;
        this.target = callback;
        this.action = item;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                this.target.invoke(this.action);
                return Unit.INSTANCE;
            default:
                this.target.invoke(this.action);
                return Unit.INSTANCE;
        }
    }
}
