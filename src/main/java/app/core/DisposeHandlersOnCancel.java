/*
 * Acts as a cancellation listener: when invoked, it disposes the DisposableHandle held by each
 * AllOfCompletion in its array and ignores the cause. The handles must all be assigned before
 * cancellation can fire.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeHandlersOnCancel implements CancelListener {

    public final AllOfCompletion[] handles;

    @Override
    public void invoke(Throwable cause) {
        disposeHandles();
    }

    public final void disposeHandles() {
        for (AllOfCompletion allOfCompletion : this.handles) {
            DisposableHandle handle = allOfCompletion.handle;
            // An unassigned handle ends the loop right there by throwing; handles earlier in the
            // array stay disposed, and later ones are never reached.
            if (handle == null) {
                Intrinsics.throwUninitialized("handle");
                throw null;
            }
            handle.dispose();
        }
    }

    @Override
    public String toString() {
        // Concatenating an array prints its type and identity hash, not the handles themselves.
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }

    public DisposeHandlersOnCancel(AllOfCompletion[] handles) {
        this.handles = handles;
    }
}
