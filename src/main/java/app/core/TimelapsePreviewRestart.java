// Restart block of WorkbenchComposablesKt.TimelapsePreview: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the four arguments TimelapsePreview was called with; invoke replays them, in the same
 * order, on the composer the runtime passes in.
 */
public final class TimelapsePreviewRestart implements ComposeContentAction {
    public final String imageUrl;
    public final long placeholderColor;
    public final Modifier modifier;
    public final int changed;

    public TimelapsePreviewRestart(String imageUrl, long placeholderColor, Modifier modifier, int changed) {
        this.imageUrl = imageUrl;
        this.placeholderColor = placeholderColor;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // ORing 1 into the stored flags sets the low bit, which Compose's changed flags use to
        // force a run, so the replay draws the preview instead of skipping it.
        WorkbenchComposablesKt.TimelapsePreview(this.imageUrl, this.placeholderColor, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
