/*
 * Restart lambda that re-runs ScreenContent.render with the arguments captured at construction and
 * the composer passed in. The second argument is read as a number but its value is not used.
 * changedFlags is ORed with 1 and passed through mixBits, while changedFlagsSecond is passed on as
 * stored.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class PrinterScreenUpdate extends LambdaBase implements BinaryFunction {
    public final ScreenContent content;
    public final EventChannelHolder state;
    public final Modifier modifier;
    public final ScreenStyle sizeDelegate;
    public final boolean enabled;
    public final long timestamp;
    public final int changedFlags;
    public final int changedFlagsSecond;

    public PrinterScreenUpdate(ScreenContent content, EventChannelHolder state, Modifier modifier, ScreenStyle sizeDelegate, boolean enabled, long timestamp, int changedFlags, int changedFlagsSecond) {
        super(2);
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.sizeDelegate = sizeDelegate;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.changedFlags = changedFlags;
        this.changedFlagsSecond = changedFlagsSecond;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = UiComposer.of(p0);
        ((Number) p1).intValue();
        int flags = CommonUtilsKt.mixBits(this.changedFlags | 0x1);
        this.content.render(this.state, this.modifier, this.sizeDelegate, this.enabled, this.timestamp, composer, flags, this.changedFlagsSecond);
        return UnitValue.INSTANCE;
    }
}
