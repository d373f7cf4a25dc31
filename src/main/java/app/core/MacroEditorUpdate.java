// Restart block of ControlCardUi.MacroEditor: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MacroEditorUpdate implements ComposeContentAction {
    public final String title;
    public final String command;
    public final String description;
    public final boolean hasParameters;
    public final boolean enabled;
    public final DashboardSize size;
    public final float cellWidth;
    public final float cellHeight;
    public final Modifier modifier;
    public final ClearCallback onClick;
    public final ClearCallback onLongClick;
    public final int changed;

    public MacroEditorUpdate(String title, String command, String description, boolean hasParameters, boolean enabled, DashboardSize size, float cellWidth, float cellHeight, Modifier modifier, ClearCallback onClick, ClearCallback onLongClick, int changed) {
        this.title = title;
        this.command = command;
        this.description = description;
        this.hasParameters = hasParameters;
        this.enabled = enabled;
        this.size = size;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.MacroEditor(this.title, this.command, this.description, this.hasParameters, this.enabled, this.size, this.cellWidth, this.cellHeight, this.modifier, this.onClick, this.onLongClick, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
