// The app's own merged two-capture Runnable class (an R8 lambda group under this package name); kind selects the body.
package io.sentry;

import app.core.WebRenderBridge;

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
            case 26: {
                // The render timeout fired: it is no longer pending, and the bridge ends with the message.
                WebRenderBridge bridge = (WebRenderBridge) this.first;
                if (bridge.timeoutTask == this) {
                    bridge.timeoutTask = null;
                }
                bridge.reportError((String) this.second);
                return;
            }
            default:
                // Kinds 25 and 27 are in k1.2.java until the names they use are joined.
                throw new IllegalStateException("k1 kind " + this.kind);
        }
    }
}
