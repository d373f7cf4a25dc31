/*
 * FrameScheduler that feeds one pointer's movement into a DragState. schedule stores the listener
 * and start offset and dispatches a start event. seek adds deltas to pending and moves them into
 * accumulated once DragState.update accepts them. pause and onCancel cancel the fling tracker.
 * Each step requires PointerGuard to report the pointer as active, and schedule and seek also need
 * the scope's coordinates to be attached.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class TimedDragHandler implements FrameScheduler {
    public final PointerScope scope;
    public final DragState state;
    public final long pointerId;

    public TimedDragHandler(PointerScope pointerScope, DragState obj, long j) {
        this.scope = pointerScope;
        this.state = obj;
        this.pointerId = j;
        this.accumulated = 0L;
        this.pending = 0L;
        // listener stays Listeners.EMPTY until schedule replaces it.
        this.listener = Listeners.EMPTY;
    }

    @Override
    public final void schedule(long offset, Listener listener) {
        // The listener is stored even when the coordinates turn out to be detached and schedule
        // returns early.
        this.listener = listener;
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.scope.current();
        DragState dragState = state;
        if (layoutCoordinates != null) {
            if (!layoutCoordinates.isAttached()) {
                return;
            }
            Listener listener2 = this.listener;
            EventDispatcher eventDispatcher = dragState.dispatcher;
            if (eventDispatcher != null) {
                eventDispatcher.dispatch(Boolean.TRUE, layoutCoordinates, new PackedOffset(offset), listener2);
            }
            // Only reached with attached coordinates; when the coordinates are null, accumulated
            // keeps its old value.
            this.accumulated = offset;
        }
        if (PointerGuard.isActive(dragState, pointerId)) {
            this.pending = 0L;
            return;
        }
    }

    @Override
    public final void pause() {
        DragState dragState = state;
        if (PointerGuard.isActive(dragState, pointerId)) {
            FlingTracker flingTracker = dragState.flingTracker;
            if (flingTracker != null) {
                flingTracker.cancel();
            }
        }
    }

    /**
     * resume and stop take no action.
     */
    @Override
    public final void resume() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void seek(long delta) {
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.scope.current();
        if (layoutCoordinates == null || !layoutCoordinates.isAttached()) {
            return;
        }
        DragState dragState = state;
        if (PointerGuard.isActive(dragState, pointerId)) {
            // Rejected deltas stay in pending and add up. Example: accumulated A with deltas d1
            // and then d2, where the first update is rejected, makes the next update target
            // A+d1+d2.
            long j2 = this.pending = PackedOffset.plus(this.pending, delta);
            long j3 = this.accumulated;
            long j4 = PackedOffset.plus(j3, j2);
            if (dragState.update(layoutCoordinates, j4, j3, this.listener, true)) {
                this.accumulated = j4;
                this.pending = 0L;
            }
        }
    }

    @Override
    public final void onCancel() {
        DragState dragState = state;
        if (PointerGuard.isActive(dragState, pointerId)) {
            FlingTracker flingTracker = dragState.flingTracker;
            if (flingTracker != null) {
                flingTracker.cancel();
            }
        }
    }

    public long accumulated;
    public long pending;
    public Listener listener;

}
