/*
 * Wraps a media Timeline and marks every period it returns as a placeholder. When the period's
 * window is live, the ad playback state is also replaced with AdPlaybackState.NONE. Window lookups
 * reuse the field c.
 */
package app.core;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class Pp0 extends ForwardingTimeline {
    /**
     * One Window is reused by every getPeriod call instead of a new one being allocated each time.
     */
    public final Timeline.Window c = new Timeline.Window();

    public Pp0(Timeline timeline) {
        super(timeline);
    }

    @Override
    public final Timeline.Period getPeriod(int index, Timeline.Period period, boolean includeIds) {
        Timeline timeline = this.timeline;
        Timeline.Period result = timeline.getPeriod(index, period, includeIds);
        // Only isLive is read from the window, filled for the period's window index with a
        // position projection of 0.
        if (timeline.getWindow(result.windowIndex, this.c, 0L).isLive()) {
            Object id = period.id;
            Object uid = period.uid;
            int windowIndex = period.windowIndex;
            long duration = period.durationUs;
            long position = period.positionInWindowUs;
            AdPlaybackState none = AdPlaybackState.NONE;
            // id, uid, window index, duration and position are carried over from period, so in the
            // live case only the ad state and the placeholder flag change.
            result.id = id;
            result.uid = uid;
            result.windowIndex = windowIndex;
            result.durationUs = duration;
            result.positionInWindowUs = position;
            result.adPlaybackState = none;
            result.isPlaceholder = true;
            return result;
        }
        result.isPlaceholder = true;
        return result;
    }
}
