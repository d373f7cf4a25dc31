// Restart block of ControlCardUi.PercentOption: the runtime calls it to recompose that function with the same arguments.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Captures one PercentOption call, including its modifier and click callback, so a replay draws
 * the same icon, label and enabled state at the same scale.
 */
public final class PercentUpdate implements ComposeContentAction {
    public final ImageVector icon;
    public final String description;
    public final boolean enabled;
    public final float scale;
    public final Modifier modifier;
    public final ClearCallback onClick;
    public final int changed;

    public PercentUpdate(ImageVector icon, String description, boolean enabled, float scale, Modifier modifier, ClearCallback onClick, int changed) {
        this.icon = icon;
        this.description = description;
        this.enabled = enabled;
        this.scale = scale;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Only the composer argument is used; the Integer second argument is unboxed and ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // As in the other restart blocks, bit 0 is set on the stored flags first: 0b0100 is passed
        // as 0b0101.
        ControlCardUi.PercentOption(this.icon, this.description, this.enabled, this.scale, this.modifier, this.onClick, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
