/*
 * Suspend state for Connection.collectFlow. The fields keep its locals (collector, value, refs,
 * timeout) between suspensions. invokeSuspend stores the result, sets the sign bit of label to
 * mark a resume, and re-enters collectFlow(0L, null, this).
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;

public final class SuspendCallContinuation2 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection flow;
    public Connection collector;
    public Object value;
    public Ref.ObjectRef buffer;
    public Ref.BooleanRef channel;
    public long timeout;

    public SuspendCallContinuation2(Connection connection, Continuation continuation) {
        super(continuation);
        this.flow = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collectFlow(0L, null, this);
    }
}
