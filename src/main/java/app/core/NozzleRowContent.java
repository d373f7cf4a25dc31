// Restart block of TemperatureOverviewKt.renderNozzleRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;

/**
 * This holds the same captured call as NozzleGroupsContent, but for renderNozzleRow. It also keeps
 * a defaults mask, because renderNozzleRow takes one as its last parameter.
 */
public final class NozzleRowContent implements ComposeContentAction {
    public final List items;
    public final boolean online;
    public final boolean readOnly;
    public final boolean compact;
    public final SettingsContent onEdit;
    public final Modifier modifier;
    public final int changed;
    /**
     * The defaults mask is passed through unchanged. Only changed gets its lowest bit set before
     * replay.
     */
    public final int defaults;

    public NozzleRowContent(List items, boolean online, boolean readOnly, boolean compact, SettingsContent onEdit, Modifier modifier, int changed, int defaults) {
        this.items = items;
        this.online = online;
        this.readOnly = readOnly;
        this.compact = compact;
        this.onEdit = onEdit;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // changed | 1 marks the replay as forced; for example, a captured changed of 6 goes to
        // updateChangedFlags as 7.
        TemperatureOverviewKt.renderNozzleRow(this.items, this.online, this.readOnly, this.compact, this.onEdit, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
