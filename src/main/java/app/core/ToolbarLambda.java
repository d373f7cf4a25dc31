/*
 * Composable lambda that calls material3's Slider with its fields in this order: value,
 * onValueChange, modifier, enabled, value range, steps, onValueChangeFinished, colors and
 * interaction source. p1 is only unboxed and never used, and the changed flags come from the
 * captured changedFlags.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ToolbarLambda extends LambdaBase implements ComposeContentAction {
    public final BR onClick;
    public final float width;
    public final Modifier shape;
    public final boolean visible;
    public final FloatRangeBounds colors;
    public final int count;
    public final AR icon;
    public final androidx.compose.material3.SliderColors items;
    public final androidx.compose.foundation.interaction.MutableInteractionSource shadow;
    public final int changedFlags;
    public final int defaultFlags;

    public ToolbarLambda(float width, BR onClick, Modifier shape, boolean visible,
            FloatRangeBounds colors, int count, AR icon, androidx.compose.material3.SliderColors items,
            androidx.compose.foundation.interaction.MutableInteractionSource shadow, int changedFlags, int defaultFlags) {
        // Arity 2, matching invoke's composer and changed-flags arguments.
        super(2);
        this.width = width;
        this.onClick = onClick;
        this.shape = shape;
        this.visible = visible;
        this.colors = colors;
        this.count = count;
        this.icon = icon;
        this.items = items;
        this.shadow = shadow;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public Object invoke(Object p, Object p1) {
        UiComposer composer = UiComposer.of(p);
        ((Number) p1).intValue();
        // icon must be a Function0, or the cast throws ClassCastException. changedFlags | 1 sets
        // the low bit before mixBits. defaultFlags is passed as Slider's defaults mask, which
        // marks the parameters that take Slider's own defaults.
        androidx.compose.material3.SliderKt.Slider(this.width, this.onClick, this.shape, this.visible, this.colors, this.count, (kotlin.jvm.functions.Function0) this.icon, this.items, this.shadow, composer, CommonUtilsKt.mixBits(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
