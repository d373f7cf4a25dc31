// The app's own merged two-capture Runnable class (an R8 lambda group under this package name); kind selects the body.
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
            case 26: {
                // The render timeout fired: it is no longer pending, and the bridge ends with the message.
                WebRenderBridge bridge = (WebRenderBridge) this.first;
                if (bridge.timeoutTask == this) {
                    bridge.timeoutTask = null;
                }
                bridge.reportError((String) this.second);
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
