/*
 * A singleton capture step. It reads source.peek(0) as a Screenshot, pushes it onto the frame
 * builder's NodeStack, and adds the same screenshot to the builder's NodeRegistry.
 */
package app.core;

public final class ReplayScreenshotStrategy extends ScreenshotCapturer {

    public static final ReplayScreenshotStrategy INSTANCE = new ReplayScreenshotStrategy(0, 1, 1);

    public ReplayScreenshotStrategy(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void capture(RecorderSource source, CaptureOptions options, RenderSurface surface, io.sentry.android.replay.screenshot.e frameBuilder, ListenerHolder finalizer) {
        Screenshot screenshot = (Screenshot) source.peek(0);
        ((NodeStack) frameBuilder.e).push(screenshot);
        ((NodeRegistry) frameBuilder.d).add(screenshot);
    }
}
