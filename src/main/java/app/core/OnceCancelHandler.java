/*
 * Job node that passes the cancellation cause on to an ActionHandler2, guarded so the handler runs
 * no more than once.
 */
package app.core;

import kotlinx.coroutines.JobNode;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends JobNode {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER;
    public final ActionHandler2 handler;
    private volatile int _invoked$volatile;

    static {
        // The updater finds the volatile int field by name, so renaming the field or dropping
        // volatile makes class initialization fail.
        AtomicIntegerFieldUpdater newUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked$volatile");
        INVOKED_UPDATER = newUpdater;
    }

    public OnceCancelHandler(ActionHandler2 handler) {
        this.handler = handler;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean getOnCancelling() {
        // Returning true asks for the node to be called as soon as the job starts cancelling.
        return true;
    }

    // Runs the handler at most once.
    @Override
    public final void invoke(Throwable cause) {
        // A call that finds the flag already at 1 returns without calling the handler.
        if (OnceCancelHandler.INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
