// Restart block of AgentSettingsPanels.agentSetupDialog: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Keeps the five arguments that agentSetupDialog was called with, plus that call's changed
 * bitmask, in final fields, so each restart repeats the same call. invoke wraps the composer
 * object through UiComposer.of and calls agentSetupDialog with the fields in their constructor
 * order. It passes changed with its lowest bit set through CommonUtilsKt.updateChangedFlags; for
 * example, changed 4 goes in as 5. It then returns Unit.
 */
public final class SetupDialogRestart implements ComposeContentAction {
    public final boolean busy;
    public final BR loadRelease;
    public final BR createPrivateInstall;
    public final BR onLoadingChanged;
    public final AR onDismiss;
    public final int changed;

    public SetupDialogRestart(boolean busy, BR loadRelease, BR createPrivateInstall, BR onLoadingChanged, AR onDismiss, int changed) {
        this.busy = busy;
        this.loadRelease = loadRelease;
        this.createPrivateInstall = createPrivateInstall;
        this.onLoadingChanged = onLoadingChanged;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        AgentSettingsPanels.agentSetupDialog(this.busy, this.loadRelease, this.createPrivateInstall, this.onLoadingChanged, this.onDismiss, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
