/*
 * Keeps frameTimeNanos and expectedIntervalNanos current from Choreographer vsync callbacks. start
 * registers for display changes and requests one vsync. Each onVsync records the frame time and
 * the gap between the first two frame timelines, then posts a DeferredTask 500 ms later on
 * handler. A change on display 0 requests another vsync, and stop unregisters everything and
 * resets both values to one sentinel.
 */
package app.core;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncDisplaySync extends DisplaySyncBase implements Choreographer.VsyncCallback {
    public final Handler handler = ChannelCount.createHandler(null);

    public VsyncDisplaySync(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void start() {
        Handler createHandler = ChannelCount.createHandler(null);
        DisplayManager displayManager = this.displayManager;
        displayManager.registerDisplayListener(this, createHandler);
        Choreographer choreographer = this.choreographer;
        choreographer.postVsyncCallback(this);
    }

    @Override
    public final void stop() {
        DisplayManager displayManager = this.displayManager;
        displayManager.unregisterDisplayListener(this);
        Handler handler = this.handler;
        // Passing null removes every pending callback and message on this handler, including the
        // DeferredTask posted by onVsync.
        handler.removeCallbacksAndMessages(null);
        Choreographer choreographer = this.choreographer;
        choreographer.removeVsyncCallback(this);
        // onVsync stores this same sentinel when it cannot measure an interval.
        this.frameTimeNanos = -9223372036854775807L;
        this.expectedIntervalNanos = -9223372036854775807L;
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Display 0 is Display.DEFAULT_DISPLAY; changes on any other display are ignored.
        if (i == 0) {
            Choreographer choreographer = this.choreographer;
            choreographer.postVsyncCallback(this);
        }
    }

    @Override // android.view.Choreographer.VsyncCallback
    public final void onVsync(Choreographer.FrameData frameData) {
        this.frameTimeNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        // At least two timelines are needed to measure a gap. For example, presentations expected
        // at 1000000 and 17666666 ns give 16666666 ns. A zero gap is stored as the sentinel.
        if (frameTimelines.length >= 2) {
            Choreographer.FrameTimeline frameTimeline = frameTimelines[0];
            long expectedPresentationTimeNanos = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimeline.getExpectedPresentationTimeNanos();
            this.expectedIntervalNanos = expectedPresentationTimeNanos == 0 ? -9223372036854775807L : expectedPresentationTimeNanos;
        } else {
            this.expectedIntervalNanos = -9223372036854775807L;
        }
        this.handler.postDelayed(new DeferredTask(21, this), 500L);
    }
}
