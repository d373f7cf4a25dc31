package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation2 extends AbstractCoroutineState {
    public Object result;
    public int state;
    public final Connection this$0;

    public ResultContinuation2(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchResult(0, 0, this);
        // COROUTINE_SUSPENDED is passed through unwrapped; any other outcome is wrapped in
        // Result2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
    }
}
