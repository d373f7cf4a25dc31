// Restart block of SliderCore.Slider: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class YN0 implements ComposeContentAction {
    public final float value;
    public final BR onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Jp animationSpec;
    public final int steps;
    public final AR valueProvider;
    public final NN0 buttonColors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder;
    public final int changed;
    public final int defaults;

    public YN0(float value, BR onValueChange, Modifier modifier, boolean enabled, Jp animationSpec, int steps, AR valueProvider, NN0 buttonColors, androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.animationSpec = animationSpec;
        this.steps = steps;
        this.valueProvider = valueProvider;
        this.buttonColors = buttonColors;
        this.eventChannelHolder = eventChannelHolder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        SliderCore.Slider(this.value, this.onValueChange, this.modifier, this.enabled, this.animationSpec, this.steps, this.valueProvider, this.buttonColors, this.eventChannelHolder, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
