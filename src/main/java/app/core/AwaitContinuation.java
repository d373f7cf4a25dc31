/*
 * Cancellable continuation tied to a job. When asked for a cancellation cause, it prefers the
 * job's own failure over the parent's cancellation exception.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class AwaitContinuation extends CancellableContinuation {
    public final Job job;

    public AwaitContinuation(Continuation delegate, Job job) {
        super(1, delegate);
        this.job = job;
    }

    @Override  // app.core.CancellableContinuation
    public final Throwable getCauseOrNull(Job parent) {
        // Reads the job's raw state. A completed state with a cause supplies that cause, and
        // failing that so does a HandledException; the parent's cancellation exception is used
        // only when neither applies.
        Object state = Job.STATE.get(this.job);
        if(state instanceof CompletionState) {
            Throwable cause = ((CompletionState)state).getCause();
            if(cause != null) {
                return cause;
            }
        }
        if(state instanceof HandledException) {
            return ((HandledException)state).cause;
        }
        return parent.getCancellationException();
    }

    @Override  // app.core.CancellableContinuation
    public final String getName() {
        return "AwaitContinuation";
    }
}
