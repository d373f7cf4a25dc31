// Restart block of AgentSettingsPanels.renderAgentSettings: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * Holds every argument of one renderAgentSettings call as a final field, so a later invoke can
 * repeat that call with identical values; nothing here changes after construction.
 */
public final class AgentSettingsRestartLambda implements ComposeContentAction {
    /**
     * scale is the only float and modifier the only Modifier, so these two cannot be mixed up with
     * other fields in the call.
     */
    public final float scale;
    public final boolean compact;
    public final boolean grouped;
    public final List agents;
    public final AgentOperation state;
    public final AgentRelease activeAction;
    /**
     * The four update maps are kept as given and reach renderAgentSettings as the same objects, so
     * entries their owner adds later are visible on the next restart.
     */
    public final Map updateStatuses;
    public final Map updateErrors;
    public final Map updateAttempts;
    public final Map updateReconnectStates;
    public final String agentError;
    public final boolean agentExpanded;
    public final boolean backupRunning;
    public final boolean restoring;
    public final boolean cloudLoadFailed;
    public final boolean loading;
    public final boolean syncing;
    public final boolean backupExpanded;
    public final boolean devicesExpanded;
    public final boolean cloudDevicesExpanded;
    public final boolean localOnly;
    public final String backupNotice;
    public final String backupError;
    public final boolean localDiscoveryExpanded;
    public final String agentHint;
    public final String agentBackupWarning;
    public final String agentBackupError;
    /**
     * Callbacks are only stored here; nothing in this class calls them.
     */
    public final ValueProvider onInstallAgent;
    public final Callback onUpdateAgent;
    public final ValueProvider onManualProbe;
    public final ValueProvider onBackup;
    public final ValueProvider onRestore;
    public final ValueProvider onRetry;
    public final DiscoveryPhase localDiscoveryPhase;
    public final boolean localDiscoveryError;
    public final ValueProvider onRetryLocalDiscovery;
    public final Callback onBind;
    public final ValueProvider onUnbind;
    public final Modifier modifier;
    /**
     * These are the two flag words from the original call; invoke passes both back, setting bit 0
     * only on changed.
     */
    public final int changed;
    public final int changed1;

    /**
     * Assigns each parameter to the field of the same name; the list, the maps, the callbacks and
     * the modifier are kept by reference rather than copied.
     */
    public AgentSettingsRestartLambda(float scale, boolean compact, boolean grouped, List agents, AgentOperation state, AgentRelease activeAction, Map updateStatuses, Map updateErrors, Map updateAttempts, Map updateReconnectStates, String agentError, boolean agentExpanded, boolean backupRunning, boolean restoring, boolean cloudLoadFailed, boolean loading, boolean syncing, boolean backupExpanded, boolean devicesExpanded, boolean cloudDevicesExpanded, boolean localOnly, String backupNotice, String backupError, boolean localDiscoveryExpanded, String agentHint, String agentBackupWarning, String agentBackupError, ValueProvider onInstallAgent, Callback onUpdateAgent, ValueProvider onManualProbe, ValueProvider onBackup, ValueProvider onRestore, ValueProvider onRetry, DiscoveryPhase localDiscoveryPhase, boolean localDiscoveryError, ValueProvider onRetryLocalDiscovery, Callback onBind, ValueProvider onUnbind, Modifier modifier, int changed, int changed1) {
        this.scale = scale;
        this.compact = compact;
        this.grouped = grouped;
        this.agents = agents;
        this.state = state;
        this.activeAction = activeAction;
        this.updateStatuses = updateStatuses;
        this.updateErrors = updateErrors;
        this.updateAttempts = updateAttempts;
        this.updateReconnectStates = updateReconnectStates;
        this.agentError = agentError;
        this.agentExpanded = agentExpanded;
        this.backupRunning = backupRunning;
        this.restoring = restoring;
        this.cloudLoadFailed = cloudLoadFailed;
        this.loading = loading;
        this.syncing = syncing;
        this.backupExpanded = backupExpanded;
        this.devicesExpanded = devicesExpanded;
        this.cloudDevicesExpanded = cloudDevicesExpanded;
        this.localOnly = localOnly;
        this.backupNotice = backupNotice;
        this.backupError = backupError;
        this.localDiscoveryExpanded = localDiscoveryExpanded;
        this.agentHint = agentHint;
        this.agentBackupWarning = agentBackupWarning;
        this.agentBackupError = agentBackupError;
        this.onInstallAgent = onInstallAgent;
        this.onUpdateAgent = onUpdateAgent;
        this.onManualProbe = onManualProbe;
        this.onBackup = onBackup;
        this.onRestore = onRestore;
        this.onRetry = onRetry;
        this.localDiscoveryPhase = localDiscoveryPhase;
        this.localDiscoveryError = localDiscoveryError;
        this.onRetryLocalDiscovery = onRetryLocalDiscovery;
        this.onBind = onBind;
        this.onUnbind = onUnbind;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Both arguments arrive as Object: the first is the composer, and the second is cast to
     * Integer, so any other type fails with a ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Converts the raw first argument into the composer handed to renderAgentSettings.
        UiComposer composer = UiComposer.of(obj);
        // Arguments must stay in renderAgentSettings's parameter order. Many neighbours share a
        // type (booleans, Maps, Strings, ValueProviders), so a swap still compiles but feeds the
        // wrong value. The first flag word gets bit 0 set before updateChangedFlags, so changed 6
        // becomes 7; changed1 goes through unaltered.
        AgentSettingsPanels.renderAgentSettings(this.scale, this.compact, this.grouped, this.agents, this.state, this.activeAction, this.updateStatuses, this.updateErrors, this.updateAttempts, this.updateReconnectStates, this.agentError, this.agentExpanded, this.backupRunning, this.restoring, this.cloudLoadFailed, this.loading, this.syncing, this.backupExpanded, this.devicesExpanded, this.cloudDevicesExpanded, this.localOnly, this.backupNotice, this.backupError, this.localDiscoveryExpanded, this.agentHint, this.agentBackupWarning, this.agentBackupError, this.onInstallAgent, this.onUpdateAgent, this.onManualProbe, this.onBackup, this.onRestore, this.onRetry, this.localDiscoveryPhase, this.localDiscoveryError, this.onRetryLocalDiscovery, this.onBind, this.onUnbind, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), CommonUtilsKt.updateChangedFlags(this.changed1));
        // The result of renderAgentSettings isn't needed; the Unit singleton satisfies invoke's
        // Object return type.
        return Unit.INSTANCE;
    }
}
