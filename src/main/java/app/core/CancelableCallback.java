/*
 * A disposable handle: disposing it removes the stored task from its owner's handler callbacks, so
 * that queued task is cancelled.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public final class CancelableCallback implements DisposableHandle {
    public final HandlerOwner owner;
    public final Runnable task;

    public CancelableCallback(HandlerOwner owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void dispose() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
