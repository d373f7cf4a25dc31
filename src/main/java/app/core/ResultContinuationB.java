/*
 * Keeps the saved state of a suspended CloudClient.sendRequest call, with fields that hold its
 * values across a suspension. On resume, invokeSuspend stores the result, sets the high bit of
 * state, and calls sendRequest again with null arguments and this object last.
 */
package app.core;

import org.json.JSONObject;
import kotlin.jvm.internal.Ref;

public final class ResultContinuationB extends AbstractCoroutineState {
    public CloudClient owner;
    public String requestId;
    public JSONObject payload;
    public Callback callback;
    public Ref.ObjectRef primary;
    public Ref.ObjectRef secondary;
    public Object result;
    public int state;
    public final CloudClient parent;
    public String sessionId;

    public ResultContinuationB(CloudClient parent, AbstractCoroutineState completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return parent.sendRequest(null, null, null, null, null, this);
    }
}
