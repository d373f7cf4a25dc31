/*
 * Holds the resume state of a suspending Connection call: saved locals, a result and a label. On
 * resume it stores the result, marks the label, and re-enters owner.runSuspended with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends AbstractCoroutineState {
    public Connection step;
    public MoonrakerClient resultHolder;
    public long resumeValue;
    public Object result;
    public int label;
    public final Connection owner;

    public SuspendContinuation2(Connection connection, Continuation resumableContinuation2) {
        super(resumableContinuation2);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets runSuspended tell a resumption using this object apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspended(this);
    }
}
