// Restart block of SpoolScreensKt.drawSubtitleRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SubtitleRowUpdate implements ComposeContentAction {
    public final String label;
    public final String value;
    public final long color;
    public final boolean compact;
    public final Modifier modifier;
    /**
     * The changed flags from the call this block restarts; invoke sets bit 0 on them and passes
     * the result through CommonUtilsKt.updateChangedFlags instead of reusing them as stored.
     */
    public final int changed;

    public SubtitleRowUpdate(String label, String value, long color, boolean compact, Modifier modifier, int changed) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.compact = compact;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The second argument is only cast and unboxed, so anything but an Integer throws
     * ClassCastException; its value never reaches drawSubtitleRow.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        SpoolScreensKt.drawSubtitleRow(this.label, this.value, this.color, this.compact, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
