package app.core;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame for handler.handle: result holds the value it resumes with and label records
 * which suspension point to continue from.
 */
public final class ResultContinuation4 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final FlowCollectorHandler handler;

    public ResultContinuation4(FlowCollectorHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of the label before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The frame itself is passed back, so handle continues in this frame rather than starting
        // over.
        return this.handler.handle(null, this);
    }
}
