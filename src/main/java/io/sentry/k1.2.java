// The rest of class k1: the kinds whose names are not joined yet. Each moves back into k1.java once what it uses is in the build.
package io.sentry;

import app.core.Jh;
import app.core.PendingValueQueue;
import app.core.WebRenderBridge;
import app.core.Wj0;
import app.core.Zt;

public final class k1 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public k1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 25: {
                // Background half of a queued value update: apply the action there, then count it done.
                PendingValueQueue queue = (PendingValueQueue) this.first;
                queue.applyInBackground(this.second);
                return;
            }
            case 27: {
                // Registration of the back dispatcher with the activity's lifecycle, on the main thread.
                Zt hostActivity = (Zt) this.first;
                hostActivity.g.a(new Jh(1, (Wj0) this.second, hostActivity));
                return;
            }
            default:
                throw new IllegalStateException("k1 kind " + this.kind);
        }
    }
}
