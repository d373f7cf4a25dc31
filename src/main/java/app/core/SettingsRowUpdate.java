// Restart block of ControlCardUi.SettingsRow: the runtime calls it to recompose that function with the same arguments.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class SettingsRowUpdate implements ComposeContentAction {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final boolean enabled;
    public final float scale;
    public final ClearCallback onClick;
    public final boolean hidden;
    public final ImageVector icon;
    public final SelectMode mode;
    public final int changed;
    public final int defaults;

    public SettingsRowUpdate(String title, String subtitle, boolean selected, boolean enabled, float scale, ClearCallback onClick, boolean hidden, ImageVector icon, SelectMode mode, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.enabled = enabled;
        this.scale = scale;
        this.onClick = onClick;
        this.hidden = hidden;
        this.icon = icon;
        this.mode = mode;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.SettingsRow(this.title, this.subtitle, this.selected, this.enabled, this.scale, this.onClick, this.hidden, this.icon, this.mode, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
