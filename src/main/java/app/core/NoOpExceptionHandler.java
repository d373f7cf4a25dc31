package app.core;

// kotlinx.coroutines' SupervisorJobImpl (SupervisorJob(parent)): a JobImpl that a failing child doesn't cancel.
public final class NoOpExceptionHandler extends kotlinx.coroutines.JobImpl {
    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    public NoOpExceptionHandler(kotlinx.coroutines.Job parent) {
        super(parent);
    }
}
