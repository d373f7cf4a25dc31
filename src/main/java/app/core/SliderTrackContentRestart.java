// Restart block of SliderCore.SliderTrackContent: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the captured arguments of one SliderCore.SliderTrackContent call and replays them in the
 * same order. The interaction source and the thumb and track contents are the same object
 * references, not rebuilt.
 */
public final class SliderTrackContentRestart implements ComposeContentAction {
    public final iO0 state;
    public final Modifier modifier;
    public final boolean enabled;
    public final NN0 buttonColors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder;
    public final ComposableContent2 thumb;
    public final ComposableContent2 track;
    public final int changed;

    public SliderTrackContentRestart(iO0 state, Modifier modifier, boolean enabled, NN0 buttonColors, androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder, ComposableContent2 thumb, ComposableContent2 track, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.buttonColors = buttonColors;
        this.eventChannelHolder = eventChannelHolder;
        this.thumb = thumb;
        this.track = track;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The runtime's first argument becomes the composer for this rerun; the composer from the
        // earlier call is not kept.
        UiComposer composer = UiComposer.of(obj);
        // Only bit 0 is added to changed (changed | 1, so 4 becomes 5) before updateChangedFlags,
        // which marks the call to recompose instead of skipping.
        SliderCore.SliderTrackContent(this.state, this.modifier, this.enabled, this.buttonColors, this.eventChannelHolder, this.thumb, this.track, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
