/*
 * Holds the saved state of a suspended heater request. When r resumes it, r stores the value, sets
 * the sign bit of state, and calls request again with null arguments and itself as continuation.
 */
package app.core;

import java.io.IOException;

import app.core.SuspendContinuationBase;

public final class SuspendContinuation11 extends SuspendContinuationBase {
    public PendingRequest L$0;
    public String L$1;
    public Object result;
    public int state;
    public final HeaterOwner generator;

    public SuspendContinuation11(HeaterOwner heaterOwner, SuspendContinuationBase ky) {
        super(ky);
        this.generator = heaterOwner;
    }

    @Override
    public final Object r(Object obj) throws IOException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.generator.request(null, null, null, this);
    }
}
