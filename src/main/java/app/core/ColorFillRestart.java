// Restart block of WorkbenchComposablesKt.FileSizeText, WorkbenchComposablesKt.ProgressFill: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Serves as the restart block for two composables that share the same (color, modifier) signature;
 * kind selects which one is rerun.
 */
public final class ColorFillRestart implements ComposeContentAction {
    public final long placeholderColor;
    public final Modifier modifier;
    public final int changed;
    /**
     * A kind of 0 reruns FileSizeText, and any other value reruns ProgressFill.
     */
    public final int kind;

    public ColorFillRestart(long placeholderColor, Modifier modifier, int changed, int kind) {
        this.placeholderColor = placeholderColor;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 0:
                // In both branches, bit 0 of the mask is forced so the function recomposes rather
                // than skipping.
                WorkbenchComposablesKt.FileSizeText(this.placeholderColor, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                WorkbenchComposablesKt.ProgressFill(this.placeholderColor, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
