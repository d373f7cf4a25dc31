package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableJob;

public final class FetchContinuation extends AbstractCoroutineState {
    public ConnectionRoute loader;
    public Object url;
    public Object pendingValue;
    public Object result;
    public MethodCommand cache;
    public long timestamp;
    public CompletableJob options;
    public int state;
    public final PrinterConnectionManager fetcher;

    public FetchContinuation(PrinterConnectionManager manager, Continuation continuation) {
        super(continuation);
        this.fetcher = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into pendingValue, not result. The sign bit of state marks a
        // resumption before recoverFault is re-entered with this object.
        this.pendingValue = obj;
        this.state |= Integer.MIN_VALUE;
        PrinterConnectionManager manager = this.fetcher;
        Object recoverFault = manager.recoverFault(null, 0L, null, null, this);
        return recoverFault;
    }
}
