/*
 * Watches playback for the position passing the end of the current period or ad and reports when
 * it stays there. poll reads the engine's timeline, ad indices and position, then either arms a
 * pending check by scheduling message 3 on the context's handler after intervalMs, posts a timeout
 * error once the same period and ad have stayed at the end for intervalMs, or reschedules message
 * 3 for when the end should be reached.
 */
package app.core;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionPoller {
    public final PrinterContext context;
    public final int intervalMs;
    public int lastPeriodIndex;
    public Object lastValue;
    public int lastWindowIndex;
    public boolean pending;
    public long pendingSinceMs;

    public PositionPoller(PrinterContext context, int intervalMs) {
        this.context = context;
        this.intervalMs = intervalMs;
    }

    public final void poll() {
        PrinterContext context = this.context;
        MediaTimeline timeline = ((PlaybackEngine) context.player).currentTimeline();
        boolean empty = timeline.isEmpty();
        PlaybackEngine engine = (PlaybackEngine) context.player;
        Object objL = empty ? null : timeline.uidOfPeriod(engine.currentPeriodIndex());
        int iAb = engine.adGroupIndex();
        int iAc = engine.adIndexInGroup();
        long jAf = engine.currentPosition();
        long aq;
        // For content, the position is made relative to the period by subtracting its offset in
        // the window and the period's duration is used; during an ad the engine's current duration
        // is used.
        if (objL != null && iAb == -1) {
            TimelinePeriod period = (TimelinePeriod) context.period;
            timeline.periodByUid(objL, period);
            jAf -= TimeUtil.usToMs(period.positionInWindowUs);
            aq = TimeUtil.usToMs(period.durationUs);
        } else if (iAb != -1) {
            aq = engine.currentDuration();
        } else {
            // marker for an unset time
            aq = -9223372036854775807L;
        }
        boolean playing = engine.isPlaying();
        LoopHandler loop = (LoopHandler) context.handler;
        if (playing && aq != -9223372036854775807L && jAf >= aq) {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            int intervalMs = this.intervalMs;
            // lastWindowIndex holds the ad group index and lastPeriodIndex the ad index, so the
            // error fires only if the period uid and both ad indices are unchanged since pending
            // began.
            if (this.pending && Objects.equals(objL, this.lastValue) && iAb == this.lastWindowIndex && iAc == this.lastPeriodIndex) {
                if (jElapsedRealtime - this.pendingSinceMs >= intervalMs) {
                    TimeoutError error = new TimeoutError(3, intervalMs);
                    EventDispatcher dispatcher = (EventDispatcher) context.listeners;
                    PlayerEvent event = new PlayerEvent(2, error, 1003);
                    dispatcher.target.post(event);
                }
                return;
            }
            this.pending = true;
            this.pendingSinceMs = jElapsedRealtime;
            this.lastValue = objL;
            this.lastWindowIndex = iAb;
            this.lastPeriodIndex = iAc;
            loop.removeMessages(3);
            loop.handler.sendEmptyMessageDelayed(3, intervalMs);
        } else {
            loop.removeMessages(3);
            if (playing && aq != -9223372036854775807L) {
                engine.verifyApplicationThread();
                // The wait is the remaining time divided by playback speed and rounded up: 6000 ms
                // left at speed 2.0 gives 3000 ms.
                int iCeil = (int) Math.ceil((aq - jAf) / engine.playbackInfo.parameters.speed);
                loop.handler.sendEmptyMessageDelayed(3, iCeil);
            }
            this.pending = false;
        }
    }
}
