package app.core;

public final class NoOpExceptionHandler extends CompletedJobState {
    @Override // app.core.CompletedJobState
    public final boolean handleChildFailure(Throwable th) {
        return false;
    }

    public NoOpExceptionHandler(CoroutineJob2 parent) {
        super(parent);
    }
}
