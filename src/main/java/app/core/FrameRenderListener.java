/*
 * Forwards MediaCodec frame-render events to an ac0 target. Below API 30 it posts the presentation
 * time to the target's handler g at the front of its queue, and from API 30 on it calls target.a
 * directly. kind only picks whether the adapter is cast to Ke or to GF0.
 */
package app.core;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Kb0 adapter;
    public final ac0 target;

    public FrameRenderListener(Kb0 adapter, ac0 target, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.kind) {
            case 0:
                Kb0 codecAdapter = this.adapter;
                ac0 callback = this.target;
                ((Ke) codecAdapter).getClass();
                if (Build.VERSION.SDK_INT < 30) {
                    Handler handler = callback.g;
                    // The 64-bit time is split into arg1 for the high half and arg2 for the low
                    // half; 0x100000005 gives arg1 = 1 and arg2 = 5, so the receiver must rejoin
                    // both.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                }
                callback.a(presentationTimeUs);
                return;
            default:
                Kb0 codecAdapter2 = this.adapter;
                ac0 callback2 = this.target;
                ((GF0) codecAdapter2).getClass();
                if (Build.VERSION.SDK_INT < 30) {
                    Handler handler2 = callback2.g;
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                }
                callback2.a(presentationTimeUs);
                return;
        }
    }
}
