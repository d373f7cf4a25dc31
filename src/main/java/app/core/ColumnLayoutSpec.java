/*
 * Defines a capture step whose shared DEFAULT instance uses (3, 0, 2); it forwards the first three
 * operands, in order, to writer.apply and ignores the node, screenshot and state.
 */
package app.core;

public final class ColumnLayoutSpec extends ScreenshotCapturer {
    public static final ColumnLayoutSpec DEFAULT = new ColumnLayoutSpec(3, 0, 2);

    public ColumnLayoutSpec(int n, int p, int q) {
        super(n, p, q);
    }

    // 把前三个操作数原样交给 writer
    @Override
    public final void capture(Operands operands, CommandWriter writer, ParentNode parentNode,
            io.sentry.android.replay.screenshot.e screenshot, CaptureState state) {
        writer.apply(
                operands.get(0),
                operands.get(1),
                operands.get(2)
        );
    }
}
