/*
 * Screenshot capture step whose capture queues a DispatchFunction5 wrapping the screenshot at the
 * commands' current cursor and then commits; DEFAULT is a shared instance built with 0, 0 and 3.
 */
package app.core;

public final class ReplayScreenshotStrategy2 extends ScreenshotCapturer {
    public static final ReplayScreenshotStrategy2 DEFAULT;

    @Override
    public final void capture(CaptureTarget target, CaptureFrame frame, CaptureCommands commands, io.sentry.android.replay.screenshot.e screenshot, ListLookup lookup) {
        commands.enqueue(commands.cursor, new DispatchFunction5(5, screenshot));
        commands.commit();
    }

    static {
        DEFAULT = new ReplayScreenshotStrategy2(0, 0, 3);
    }

    public ReplayScreenshotStrategy2(int scalePercent, int bitmapQuality, int captureLimit) {
        super(scalePercent, bitmapQuality, captureLimit);
    }

}
