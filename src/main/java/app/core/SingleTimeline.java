/*
 * A Timeline with exactly one window and one period for a single MediaEntry, both marked as
 * placeholders. The period is flagged isPlaceholder with an unset duration, and the window is
 * reset from the entry and marked loading. Index arguments are not read, so every index yields the
 * same period and window.
 */
package app.core;

public final class SingleTimeline extends PlaybackTimeline {
    public final MediaEntry window;

    public SingleTimeline(MediaEntry mediaItem) {
        this.window = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Matches the placeholder uid by reference; any other object gives -1.
        return obj == PlaceholderTimeline.placeholderUid ? 0 : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean setIds) {
        // Ids are filled only when setIds is true; otherwise both are cleared to null.
        Integer num = setIds ? Integer.valueOf(0) : null;
        Object obj = setIds ? PlaceholderTimeline.placeholderUid : null;
        AdPlaybackInfo none = AdPlaybackInfo.NONE;
        period.id = num;
        period.uid = obj;
        period.windowIndex = 0;
        // unset duration
        period.durationUs = -9223372036854775807L;
        period.positionInWindowUs = 0L;
        period.adPlaybackState = none;
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return PlaceholderTimeline.placeholderUid;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow outWindow, long j) {
        Object windowUid = TimelineWindow.DEFAULT_UID;
        // Both ends of the window are passed as 0 and the unset sentinel, so no duration is known
        // yet.
        outWindow.reset(this.window, false, true, null, 0L, -9223372036854775807L);
        outWindow.isLoading = true;
        return outWindow;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
