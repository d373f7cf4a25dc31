/*
 * Registers a set of entries for the capture's root node. The set read from captureResult is
 * wrapped in a DisposableSet, which is stored in a RippleStateMap under node 0 of the session and
 * pushed onto captureResult's NodeStack as a MaskRegionEntry.
 */
package app.core;

import java.util.Set;

public final class MaskingRegionsHandler extends ScreenshotCapturer {

    public static final MaskingRegionsHandler DEFAULT = new MaskingRegionsHandler(0, 1, 1);

    @Override
    public final void capture(CaptureSession captureStrategy, CaptureConfig config, CaptureTarget captureTarget, io.sentry.android.replay.screenshot.e captureResult, ListLookup screenshot) {
        StateObserverNode cachedRootNode = (StateObserverNode) captureStrategy.getNode(0);
        Set set = (Set) captureResult.a_3;
        // Without a set the capture adds nothing, so the map and the stack stay as they were.
        if (set == null) {
            return;
        }
        DisposableSet disposableHandleSet = new DisposableSet(set);
        RippleStateMap rippleStateMap = (RippleStateMap) captureResult.i;
        // The map is made on first use and stored back on the result, so later captures on the
        // same result share it.
        if (rippleStateMap == null) {
            long[] emptyArray = EmptyArrays.EMPTY;
            rippleStateMap = new RippleStateMap();
            captureResult.i = rippleStateMap;
        }
        rippleStateMap.put(cachedRootNode, disposableHandleSet);
        ((NodeStack) captureResult.e).push(new MaskRegionEntry(disposableHandleSet, -1));
    }

    public MaskingRegionsHandler(int kind, int start, int end) {
        super(kind, start, end);
    }
}
