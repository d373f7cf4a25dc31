/*
 * Collects frame events for one recorder context, adding one event per recorded step while the
 * context has a session.
 */
package app.core;

import java.util.ArrayList;

public final class FrameEventCollector {
    public final int index;
    public final ArrayList items;
    public final FrameRecorder context;

    public FrameEventCollector(FrameRecorder context, int index) {
        this.context = context;
        this.index = index;
        this.items = new ArrayList();
    }

    public final void recordFrame(int step) {
        io.sentry.M2 deckName = this.context.session;
        // Without a session there is nothing to attach the frame to, so the step is dropped.
        if (deckName == null) {
            return;
        }
        ArrayList createdAt = this.items;
        boolean listRefs = deckName.j instanceof RecordedFrame;
        StateHolder7 node = this.context.cache;
        createdAt.add(new FrameEvent(deckName, step, node, null));
    }
}
