/*
 * Implements a ScreenshotCapturer operation that takes a ClearCallback from the first operation
 * argument. It pushes that callback onto the NodeStack held in the receiver's g field. The shared
 * DEFAULT instance passes 0, 1 and 1 to the superclass.
 */
package app.core;

public final class ScreenshotReplayCapturer extends ScreenshotCapturer {
    public static final ScreenshotReplayCapturer DEFAULT = new ScreenshotReplayCapturer(0, 1, 1);

    @Override
    public final void capture(
            OperationArgs args,
            TargetApplier applier,
            SlotEditor slots,
            io.sentry.android.replay.screenshot.e receiver,
            RememberTracker tracker
    ) {
        ClearCallback callback = (ClearCallback) args.get(0);
        NodeStack nodeStack = (NodeStack) receiver.g;
        nodeStack.push(callback);
    }

    public ScreenshotReplayCapturer(int first, int second, int third) {
        super(first, second, third);
    }
}
