/*
 * Reads slot 1 of sr as a table and slot 0 as a location reference. It passes the table, together
 * with table.a(locationRef), to writer.aa, between calls to writer.d() and writer.k().
 */
package app.core;

public final class PaintStep extends ScreenshotCapturer {
    public static final PaintStep DEFAULT = new PaintStep(0, 2, 1);

    public PaintStep(int width, int height, int type) {
        super(width, height, type);
    }

    @Override
    public final void capture(SR sr, Wd applier, rO0 writer, io.sentry.android.replay.screenshot.e recorder, Ll0 listener) {
        oO0 table = (oO0) sr.c(1);
        LocationRef locationRef = (LocationRef) sr.c(0);
        writer.d();
        // A missing location in slot 0 throws NullPointerException here, before the table is
        // queried.
        locationRef.getClass();
        writer.aa(table, table.a(locationRef));
        writer.k();
    }
}
