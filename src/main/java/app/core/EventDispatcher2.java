package app.core;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends one event to every registered listener, each through the handler it was registered with.
 */
public final class EventDispatcher2 {
    public final CopyOnWriteArrayList listeners;
    public final int eventType;
    public final PeriodId dispatcher;

    public EventDispatcher2(CopyOnWriteArrayList copyOnWriteArrayList, int i, PeriodId periodId) {
        this.listeners = copyOnWriteArrayList;
        this.eventType = i;
        this.dispatcher = periodId;
    }

    public void dispatch(DispatchEvent event) {
        // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed during
        // dispatch do not disturb the loop.
        for (Iterator it = this.listeners.iterator(); it.hasNext(); ) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            // postOrRun receives each listener's own handler, and each listener gets its own
            // runnable.
            HandlerUtils.postOrRun(entry.handler, new DispatchRunnable(7, event, entry.listener));
        }
    }
}
