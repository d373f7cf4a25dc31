/*
 * One class serves three callback roles, chosen by kind. As a supplier, kind 0 creates a handler
 * thread named from the async-adapter prefix and value, and any other kind one named from the
 * queueing-thread prefix. As a listener action, kind 2 records value as a metrics listener's last
 * reason and flags a pending seek when it is 1; kind 3 reports value as a state code, and other
 * kinds report it as a reason code. As a mapper it ignores its input and returns value.
 */
package app.core;

import android.os.HandlerThread;

public final class MediaThreadFactory implements ObjectSupplier, ListenerAction, ValueMapper {
    public final int kind;
    public final int value;

    public MediaThreadFactory(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The event context and both positions are ignored; only value is kept, with kind 2.
     */
    public MediaThreadFactory(EventContext eventContext, int value, PositionSnapshot oldPosition, PositionSnapshot newPosition) {
        this.kind = 2;
        this.value = value;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new HandlerThread(StringJoins.suffixInt(this.value, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(StringJoins.suffixInt(this.value, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                PlaybackMetricsListener listener = (PlaybackMetricsListener) obj;
                listener.getClass();
                int i = this.value;
                // Reason 1 also marks a pending seek before the reason is stored.
                if (i == 1) {
                    listener.pendingSeek = true;
                }
                listener.lastReason = i;
                break;
            case 3:
                ((PlayerEventListener) obj).onStateCode(this.value);
                break;
            default:
                ((PlayerEventListener) obj).onReasonCode(this.value);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        return Integer.valueOf(this.value);
    }
}
