package app.core;

import java.util.ArrayList;

public final class SetCollector extends ScreenshotCapturer {
    /**
     * Zero int arguments and one object argument; capture reads that object as args.get(0).
     */
    public static final SetCollector DEFAULT = new SetCollector(0, 1, 1);

    @Override
    public final void capture(OperationArgs args, NodeApplier applier, SlotEditor slots, io.sentry.android.replay.screenshot.e state, RememberTracker tracker) {
        InitMarker marker = (InitMarker) args.get(0);
        RippleStateMap map = (RippleStateMap) state.i;
        // If there is no map, or no entry for the marker, state is left untouched.
        DisposableSet value = map != null ? (DisposableSet) map.get(marker) : null;
        if (value != null) {
            // The current stack is pushed onto a list created on first use, then replaced by the
            // set's pending stack.
            ArrayList arrayList = (ArrayList) state.j;
            if (arrayList == null) {
                arrayList = new ArrayList();
                state.j = arrayList;
            }
            arrayList.add((NodeStack) state.e);
            state.e = value.pending;
        }
    }

    public SetCollector(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
