// The rest of class ConfirmDialogRestart: kinds 1 and 2 (AgentSettingsPanels.showConfirmDialog, showActionDialog), whose
// dialogs are not joined yet. The constructor and the two cases of invoke move back into ConfirmDialogRestart.java once
// AgentSettingsPanels.showConfirmDialog and showActionDialog are in the build.
package app.core;

public final class ConfirmDialogRestart implements ComposeContentAction {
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
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 1:
                AgentSettingsPanels.showConfirmDialog((Boolean) this.p0, (ValueProvider) this.p1, (ValueProvider) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
            default:
                AgentSettingsPanels.showActionDialog((Boolean) this.p0, (ValueProvider) this.p1, (ValueProvider) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
