// The rest of class ComposableFactory: kinds 1 and 2 (and their constructors), whose SpoolItem, TextFieldConfig and
// ComposeWidgets.deductSpoolUsage/renderTextField are in no file yet. Each moves back into ComposableFactory.java once what it uses is in the build.
package app.core;

import java.util.List;
import kotlin.Function;

/**
 * Each constructor fixes kind, and the fields hold different types per kind. invoke casts
 * according to kind, so the field layout of a constructor must match its case.
 */
public final class ComposableFactory implements ComposeContentAction {
    public final int kind;
    public final Object enabled;
    public final Object elevation;
    public final int label;
    public final Object content;
    public final Object modifier;
    public final Object options;
    public final ValueProvider onNavigateBack;
    public final ValueProvider onLayoutApplied;
    public final Function onSaveRequest;

    /**
     * Kind 1: modifier holds the session, elevation holds the item, options and onSaveRequest hold
     * the third and fourth providers, and label holds the flags.
     */
    public ComposableFactory(SpoolItem spoolItem, PrinterSession printerSession, SelectableItem selectableItem, Integer num, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3, ValueProvider valueProvider4, int i) {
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

    /**
     * Kind 2: modifier holds the SpoolItem, elevation holds the session, options holds the
     * TextFieldConfig, and label holds the flags.
     */
    public ComposableFactory(String str, SpoolItem spoolItem, PrinterSession printerSession, ComposableContent2 composableContent2, ValueProvider valueProvider, ValueProvider valueProvider2, Callback callback, TextFieldConfig textFieldConfig, int i) {
        this.kind = 2;
        this.enabled = str;
        this.modifier = spoolItem;
        this.elevation = printerSession;
        this.content = composableContent2;
        this.onNavigateBack = valueProvider;
        this.onLayoutApplied = valueProvider2;
        this.onSaveRequest = callback;
        this.options = textFieldConfig;
        this.label = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // Bit 0 is always set on label before it is passed as flags.
                ComposeWidgets.deductSpoolUsage((SpoolItem) this.enabled, (PrinterSession) this.modifier, (SelectableItem) this.elevation, (Integer) this.content, this.onNavigateBack, this.onLayoutApplied, (ValueProvider) this.options, (ValueProvider) this.onSaveRequest, composer2, CommonUtilsKt.updateChangedFlags(this.label | 1));
                return a21.a;
            default:
                UiComposer composer3 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                ComposeWidgets.renderTextField((String) this.enabled, (SpoolItem) this.modifier, (PrinterSession) this.elevation, (ComposableContent2) this.content, this.onNavigateBack, this.onLayoutApplied, (Callback) this.onSaveRequest, (TextFieldConfig) this.options, composer3, CommonUtilsKt.updateChangedFlags(this.label | 1));
                return a21.a;
        }
    }

}
