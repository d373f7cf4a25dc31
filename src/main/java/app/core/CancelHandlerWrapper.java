/*
 * Wraps a cancel target of one of two kinds. Kind 0 casts target to ClearTask and passes it the
 * cancel cause. Any other kind casts target to DisposableHandle and disposes it, ignoring the
 * cause. toString splits the same way.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public final class CancelHandlerWrapper implements CancelListener {
    public final int kind;
    public final Object target;

    public CancelHandlerWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(Throwable throwable) {
        switch (kind) {
            case 0:
                ((ClearTask) target).invoke(throwable);
                break;
            default:
                ((DisposableHandle) target).dispose();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Prints the task's simple class name and this wrapper's own hex address, not the
                // target's.
                return "CancelHandler.UserSupplied[" + ((ClearTask) target).getClass().getSimpleName() + '@' + SessionRenewer.hexAddress(this) + ']';
            default:
                return "DisposeOnCancel[" + target + ']';
        }
    }
}
