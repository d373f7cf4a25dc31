// The items dialog's edit callback on the temperature overview card (TemperatureOverviewKt.renderTemperatureCard): closes the dialog and opens the item's value editor.
package app.core;

import androidx.compose.runtime.MutableState;

public final class EditHandler implements SettingsContent {
    public final SettingsContent onEdit;
    public final MutableState dialogState;

    public EditHandler(SettingsContent onEdit, MutableState dialogState) {
        this.onEdit = onEdit;
        this.dialogState = dialogState;
    }

    /** Title, component, reading and whether the target can be set, as the card's onEdit takes them. */
    @Override
    public final Object invoke(Object title, Object component, Object reading, Object available) {
        this.dialogState.setValue(null);
        if (this.onEdit != null) {
            this.onEdit.invoke(title, component, reading, available);
        }
        return kotlin.Unit.INSTANCE;
    }
}
