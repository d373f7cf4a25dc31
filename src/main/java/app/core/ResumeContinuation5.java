/*
 * Continuation state for ResumeHost.scan: on resume it stores the result, sets the sign bit of
 * label while keeping its lower bits, and calls scan again with itself.
 */
package app.core;

public final class ResumeContinuation5 extends AbstractCoroutineState {
    public Object spilledValue;
    public PendingEntry spilledEntry;
    public int spilledIndex;
    public int spilledCount;
    public Object result;
    public int label;
    public final ResumeHost host;

    public ResumeContinuation5(ResumeHost graph, AbstractCoroutineState completion) {
        super(completion);
        host = graph;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ResumeHost.scan(host, null, null, this);
    }
}
