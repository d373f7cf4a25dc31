/*
 * Android drag listener that wraps each DragEvent in an EventRef and routes it by action to
 * dragNode, a GH built in the constructor. Drag start and drag end each run a traversal action on
 * dragNode. Each action is passed on through Appender.o only when its first call returns
 * H01.ContinueTraversal. Drag start also hands the event to every entry of dragTargets, and drag
 * end empties that list. Only the start and drop cases can return true to the platform.
 */
package app.core;

import android.view.DragEvent;
import android.view.View;
import kotlin.jvm.internal.Ref;

/// Forwards drag events from the view to the drag node and the registered drag targets.
public final class DragHandler implements View.OnDragListener, EH {
    public final GH dragNode;

    public final ObjectArrayHolder dragTargets;

    public final ListenerKeyWrapper dragSession;

    public DragHandler() {
        GH n = new GH();
        n.w = 0;
        dragNode = n;
        dragTargets = new ObjectArrayHolder(0);
        dragSession = new ListenerKeyWrapper(this);
    }

    @Override
    public final boolean onDrag(final View view, final DragEvent event) {
        final EventRef inputEvent = new EventRef(10, event);
        final int action = event.getAction();
        GH n = dragNode;
        switch (action) {
            // Android keeps delivering this drag to the view only if ACTION_DRAG_STARTED returns
            // true. Here the returned value is didHandle, read before the targets are notified, so
            // the targets cannot change it.
            case android.view.DragEvent.ACTION_DRAG_STARTED -> {
                Ref.BooleanRef didHandle = new Ref.BooleanRef();
                DragTraversalAction dragTraversalAction = new DragTraversalAction(
                    inputEvent,
                    n,
                    didHandle
                );
                if (dragTraversalAction.a(n) == H01.ContinueTraversal) {
                    Appender.o(n, dragTraversalAction);
                }
                boolean result = didHandle.element;
                ReadOnlyListIterator targets = new ReadOnlyListIterator(dragTargets);
                while (targets.hasNext()) {
                    ((GH) targets.next()).v0(inputEvent);
                }
                return result;
            }
            case android.view.DragEvent.ACTION_DRAG_ENTERED ->
                n.s0(inputEvent);
            case android.view.DragEvent.ACTION_DRAG_LOCATION ->
                n.u0(inputEvent);
            // Android reports the value returned here to the drag's source as the drop result in
            // ACTION_DRAG_ENDED.
            case android.view.DragEvent.ACTION_DROP -> {
                return n.r0(inputEvent);
            }
            case android.view.DragEvent.ACTION_DRAG_EXITED ->
                n.t0(inputEvent);
            case android.view.DragEvent.ACTION_DRAG_ENDED -> {
                io.sentry.android.replay.o replayMotionEventPropagator = new io.sentry.android.replay.o(14, inputEvent);
                if (replayMotionEventPropagator.a(n) == H01.ContinueTraversal) {
                    Appender.o(n, replayMotionEventPropagator);
                }
                // The list is emptied only here, so entries gathered during this drag do not carry
                // over to the next one.
                dragTargets.clear();
            }
        }
        return false;
    }
}
