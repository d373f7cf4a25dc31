/*
 * Base for screenshot capturers of a fixed width and height. Subclasses implement capture, may
 * supply an overlay (none by default), and print as their simple class name.
 */
package app.core;

public abstract class ScreenshotCapturer {
    public final int width;
    public final int height;

    public ScreenshotCapturer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ScreenshotCapturer(int width, int height, int mask) {
        // Bit 1 of mask sets width to 0 and bit 2 sets height to 0.
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
    }

    public abstract void capture(ScreenContext context, CaptureConfig config, RenderTarget target, io.sentry.android.replay.screenshot.e screenshot, ListLookup lookup);

    public LocationRef overlayFor(ScreenContext context) {
        return null;
    }

    @Override
    public final String toString() {
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // A class with no simple name, such as an anonymous one, prints as an empty string.
        return name == null ? "" : name;
    }
}
