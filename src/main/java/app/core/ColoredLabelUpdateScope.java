/*
 * Holds one header label's text, two colours and highlight flag, so that i() can draw it again
 * with whatever composer it is handed.
 */
package app.core;

import kotlin.Unit;

/**
 * Re-invokes SpoolScreensKt.drawHeaderText with the captured text and colors.
 */
public final class ColoredLabelUpdateScope implements FR {
    public final String text;
    public final long color;
    public final long backgroundColor;
    public final boolean highlighted;

    /**
     * The changed argument is not stored; i() passes Mo.B(1) whatever value was given here.
     */
    public ColoredLabelUpdateScope(String text, long color, long backgroundColor, boolean highlighted, int changed) {
        this.text = text;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.highlighted = highlighted;
    }

    @Override
    public final Object i(Object composerArg, Object forceArg) {
        UiComposer composer = UiComposer.of(composerArg);
        ((Integer)forceArg).intValue();
        int updatedChanged = Mo.B(1);
        SpoolScreensKt.drawHeaderText(this.text, this.color, this.backgroundColor, this.highlighted, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
