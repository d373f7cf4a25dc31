// Restart block of SliderCore.SliderTrack (material3's Slider, called directly): the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Captured arguments of one Slider call: fourteen fields, made up of eleven parameters, two
 * changed-flag words and a defaults mask. They are replayed in the constructor's order.
 */
public final class SliderTrackRestart implements ComposeContentAction {
    public final float value;
    public final BR onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final AR valueProvider;
    public final androidx.compose.material3.SliderColors buttonColors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder;
    public final int steps;
    public final ComposableContent2 thumb;
    public final ComposableContent2 track;
    public final FloatRangeBounds animationSpec;
    public final int changed;
    public final int changed1;
    /**
     * Bitmask that tells Slider which parameters to replace with their defaults. It is passed back
     * untouched, so a parameter defaulted in the first call is defaulted again.
     */
    public final int defaults;

    public SliderTrackRestart(float value, BR onValueChange, Modifier modifier, boolean enabled, AR valueProvider, androidx.compose.material3.SliderColors buttonColors, androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder, int steps, ComposableContent2 thumb, ComposableContent2 track, FloatRangeBounds animationSpec, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueProvider = valueProvider;
        this.buttonColors = buttonColors;
        this.eventChannelHolder = eventChannelHolder;
        this.steps = steps;
        this.thumb = thumb;
        this.track = track;
        this.animationSpec = animationSpec;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // valueProvider, thumb and track are stored under the app's own types and cast here to
        // Kotlin function types. An object that does not implement Function0 or Function3 fails
        // with ClassCastException at recomposition. Only the first flags word gets bit 0 (changed
        // | 1, for example 8 to 9) to force the rerun; changed1 goes through updateChangedFlags
        // without it.
        androidx.compose.material3.SliderKt.Slider(this.value, this.onValueChange, this.modifier, this.enabled, (kotlin.jvm.functions.Function0) this.valueProvider, this.buttonColors, this.eventChannelHolder, this.steps, (kotlin.jvm.functions.Function3) this.thumb, (kotlin.jvm.functions.Function3) this.track, this.animationSpec, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), CommonUtilsKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
