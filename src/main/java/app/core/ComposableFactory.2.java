// The rest of class ComposableFactory: kind 2 (and its constructor), whose SpoolItem, TextFieldConfig and
// ComposeWidgets.renderTextField are not in the build yet. It moves back into ComposableFactory.java once what it uses is in the build.
package app.core;

import java.util.List;
import kotlin.Function;
import kotlin.Unit;

/**
 * Holds the arguments of one ComposeWidgets.renderTextField call in untyped fields, so invoke can
 * replay that call with whatever composer it is handed.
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
     * Each argument goes into a field whose name does not match its role: the SpoolItem goes into
     * modifier and the TextFieldConfig into options. invoke casts each field back to the type
     * stored here, so any change to this pairing must be made in both places together.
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
        // These are the caller's changed flags. invoke passes them on with the lowest bit set
        // before updateChangedFlags, so 4 becomes 5.
        this.label = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                UiComposer composer3 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                ComposeWidgets.renderTextField((String) this.enabled, (SpoolItem) this.modifier, (PrinterSession) this.elevation, (ComposableContent2) this.content, this.onNavigateBack, this.onLayoutApplied, (Callback) this.onSaveRequest, (TextFieldConfig) this.options, composer3, CommonUtilsKt.updateChangedFlags(this.label | 1));
                return Unit.INSTANCE;
        }
    }

}
