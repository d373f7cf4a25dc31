/*
 * Base for replay event handlers that can report changes to the recorder they are attached to.
 */
package app.core;

public abstract class ReplayTarget {
    public io.sentry.android.replay.o replayRecorder;

    public abstract void handle(ReplayEvent event);

    public ReplayTargetOwner getReplayRecorder() {
        return this.replayRecorder;
    }

    /**
     * Does nothing while no recorder is set; otherwise it tells the recorder that this target
     * changed.
     */
    public final void notifyOwner() {
        ReplayTargetOwner owner = this.getReplayRecorder();
        if (owner != null) {
            owner.onTargetChanged(this);
        }
    }

    public void setReplayRecorder(io.sentry.android.replay.o value) {
        this.replayRecorder = value;
    }
}
