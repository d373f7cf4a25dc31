/*
 * Deferred call to one of two composable functions: it captures all arguments at construction and
 * replays them when invoked with a composer and an Integer. The constructor chosen sets kind and
 * decides which loosely typed field holds which value, so both argument layouts fit in one class.
 * invoke resolves the composer from its first argument and unboxes the second only as a type
 * check. It then passes the stored arguments through, with changed flags built from the stored
 * values.
 */
package app.core;

import java.util.List;
import kotlin.Function;
import kotlin.Unit;

public final class ComposableFactory implements ComposeContentAction {
    /**
     * 0 for the config-section layout and 1 for the spool-usage layout; only the constructors set
     * it.
     */
    public final int kind;
    public final Object enabled;
    public final Object elevation;
    /**
     * For kind 0 an ordinary argument passed through unchanged; for kind 1 the caller's
     * changed-flag bits, which are OR'd with 1 before updateChangedFlags.
     */
    public final int label;
    public final Object content;
    public final Object modifier;
    public final Object options;
    public final ValueProvider onNavigateBack;
    public final ValueProvider onLayoutApplied;
    public final Function onSaveRequest;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // Kind 0 casts each field back to the type its constructor stored, wraps the two
                // providers and the callback in their clear wrappers, and always passes
                // updateChangedFlags(1).
                ControlCardUi.CardConfigSection((String) this.enabled, (Card) this.elevation, this.label, (List) this.content, (String) this.modifier, (ConnectionSettings) this.options, ClearCallback.of(this.onNavigateBack), ClearCallback.of(this.onLayoutApplied), ClearTask.of(this.onSaveRequest), composer, CommonUtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // Kind 1 reads the fields in a different arrangement from kind 0: modifier is the
                // PrinterSession, elevation is the SelectableItem, and options and onSaveRequest
                // are the third and fourth providers.
                ComposeWidgets.deductSpoolUsage((FilamentUiState) this.enabled, (PrinterSession) this.modifier, (SelectableItem) this.elevation, (Integer) this.content, this.onNavigateBack, this.onLayoutApplied, (ValueProvider) this.options, (ValueProvider) this.onSaveRequest, composer2, CommonUtilsKt.updateChangedFlags(this.label | 1));
                return Unit.INSTANCE;
            default:
                // Kind 2 waits in ComposableFactory.2.java until its names are joined.
                throw new UnsupportedOperationException("ComposableFactory kind " + this.kind);
        }
    }

    public ComposableFactory(FilamentUiState spoolItem, PrinterSession printerSession, SelectableItem selectableItem, Integer num, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3, ValueProvider valueProvider4, int i) {
        this.kind = 1;
        this.enabled = spoolItem;
        this.modifier = printerSession;
        this.elevation = selectableItem;
        this.content = num;
        this.onNavigateBack = valueProvider;
        this.onLayoutApplied = valueProvider2;
        this.options = valueProvider3;
        this.onSaveRequest = valueProvider4;
        this.label = i;
    }

    public ComposableFactory(String str, Card card, int i, List list, String str2, ConnectionSettings connectionSettings, ValueProvider valueProvider, ValueProvider valueProvider2, Callback callback, int i2) {
        this.kind = 0;
        this.enabled = str;
        this.elevation = card;
        this.label = i;
        this.content = list;
        this.modifier = str2;
        this.options = connectionSettings;
        this.onNavigateBack = valueProvider;
        this.onLayoutApplied = valueProvider2;
        this.onSaveRequest = callback;
    }
}
