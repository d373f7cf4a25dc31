/*
 * Composable content lambda that captures a row's store, key, label and delay and, when invoked,
 * renders the data row with them and returns Unit.
 */
package app.core;

public final class DataInvoker implements ComposeContentAction {
    public final ColumnContainer store;
    public final String key;
    public final String label;
    public final long delayMs;
    public final int mode;
    public final int size;

    public DataInvoker(ColumnContainer store, String key, String label, long delayMs, int mode, int size) {
        this.store = store;
        this.key = key;
        this.label = label;
        this.delayMs = delayMs;
        this.mode = mode;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        int i = ((Integer) intValue).intValue();
        UiComposer composer2 = UiComposer.of(composer);
        // Changed flags are mode with its lowest bit forced on, run through mixBits; size is
        // passed through as the final argument.
        int changed = CommonUtilsKt.mixBits(mode | 1);
        int stateSize = this.size;
        SharedHelpers.renderDataRow(store, key, label, delayMs, composer2, changed, stateSize);
        return UnitValue.INSTANCE;
    }
}
