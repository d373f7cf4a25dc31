/*
 * Wraps the agent card's state and callbacks, captured once at construction, as a three-argument
 * Compose content lambda. When invoked, it draws the header actions through renderAgentActions
 * with the composer it is given.
 */
package app.core;

import kotlin.Unit;

/**
 * The agent card's header actions when the agent section is grouped into one settings card
 * (AgentSettingsPanels.renderAgentSettings): the same install, probe, backup and restore cards
 * that renderAgentActions draws in the ungrouped header row, with the same arguments.
 */
public final class AgentActionsLambda implements BodyContent {
    public final boolean busy;
    public final AgentOperation state;
    public final float scale;
    public final ValueProvider onInstallAgent;
    public final ValueProvider onManualProbe;
    public final boolean syncing;
    public final boolean backupExpanded;
    public final boolean cloudDevicesExpanded;
    public final ValueProvider onBackup;
    public final boolean devicesExpanded;
    public final boolean localOnly;
    public final ValueProvider onRestore;

    public AgentActionsLambda(boolean busy, AgentOperation state, float scale, ValueProvider onInstallAgent, ValueProvider onManualProbe,
            boolean syncing, boolean backupExpanded, boolean cloudDevicesExpanded, ValueProvider onBackup, boolean devicesExpanded,
            boolean localOnly, ValueProvider onRestore) {
        this.busy = busy;
        this.state = state;
        this.scale = scale;
        this.onInstallAgent = onInstallAgent;
        this.onManualProbe = onManualProbe;
        this.syncing = syncing;
        this.backupExpanded = backupExpanded;
        this.cloudDevicesExpanded = cloudDevicesExpanded;
        this.onBackup = onBackup;
        this.devicesExpanded = devicesExpanded;
        this.localOnly = localOnly;
        this.onRestore = onRestore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        // The previous output is kept only when the mask's low bit is clear, bit 16 is set and the
        // composer reports it may skip. For example, a mask of 16 with skipping allowed skips,
        // while 17, 0, or 16 with skipping not allowed redraws.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The fields go through in the order they were captured, and renderAgentActions gets
            // the composer but no change mask.
            AgentSettingsPanels.renderAgentActions(this.busy, this.state, this.scale, this.onInstallAgent, this.onManualProbe, this.syncing,
                    this.backupExpanded, this.cloudDevicesExpanded, this.onBackup, this.devicesExpanded, this.localOnly, this.onRestore, composer);
        }
        // Unit is returned whether the group was skipped or drawn.
        return Unit.INSTANCE;
    }
}
