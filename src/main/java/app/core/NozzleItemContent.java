// Restart block of TemperatureOverviewKt.renderNozzleItem: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class NozzleItemContent implements ComposeContentAction {
    public final SyncRequest item;
    public final long color;
    public final boolean online;
    public final boolean readOnly;
    public final boolean compact;
    public final SettingsContent onEdit;
    public final Modifier modifier;
    public final int changed;

    public NozzleItemContent(SyncRequest item, long color, boolean online, boolean readOnly, boolean compact, SettingsContent onEdit, Modifier modifier, int changed) {
        this.item = item;
        this.color = color;
        this.online = online;
        this.readOnly = readOnly;
        this.compact = compact;
        this.onEdit = onEdit;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderNozzleItem(this.item, this.color, this.online, this.readOnly, this.compact, this.onEdit, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
