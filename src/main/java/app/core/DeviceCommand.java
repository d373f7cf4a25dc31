/*
 * Compact content action that redraws either a thumbnail or a progress bar from stored arguments,
 * chosen by the constructor used. Both paths mix the stored changed flags with bit 1 and pass the
 * stored defaults mask unchanged.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeviceCommand implements ComposeContentAction {
    /**
     * Set to 0 by the String constructor and to 1 by the Double constructor; any value other than
     * 0 takes the progress-bar path.
     */
    public final int variant;
    /**
     * Holds the String for the thumbnail or the Double for the progress bar, and is cast back
     * according to variant.
     */
    public final Object value;
    public final Modifier modifier;
    public final float size;
    public final int changed;
    public final int defaults;

    public DeviceCommand(String text, Modifier modifier, float size, int changed, int defaults) {
        this.variant = 0;
        this.value = text;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    public DeviceCommand(Double number, float size, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.value = number;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // OR-ing with 1 sets the lowest bit before mixing, so a stored changed of 0
                // becomes mixBits(1).
                int changedFlags = CommonUtilsKt.mixBits(this.changed | 1);
                Config.drawThumbnail((String) this.value, this.modifier, this.size, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                int changedFlags2 = CommonUtilsKt.mixBits(this.changed | 1);
                Modifier modifier = this.modifier;
                int defaults = this.defaults;
                // The Double is passed through unchecked, so a null progress value reaches
                // Config.progressBar as it is.
                Config.progressBar((Double) this.value, this.size, modifier, composer2, changedFlags2, defaults);
                return Unit.INSTANCE;
        }
    }
}
