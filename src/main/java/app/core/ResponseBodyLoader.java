package app.core;

import kotlin.Unit;

public final class ResponseBodyLoader implements ValueProvider {
    public final int variant;
    public final ExportItem item;
    public final PickerLauncher launcher;
    public final ValueHolder selection;

    public ResponseBodyLoader(ExportItem exportItem, PickerLauncher pickerLauncher, ValueHolder valueHolder, int i) {
        this.variant = i;
        this.item = exportItem;
        this.launcher = pickerLauncher;
        this.selection = valueHolder;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        Unit unit = UnitValue.INSTANCE;
        PickerLauncher pickerLauncher = this.launcher;
        ExportItem exportItem = this.item;
        ValueHolder valueHolder = this.selection;
        // Both variants act the same. The item is stored before launch, so anything reading
        // selection afterwards sees it.
        switch (this.variant) {
            case 0:
                ExportOptions exportOptions = ExportDefaults.DEFAULT;
                valueHolder.setValue(exportItem);
                pickerLauncher.launch("application/octet-stream");
                return unit;
            default:
                ExportOptions exportOptions2 = ExportDefaults.DEFAULT;
                valueHolder.setValue(exportItem);
                pickerLauncher.launch("application/octet-stream");
                return unit;
        }
    }
}
