/*
 * Redraws the extruder controls by calling ExtruderControlsKt.extruderControls again with the ten
 * values captured at construction, using the composer taken from i()'s argument.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ExtruderControlsUpdateScope implements FR {
    public final ControlUiState state;
    public final PrinterController controller;
    public final SendCallback sendCallback;
    public final float itemWidth;
    public final float itemHeight;
    public final float spacing;
    public final AR onAction;
    public final BR onChange;
    public final Modifier modifier;
    /**
     * changed keeps the caller's flags so that each later i() call can pass them on.
     */
    public final int changed;

    public ExtruderControlsUpdateScope(ControlUiState state, PrinterController controller, SendCallback sendCallback, float itemWidth, float itemHeight, float spacing, AR onAction, BR onChange, Modifier modifier, int changed) {
        this.state = state;
        this.controller = controller;
        this.sendCallback = sendCallback;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.onAction = onAction;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object forceArg) {
        UiComposer composer = UiComposer.of(composerArg);
        ((Integer)forceArg).intValue();
        // Bit 1 is OR-ed into the stored changed before Mo.B, e.g. a stored 0x30 becomes 0x31; all
        // other bits pass on as captured.
        int updatedChanged = Mo.B(this.changed | 1);
        ExtruderControlsKt.extruderControls(this.state, this.controller, this.sendCallback, this.itemWidth, this.itemHeight, this.spacing, this.onAction, this.onChange, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
