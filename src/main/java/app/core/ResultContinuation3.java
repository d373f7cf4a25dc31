/*
 * Holds the suspended state of HealthMonitor.stopSession. On resume it stores the result, sets the
 * top bit of label and calls stopSession again with itself as the continuation.
 */
package app.core;

public final class ResultContinuation3 extends AbstractCoroutineState {
    public final HealthMonitor owner;
    public HealthMonitor savedMonitor;
    public TimestampHolder timestamps;
    public long resumeTimestamp;
    public Object result;
    public int label;

    public ResultContinuation3(HealthMonitor howAreYou, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = howAreYou;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the label as resumed, following the Kotlin coroutine
        // state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return HealthMonitor.stopSession(owner, null, 0L, this);
    }
}
