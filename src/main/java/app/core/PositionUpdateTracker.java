/*
 * Tracks the player's position between polls driven by message 2 on the CachePolicy handler. Each
 * call to updatePosition compares the current window uid, window and period indexes and position
 * with the last recorded snapshot. A change records the new snapshot and reschedules the message
 * intervalMs ahead. An unchanged snapshot that has lasted at least intervalMs sends an event with
 * code 1003 through uL. When n() on the player is false, the pending message is removed and
 * tracking stops.
 */
package app.core;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionUpdateTracker {
    public final int intervalMs;
    public boolean isScheduled;
    public long lastPositionUs;
    public int lastPeriodIndex;
    public Object lastMediaItem;
    public long lastUpdateTimeMs;
    public final PrinterContext playerHolder;
    public int lastWindowIndex;

    public PositionUpdateTracker(PrinterContext playerHolder, int i) {
        this.playerHolder = playerHolder;
        this.intervalMs = i;
    }

    public final void updatePosition() {
        PrinterContext playerHolder = this.playerHolder;
        // Tracking stops here; message 2 is only removed if one was scheduled.
        if (!((yL) playerHolder.b).n()) {
            if (this.isScheduled) {
                ((CachePolicy) playerHolder.g).e(2);
            }
            this.isScheduled = false;
            return;
        }
        yL player = (yL) playerHolder.b;
        WY0 currentTimeline = player.ah();
        Object windowUid = null;
        boolean zP = currentTimeline.p();
        if (!zP) {
            windowUid = currentTimeline.l(player.ae());
        }
        int currentWindowIndex = player.ab();
        int currentPeriodIndex = player.ac();
        long mux = player.af();
        // When a window uid exists but ab() returns -1, the period's e value, converted by
        // ChannelCount.aq, is subtracted from the position.
        if (windowUid != null && currentWindowIndex == -1) {
            mux -= ChannelCount.aq(currentTimeline.g(windowUid, (UY0) playerHolder.f).e);
        }
        ((sU0) playerHolder.e).getClass();
        long currentTime = SystemClock.elapsedRealtime();
        // An unchanged snapshot neither resets the timer nor reschedules. For example, with
        // intervalMs 1000, a snapshot taken at 5000 and now 6200, 1200 ≥ 1000 and the event is
        // sent.
        if (this.isScheduled && Objects.equals(windowUid, this.lastMediaItem) && currentWindowIndex == this.lastWindowIndex && currentPeriodIndex == this.lastPeriodIndex && mux == this.lastPositionUs) {
            if (currentTime - this.lastUpdateTimeMs >= this.intervalMs) {
                kT0 eventDispatcher = new kT0(2, this.intervalMs);
                uL uLVar = (uL) playerHolder.d;
                uLVar.getClass();
                jL mediaFocused = new jL(2, eventDispatcher, 1003);
                uLVar.g.F(mediaFocused);
            }
            return;
        }
        // Any change records the new snapshot. It then removes any queued message 2 before posting
        // one intervalMs ahead, so at most one is pending.
        this.isScheduled = true;
        this.lastUpdateTimeMs = currentTime;
        this.lastMediaItem = windowUid;
        this.lastWindowIndex = currentWindowIndex;
        this.lastPeriodIndex = currentPeriodIndex;
        this.lastPositionUs = mux;
        CachePolicy cachePolicy = (CachePolicy) playerHolder.g;
        cachePolicy.e(2);
        cachePolicy.a.sendEmptyMessageDelayed(2, this.intervalMs);
    }
}
