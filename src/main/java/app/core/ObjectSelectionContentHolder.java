// Restart block of TemperatureOverviewKt.renderObjectSelectionDialog: the runtime calls it to recompose that function with the same arguments.
package app.core;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import kotlin.Unit;

/**
 * This captures one renderObjectSelectionDialog call so a restart can repeat it. The fields hold
 * the dialog's items, the automatic and selected name sets, the printer id, its callbacks and its
 * message.
 */
public final class ObjectSelectionContentHolder implements ComposeContentAction {
    public final List items;
    /**
     * This is declared as a TreeSet, not just a Set, so the dialog receives these names in the
     * set's sorted order.
     */
    public final TreeSet automaticObjectNames;
    public final Set selectedObjectNames;
    public final String expectedPrinterId;
    public final boolean online;
    public final ValueProvider onDismiss;
    public final ComposeContentAction onSave;
    public final String message;
    public final int changed;
    /**
     * The defaults mask is handed back unchanged as the final argument, after the adjusted changed
     * flags.
     */
    public final int defaults;

    public ObjectSelectionContentHolder(List items, TreeSet automaticObjectNames, Set selectedObjectNames, String expectedPrinterId, boolean online, ValueProvider onDismiss, ComposeContentAction onSave, String message, int changed, int defaults) {
        this.items = items;
        this.automaticObjectNames = automaticObjectNames;
        this.selectedObjectNames = selectedObjectNames;
        this.expectedPrinterId = expectedPrinterId;
        this.online = online;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.message = message;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The lowest bit of changed is set before updateChangedFlags; under Compose's convention
        // this forces the dialog to run rather than skip on restart.
        TemperatureOverviewKt.renderObjectSelectionDialog(this.items, this.automaticObjectNames, this.selectedObjectNames, this.expectedPrinterId, this.online, this.onDismiss, this.onSave, this.message, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
