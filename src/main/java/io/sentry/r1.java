// The app's own merged Runnable class (an R8 lambda group that landed under this package name); kind selects the body.
package io.sentry;

import android.app.Activity;

import app.core.AudioNoisyReceiver;
import app.core.WebRenderBridge;
import app.core.WindowDrawExecutor;

public final class r1 implements Runnable {
    public final int kind;
    public final Object target;

    public r1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21: {
                // ContextHolder's pending action, run on the holder's handler thread.
                Object action = this.target;
                if (action instanceof Runnable) {
                    ((Runnable) action).run();
                } else if (action != null) {
                    ((kotlin.jvm.functions.Function0<?>) action).invoke();
                }
                return;
            }
            case 28:
                // Back with no enabled callback: the activity's own default, which finishes it.
                ((Activity) this.target).finishAfterTransition();
                return;
            case 24: {
                // The becoming-noisy broadcast reaches the callback only while the receiver is registered.
                AudioNoisyReceiver receiver = (AudioNoisyReceiver) this.target;
                if (receiver.hub.g) {
                    receiver.callback.onAudioBecomingNoisy();
                }
                return;
            }
            case 27:
                // No web message listener on this WebView: the chart cannot talk to the page.
                ((WebRenderBridge) this.target).reportError("\u5f53\u524d WebView \u4e0d\u652f\u6301\u5e8a\u7f51\u56fe\u8868");
                return;
            case 29: {
                // Next animation frame: run the task that execute() left pending, then clear it.
                WindowDrawExecutor executor = (WindowDrawExecutor) this.target;
                Runnable pending = executor.pendingRunnable;
                if (pending != null) {
                    pending.run();
                    executor.pendingRunnable = null;
                }
                return;
            }
            default:
                throw new IllegalStateException("r1 kind " + this.kind);
        }
    }
}
