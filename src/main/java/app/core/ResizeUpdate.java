// Restart block of ControlCardUi.ResizeCardHandle: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Keeps every argument of ResizeCardHandle so that invoke can repeat the call unchanged with the
 * composer the runtime supplies.
 */
public final class ResizeUpdate implements ComposeContentAction {
    public final Modifier modifier;
    public final float scale;
    public final boolean active;
    /**
     * The callbacks go through in the order start, drag, end, cancel. Only onDrag is a ClearTask,
     * whose invoke takes one value.
     */
    public final ClearCallback onDragStart;
    public final ClearTask onDrag;
    public final ClearCallback onDragEnd;
    public final ClearCallback onDragCancel;
    /**
     * These are the caller's changed flags; invoke sets bit 0 on them before updateChangedFlags.
     */
    public final int changed;

    public ResizeUpdate(Modifier modifier, float scale, boolean active, ClearCallback onDragStart, ClearTask onDrag, ClearCallback onDragEnd, ClearCallback onDragCancel, int changed) {
        this.modifier = modifier;
        this.scale = scale;
        this.active = active;
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.ResizeCardHandle(this.modifier, this.scale, this.active, this.onDragStart, this.onDrag, this.onDragEnd, this.onDragCancel, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
