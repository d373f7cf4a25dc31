// Restart block of ComposeComponents.ConfirmDialog: the runtime calls it to recompose that function with the same arguments
// (the agent dialogs' restart blocks are PreviewActionInvoker kinds 1 and 2).
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Keeps the eight arguments of one ConfirmDialog call in parameter order as p0 to p7, so each
 * restart replays the same values; the composer is not stored but comes with every invoke.
 */
public final class ConfirmDialogRestart implements ComposeContentAction {
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;
    public final Object p6;
    public final Object p7;

    public ConfirmDialogRestart(String title, ValueProvider onDismiss, Modifier modifier, String message, boolean confirmEnabled, String confirmLabel, int changed, int defaults) {
        this.p0 = title;
        this.p1 = onDismiss;
        this.p2 = modifier;
        this.p3 = message;
        this.p4 = confirmEnabled;
        this.p5 = confirmLabel;
        this.p6 = changed;
        this.p7 = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 1 is set on the stored changed flags before updateChangedFlags adjusts them for the
        // new call; defaults pass through unchanged.
        ComposeComponents.ConfirmDialog((String) this.p0, (ValueProvider) this.p1, (Modifier) this.p2, (String) this.p3, (Boolean) this.p4, (String) this.p5, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p6 | 1), (Integer) this.p7);
        return Unit.INSTANCE;
    }
}
