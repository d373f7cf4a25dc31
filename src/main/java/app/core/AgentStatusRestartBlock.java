// Restart block of AgentSettingsPanels.renderAgentStatus: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Captures the arguments of one renderAgentStatus call so invoke can replay them unchanged; the
 * fields are final and set only in the constructor.
 */
public final class AgentStatusRestartBlock implements ComposeContentAction {
    public final AgentSettingsItem status;
    public final float padding;
    public final boolean toggling;
    public final boolean deleting;
    public final boolean renaming;
    public final boolean testing;
    public final boolean checking;
    public final boolean buildingProfiles;
    public final AgentRelease updates;
    public final AgentUpdateStatus renamedStatus;
    public final String msg;
    public final TimingRecord startedAt;
    public final boolean checkboxPadding;
    public final boolean updateStatus;
    public final ValueProvider backupAction;
    public final ValueProvider restoreAction;
    public final ValueProvider renameAction;
    /**
     * changed and i are the two flag words; invoke sets bit 0 of changed only.
     */
    public final int changed;
    public final int i;

    /**
     * Stores each argument by reference in the matching field; the status, release and timing
     * objects are not copied.
     */
    public AgentStatusRestartBlock(AgentSettingsItem status, float padding, boolean toggling, boolean deleting, boolean renaming, boolean testing, boolean checking, boolean buildingProfiles, AgentRelease updates, AgentUpdateStatus renamedStatus, String msg, TimingRecord startedAt, boolean checkboxPadding, boolean updateStatus, ValueProvider backupAction, ValueProvider restoreAction, ValueProvider renameAction, int changed, int i) {
        this.status = status;
        this.padding = padding;
        this.toggling = toggling;
        this.deleting = deleting;
        this.renaming = renaming;
        this.testing = testing;
        this.checking = checking;
        this.buildingProfiles = buildingProfiles;
        this.updates = updates;
        this.renamedStatus = renamedStatus;
        this.msg = msg;
        this.startedAt = startedAt;
        this.checkboxPadding = checkboxPadding;
        this.updateStatus = updateStatus;
        this.backupAction = backupAction;
        this.restoreAction = restoreAction;
        this.renameAction = renameAction;
        this.changed = changed;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The order must match renderAgentStatus exactly. Eight booleans and three ValueProviders
        // sit among the arguments, so a swap compiles silently. With changed 2, the first flag
        // word becomes 3 before updateChangedFlags; i passes through as is.
        AgentSettingsPanels.renderAgentStatus(this.status, this.padding, this.toggling, this.deleting, this.renaming, this.testing, this.checking, this.buildingProfiles, this.updates, this.renamedStatus, this.msg, this.startedAt, this.checkboxPadding, this.updateStatus, this.backupAction, this.restoreAction, this.renameAction, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), CommonUtilsKt.updateChangedFlags(this.i));
        // The Unit singleton is the Object result invoke must return.
        return Unit.INSTANCE;
    }
}
