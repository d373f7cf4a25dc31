// Restart block of ComposeComponents.ConfirmDialog (kind 0) and AgentSettingsPanels.showConfirmDialog/showActionDialog (kinds 1 and 2): the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ConfirmDialogRestart implements ComposeContentAction {
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;
    public final Object p6;
    public final Object p7;
    public final int kind;

    public ConfirmDialogRestart(String title, ValueProvider onDismiss, Modifier modifier, String message, boolean confirmEnabled, String confirmLabel, int changed, int defaults) {
        this.p0 = title;
        this.p1 = onDismiss;
        this.p2 = modifier;
        this.p3 = message;
        this.p4 = confirmEnabled;
        this.p5 = confirmLabel;
        this.p6 = changed;
        this.p7 = defaults;
        this.kind = 0;
    }

    public ConfirmDialogRestart(boolean busy, ValueProvider valueProvider, ValueProvider valueProvider2, int i, int kind) {
        this.p0 = busy;
        this.p1 = valueProvider;
        this.p2 = valueProvider2;
        this.p3 = i;
        this.p4 = null;
        this.p5 = null;
        this.p6 = null;
        this.p7 = null;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 0:
                ComposeComponents.ConfirmDialog((String) this.p0, (ValueProvider) this.p1, (Modifier) this.p2, (String) this.p3, (Boolean) this.p4, (String) this.p5, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p6 | 1), (Integer) this.p7);
                break;
            case 1:
                AgentSettingsPanels.showConfirmDialog((Boolean) this.p0, (ValueProvider) this.p1, (ValueProvider) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
            default:
                AgentSettingsPanels.showActionDialog((Boolean) this.p0, (ValueProvider) this.p1, (ValueProvider) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
