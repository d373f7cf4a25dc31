/*
 * Holds the arguments for one nozzle item render and passes them back to renderNozzleItem each
 * time the composer invokes it, so recomposition sees the same inputs.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeContent implements ComposeContentAction {
    public final SyncRequest modifier;
    public final long value;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;
    public final SettingsContent colors;
    public final Modifier shape;
    public final int flags;

    public ComposeContent(SyncRequest modifier, long value, boolean enabled, boolean readOnly, boolean visible, SettingsContent colors, Modifier shape, int flags) {
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.colors = colors;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        UiComposer composer = UiComposer.of(composerValue);
        ((Integer)changedValue).getClass();
        // The incoming changed argument is only type-checked by the cast above, and its value is
        // ignored. The mask passed on is built from the stored flags, OR-ed with 1 and run through
        // mixBits.
        int changed = CommonUtilsKt.mixBits(this.flags | 1);
        SyncRequest modifier = this.modifier;
        SettingsContent colors = this.colors;
        Modifier shape = this.shape;
        // The stored fields are passed through unchanged, with value, enabled, readOnly and
        // visible placed between modifier and colors.
        TemperatureOverviewKt.renderNozzleItem(modifier, this.value, this.enabled, this.readOnly, this.visible, colors, shape, composer, changed);
        return Unit.INSTANCE;
    }
}
