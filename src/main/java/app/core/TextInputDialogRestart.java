// Restart block of AgentSettingsPanels.renderTextInputDialog: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * This holds renderTextInputDialog's arguments so that the runtime can call it again with the same
 * values.
 */
public final class TextInputDialogRestart implements ComposeContentAction {
    public final boolean isVisible;
    public final String title;
    public final ValueProvider onDismiss;
    public final ComposeContentAction onConfirm;
    public final int i;
    public final int kind;

    public TextInputDialogRestart(boolean isVisible, String title, ValueProvider onDismiss, ComposeContentAction onConfirm, int i, int kind) {
        this.isVisible = isVisible;
        this.title = title;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.i = i;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The boxed obj2 is unboxed but not used.
        UiComposer composer = UiComposer.of(obj);
        // OR-ing 1 into the stored flags sets the force bit, so the rerun recomposes instead of
        // skipping.
        AgentSettingsPanels.renderTextInputDialog(this.isVisible, this.title, this.onDismiss, this.onConfirm, composer, CommonUtilsKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
