// Restart block of AgentSettingsPanels.updateRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Keeps a copy of every argument updateRow got, so a later invoke reruns it with exactly those
 * values.
 */
public final class UpdateRowRecompose implements ComposeContentAction {
    public final AgentInfo agentInfo;
    public final AppUpdateCheckState updateState;
    public final ScopeMarker updateInstallState;
    public final float contentInset;
    public final ClearCallback onCheckUpdate;
    /**
     * The caller's changed flags from the first call, reused on each rerun.
     */
    public final int changed;

    public UpdateRowRecompose(AgentInfo agentInfo, AppUpdateCheckState updateState, ScopeMarker updateInstallState, float contentInset, ClearCallback onCheckUpdate, int changed) {
        this.agentInfo = agentInfo;
        this.updateState = updateState;
        this.updateInstallState = updateInstallState;
        this.contentInset = contentInset;
        this.onCheckUpdate = onCheckUpdate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // OR-ing in 1 sets the lowest bit, which asks the rerun to execute rather than skip; the
        // result then passes through the runtime's updateChangedFlags before updateRow sees it.
        AgentSettingsPanels.updateRow(this.agentInfo, this.updateState, this.updateInstallState, this.contentInset, this.onCheckUpdate, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
