// Restart block of TemperatureOverviewKt.renderItemRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Each field keeps one argument of the row call, so a later recomposition can repeat that call
 * exactly.
 */
public final class ItemRowContent implements ComposeContentAction {
    public final SyncRequest item;
    public final long color;
    public final boolean online;
    public final boolean readOnly;
    public final boolean compact;
    public final boolean singleLine;
    public final SettingsContent onEdit;
    public final Modifier modifier;
    /**
     * These are the caller's Compose changed flags. invoke ORs in 1, the force bit, before
     * updateChangedFlags, so the restarted call never skips its body.
     */
    public final int changed;
    public final int kind;

    public ItemRowContent(SyncRequest item, long color, boolean online, boolean readOnly, boolean compact, boolean singleLine, SettingsContent onEdit, Modifier modifier, int changed, int kind) {
        this.item = item;
        this.color = color;
        this.online = online;
        this.readOnly = readOnly;
        this.compact = compact;
        this.singleLine = singleLine;
        this.onEdit = onEdit;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // This wraps the composer the runtime hands in, so the row function can take it as its
        // composer parameter.
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderItemRow(this.item, this.color, this.online, this.readOnly, this.compact, this.singleLine, this.onEdit, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
