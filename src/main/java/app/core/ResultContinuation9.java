/*
 * Keeps the saved state of a suspended CloudSessionManager.sendAuthorizedRequest call. Its fields
 * hold that call's values across a suspension. On resume, invokeSuspend stores the result, sets
 * the high bit of state, and calls sendAuthorizedRequest again with null arguments and this object
 * last.
 */
package app.core;

import org.json.JSONObject;
import kotlin.jvm.internal.Ref;

public final class ResultContinuation9 extends AbstractCoroutineState {
    public CloudSessionManager owner;
    public String requestId;
    public JSONObject payload;
    public CloudSession config;
    public Ref.ObjectRef primary;
    public Ref.ObjectRef secondary;
    public boolean done;
    public Object result;
    public int state;
    public final CloudSessionManager parent;
    public String sessionId;

    public ResultContinuation9(CloudSessionManager parent, AbstractCoroutineState completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on every resume, while the lower bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        return parent.sendAuthorizedRequest(null, null, null, false, null, null, null, this);
    }
}
