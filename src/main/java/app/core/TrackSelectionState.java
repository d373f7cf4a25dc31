/*
 * Per-selection record that follows one window and optional media period across timeline changes
 * and decides whether a later playback event should be taken. advance remaps the stored window
 * index when the timeline is replaced, using the tracker's shared scratch objects, and
 * acceptsCandidate compares an event's period id with the stored sequence, period and group
 * position.
 */
package app.core;

public final class TrackSelectionState {
   public boolean any;
   public boolean enabled;
   public final SelectionTracker tracker;
   public final String id;
    public int index;
    public long resolvedIndex;
    public PeriodId mediaPeriodId;

    public TrackSelectionState(SelectionTracker tracker, String id, int index, PeriodId mediaPeriodId) {
        super();
        this.tracker = tracker;
        this.id = id;
        this.index = index;
        // -1 marks that no period id was given; acceptsCandidate then rejects every event that has
        // a period id.
        this.resolvedIndex = mediaPeriodId == null ? -1L : mediaPeriodId.sequence;
        // Only grouped period ids are kept for the finer ordering checks.
        if (mediaPeriodId != null && mediaPeriodId.isGrouped()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }

    // Maps the index from the old timeline onto the new one; returns whether this state is still valid there.
    public final boolean advance(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        int windowIndex = this.index;
        // Scans the old window's periods from currentIndex to playlistIndex and takes the window
        // of the first one whose uid still exists in the new timeline; none found leaves -1.
        if (windowIndex < oldTimeline.windowCount()) {
          oldTimeline.fillWindow(windowIndex, tracker.scratchInfo);
          PlaybackInfo window = tracker.scratchInfo;
          int periodIndex = window.currentIndex;
          windowIndex = -1;
          while (true) {
            if (periodIndex > window.playlistIndex) {
               break;
            }

            Object uid = oldTimeline.periodUid(periodIndex);
            int newIndex = newTimeline.indexOf(uid);
            if (newIndex != -1) {
               Window period = newTimeline.fillPeriod(newIndex, tracker.scratchPeriod, false);
               windowIndex = period.windowIndex;
               break;
            }

            periodIndex++;
          }
        } else if (windowIndex >= newTimeline.windowCount()) {
               windowIndex = -1;
        }

         this.index = windowIndex;
         if (windowIndex == -1) {
            return false;
         } else {
            // A kept period id must also still exist in the new timeline for the state to stay
            // valid.
            return this.mediaPeriodId == null || newTimeline.indexOf(this.mediaPeriodId.uid) != -1;
         }
    }

    public final boolean acceptsCandidate(PlaybackEvent period) {
        PeriodId candidateId = period.periodId;
        if (candidateId == null) {
           if (this.index == period.windowIndex) {
              return false;
           }
        } else {
           if (this.resolvedIndex == -1L) {
              return false;
           }
           // Events with a later sequence are accepted at once; equal or earlier ones need the
           // period and group checks below.
           if (candidateId.sequence <= this.resolvedIndex) {
              PeriodId mediaPeriodId = this.mediaPeriodId;
              if (mediaPeriodId == null) {
                 return false;
              }
              MediaTimeline newTimeline = period.timeline;
              int newPeriodIndex = newTimeline.indexOf(candidateId.uid);
              int oldPeriodIndex = newTimeline.indexOf(mediaPeriodId.uid);
              if (candidateId.sequence < mediaPeriodId.sequence || newPeriodIndex < oldPeriodIndex) {
                 return false;
              }
              if (newPeriodIndex <= oldPeriodIndex) {
                 int oldGroupIndex = mediaPeriodId.groupIndex;
                 if (candidateId.isGrouped()) {
                    int newGroupIndex = candidateId.groupIndex;
                    // Example: stored group 2, index 1; a candidate in group 2 with index 2
                    // passes, one with index 1 or in group 1 is rejected.
                    if (newGroupIndex <= oldGroupIndex) {
                       if (newGroupIndex != oldGroupIndex) {
                          return false;
                       }
                       if (candidateId.indexInGroup <= mediaPeriodId.indexInGroup) {
                          return false;
                       }
                    }
                 } else {
                    int nextGroupIndex = candidateId.nextGroupIndex;
                    if (nextGroupIndex != -1 && nextGroupIndex <= oldGroupIndex) {
                       return false;
                    }
                 }
              }
           }
        }
        return true;
    }
}
