/*
 * Adapts a Runnable to the coroutine scheduler's Task, passing the submission time and the
 * blocking flag to Task; run only delegates.
 */
package app.core;

import kotlinx.coroutines.scheduling.Task;

public final class RunnableTask extends Task {
    public final Runnable task;

    public RunnableTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(SessionRenewer.identityHash(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        // Prints the runnable's class name and identity hash, the submission time, then Blocking
        // or Non-blocking and a closing bracket.
        return Checks.appendLabel(sb, this.taskContext ? "Blocking" : "Non-blocking", ']');
    }
}
