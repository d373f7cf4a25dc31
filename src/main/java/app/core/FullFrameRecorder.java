/*
 * A ScreenshotCapturer whose capture uses only the canvas and frame: it calls drainUntil with 0
 * and then commits the canvas. A shared instance is built with 0, 0, 3.
 */
package app.core;

public final class FullFrameRecorder extends ScreenshotCapturer {
    public static final FullFrameRecorder instance = new FullFrameRecorder(0, 0, 3);

    @Override
    public final void capture(ReplayNode node, ReplayFrame frame, ReplayCanvas canvas, io.sentry.android.replay.screenshot.e options, ListLookup lookup) {
        ImageUtils.drainUntil(canvas, frame, 0);
        canvas.commit();
    }

    public FullFrameRecorder(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
