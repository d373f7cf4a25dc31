// kotlinx.coroutines' JobNode (a completion handler attached to a job) under the name the files use: getOnCancelling is isCancellable, invoke is onCancel.
package app.core;

import kotlinx.coroutines.JobNode;

public abstract class JobNodeBase extends JobNode {
    public abstract boolean isCancellable();

    public abstract void onCancel(Throwable cause);

    @Override
    public final boolean getOnCancelling() {
        return isCancellable();
    }

    @Override
    public final void invoke(Throwable cause) {
        onCancel(cause);
    }
}
