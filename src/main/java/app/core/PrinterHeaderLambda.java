/*
 * A composable lambda that captures an open-file button's size, modifier, enabled flag and click
 * handler, and draws it with ComposeHelpers.OpenFileButton when it is invoked with a composer.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PrinterHeaderLambda implements ComposeContentAction {
    public final float $width;
    public final float $height;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final ValueProvider $onClick;

    public PrinterHeaderLambda(float width, float height, Modifier modifier, boolean enabled, ValueProvider onClick, int changed) {
        this.$width = width;
        this.$height = height;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // Change flags come from mixBits(1) on every call, not from the second argument, which is
        // only checked to be an Integer.
        int changedFlags = CommonUtilsKt.mixBits(1);
        boolean enabled = this.$enabled;
        ValueProvider onClick = this.$onClick;
        ComposeHelpers.OpenFileButton(this.$width, this.$height, this.$modifier, enabled, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
