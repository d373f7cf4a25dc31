// Restart block of WorkbenchComposablesKt.FileEntryCard: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class FN implements ComposeContentAction {
    public final FileEntry entry;
    public final float scale;
    public final boolean selected;
    public final boolean selectionMode;
    public final AR onClick;
    public final AR onLongClick;
    public final AR onPrint;
    public final boolean printEnabled;
    public final AR onSelect;
    public final int changed;

    public FN(FileEntry entry, float scale, boolean selected, boolean selectionMode, AR onClick, AR onLongClick, AR onPrint, boolean printEnabled, AR onSelect, int changed) {
        this.entry = entry;
        this.scale = scale;
        this.selected = selected;
        this.selectionMode = selectionMode;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onPrint = onPrint;
        this.printEnabled = printEnabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        WorkbenchComposablesKt.FileEntryCard(this.entry, this.scale, this.selected, this.selectionMode, this.onClick, this.onLongClick, this.onPrint, this.printEnabled, this.onSelect, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
