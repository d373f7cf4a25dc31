/*
 * Continuation frame for CloudSessionManager.refreshSession: its fields keep that call's locals
 * across suspension, and r() saves the resumed value in result and re-enters refreshSession with
 * this frame so it continues from label.
 */
package app.core;

import app.core.SuspendContinuationBase;

public final class SuspendStateMachine extends SuspendContinuationBase {
    public final CloudSessionManager owner;
    public long startedAt;
    public CloudSessionManager session;
    public long timestamp;
    public String token;
    public String instanceId;
    public Object result;
    public int label;

    public SuspendStateMachine(CloudSessionManager cloudSessionManager, SuspendContinuationBase ky) {
        super(ky);
        this.owner = cloudSessionManager;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Flags the resumed call before re-entering refreshSession
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshSession(null, 0L, false, this);
    }
}
