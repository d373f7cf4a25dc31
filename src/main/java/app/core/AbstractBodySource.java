/*
 * Wraps reads from a connection's LineSource: each m call is passed straight through, and an
 * IOException first calls k() on the connection's e field and releases the source before being
 * rethrown. The connection's c field works as a state: releasing requires 5 and moves it to 6.
 */
package app.core;

import java.io.IOException;

public abstract class AbstractBodySource implements TP0 {
    public final mV connection;
    public final rR source;
    public boolean closed;

    public AbstractBodySource(mV mVVar) {
        this.connection = mVVar;
        this.source = new rR(((LineSource) mVVar.a).g.h());
    }

    public final void releaseResources() {
        mV mVVar = this.connection;
        int i = mVVar.c;
        // State 6 means the source is already released, so repeat calls return quietly; any state
        // other than 5 or 6 throws.
        if (i == 6) {
            return;
        }
        if (i != 5) {
            throw new IllegalStateException("state: " + mVVar.c);
        }
        rR forwardingTimeout = this.source;
        ZY0 zy0 = forwardingTimeout.e;
        // The old delegate is replaced by ZY0.d before a() and b() run on it, so later users of
        // source see the replacement.
        forwardingTimeout.e = ZY0.d;
        zy0.a();
        zy0.b();
        mVVar.c = 6;
    }

    @Override // app.core.TP0
    public final ZY0 h() {
        return this.source;
    }

    @Override // app.core.TP0
    public long m(wk wkVar, long j) {
        mV mVVar = this.connection;
        q00.t(wkVar, "sink");
        try {
            return ((LineSource) mVVar.a).m(wkVar, j);
        } catch (Exception e) {
            // Only IOExceptions touch the connection; other exceptions propagate with its state
            // unchanged. If c is neither 5 nor 6 here, the IllegalStateException from
            // releaseResources replaces the IOException.
            if (e instanceof IOException) {
                ((wB0) mVVar.e).k();
                releaseResources();
            }
            throw sneakyThrow(e);
        }
    }

    // The read is not declared to throw checked exceptions, so they are rethrown unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
