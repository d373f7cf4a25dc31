// Restart block of ComponentDefaults.DrawLabeledOption: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MenuItemRestarter implements ComposeContentAction {
    public final String label;
    public final boolean enabled;
    public final yy colors;
    public final Modifier modifier;
    public final BodyContent leadingIcon;
    public final ValueProvider onClick;
    public final int changed;

    public MenuItemRestarter(String label, boolean enabled, yy colors, Modifier modifier, BodyContent leadingIcon, ValueProvider onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ComponentDefaults.DrawLabeledOption(this.label, this.enabled, this.colors, this.modifier, this.leadingIcon, this.onClick, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
