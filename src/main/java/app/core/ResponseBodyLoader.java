/*
 * Records an item as the current selection and then starts an activity-result launcher with a
 * generic binary MIME type. Both variant values do the same work.
 */
package app.core;

import kotlin.Unit;

public final class ResponseBodyLoader implements ValueProvider {
    public final int variant;
    public final Object item;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final androidx.compose.runtime.MutableState selection;

    public ResponseBodyLoader(Object exportItem, androidx.activity.compose.ManagedActivityResultLauncher pickerLauncher, androidx.compose.runtime.MutableState valueHolder, int i) {
        this.variant = i;
        this.item = exportItem;
        this.launcher = pickerLauncher;
        this.selection = valueHolder;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        Unit unit = UnitValue.INSTANCE;
        androidx.activity.compose.ManagedActivityResultLauncher pickerLauncher = this.launcher;
        Object exportItem = this.item;
        androidx.compose.runtime.MutableState valueHolder = this.selection;
        switch (this.variant) {
            case 0:
                // The selection is set before launch, so the state already holds the item by the
                // time the launcher starts.
                valueHolder.setValue(exportItem);
                pickerLauncher.launch("application/octet-stream");
                return unit;
            default:
                valueHolder.setValue(exportItem);
                pickerLauncher.launch("application/octet-stream");
                return unit;
        }
    }
}
