// The tap on a temperature item of the overview card (TemperatureOverviewKt's item rows and cells): opens the item's value editor.
package app.core;

/**
 * Calls onEdit with the item's label, its component, its current reading and whether its target can be set, as the
 * card's editor callback (OpenEditorFunction) takes them. The kinds are the four rows and cells that remember one; each
 * opens the same editor.
 */
public final class ItemClickAction implements ValueProvider {
    public final SettingsContent onEdit;
    public final SyncRequest item;
    public final SyncCallback state;
    public final int kind;

    public ItemClickAction(SettingsContent onEdit, SyncRequest item, SyncCallback state, int kind) {
        this.onEdit = onEdit;
        this.item = item;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A read-only card passes no onEdit, and an item without a reading has nothing to edit.
        if (this.onEdit != null && this.state != null) {
            this.onEdit.invoke(this.item.label, this.item.component, this.state, this.item.targetAvailable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
