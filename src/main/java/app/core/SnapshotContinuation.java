/*
 * Continuation for Connection.fetchSnapshot. It holds that call's locals and label between
 * suspensions and re-enters fetchSnapshot when resumed.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

public final class SnapshotContinuation extends AbstractCoroutineState {
    public Object savedValue;
    public Ref.ObjectRef savedStep;
    public Ref.BooleanRef savedNode;
    public Object result;
    public int label;
    public final Connection owner;

    public SnapshotContinuation(Connection owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells fetchSnapshot that this is a resumption of this
        // continuation, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.fetchSnapshot(null, null, null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        // A finished value is wrapped in Result2; the suspension marker is returned as it is.
        return new Result2(object);
    }

}
