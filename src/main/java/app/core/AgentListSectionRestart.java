// Restart block of AgentSettingsPanels.agentListSection: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * Holds every argument of one agentListSection call, so that each invoke calls it again with the
 * same values.
 */
public final class AgentListSectionRestart implements ComposeContentAction {
    /**
     * The fields are final and keep the parameters of agentListSection in the order that function
     * takes them.
     */
    public final float screenWidth;
    public final List agents;
    public final boolean lanScanFinished;
    public final boolean loadingCloud;
    public final boolean isAdmin;
    public final String busyAgentId;
    public final boolean usingPrivateWorker;
    public final boolean updatesAvailable;
    public final boolean installing;
    public final AgentRelease latestRelease;
    public final Map updateStatuses;
    public final Map agentMessages;
    public final Map updateAttempts;
    public final Map timings;
    public final String configPickerAgentId;
    public final DiscoveryPhase lanDiscoveryStatus;
    public final boolean discoveryStopped;
    public final BR onAgentClick;
    public final ValueProvider onOpenConfigPicker;
    public final BR onAgentUpdate;
    public final boolean compactLayout;
    public final Modifier modifier;
    /**
     * The change flags from the call being captured; invoke adds bit 0 to them before passing them
     * on.
     */
    public final int changed;

    /**
     * Stores each argument exactly as given, with no copying or checks, so a replayed call sees
     * the same list and map instances as the first one.
     */
    public AgentListSectionRestart(float screenWidth, List agents, boolean lanScanFinished, boolean loadingCloud, boolean isAdmin, String busyAgentId, boolean usingPrivateWorker, boolean updatesAvailable, boolean installing, AgentRelease latestRelease, Map updateStatuses, Map agentMessages, Map updateAttempts, Map timings, String configPickerAgentId, DiscoveryPhase lanDiscoveryStatus, boolean discoveryStopped, BR onAgentClick, ValueProvider onOpenConfigPicker, BR onAgentUpdate, boolean compactLayout, Modifier modifier, int changed) {
        this.screenWidth = screenWidth;
        this.agents = agents;
        this.lanScanFinished = lanScanFinished;
        this.loadingCloud = loadingCloud;
        this.isAdmin = isAdmin;
        this.busyAgentId = busyAgentId;
        this.usingPrivateWorker = usingPrivateWorker;
        this.updatesAvailable = updatesAvailable;
        this.installing = installing;
        this.latestRelease = latestRelease;
        this.updateStatuses = updateStatuses;
        this.agentMessages = agentMessages;
        this.updateAttempts = updateAttempts;
        this.timings = timings;
        this.configPickerAgentId = configPickerAgentId;
        this.lanDiscoveryStatus = lanDiscoveryStatus;
        this.discoveryStopped = discoveryStopped;
        this.onAgentClick = onAgentClick;
        this.onOpenConfigPicker = onOpenConfigPicker;
        this.onAgentUpdate = onAgentUpdate;
        this.compactLayout = compactLayout;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The runtime passes the composer as the first argument, and it is wrapped here for the
        // call below.
        UiComposer composer = UiComposer.of(obj);
        // changed | 1 sets the lowest bit (changed 4 becomes 5), and the result of
        // updateChangedFlags on it is the flags argument of the repeated call.
        AgentSettingsPanels.agentListSection(this.screenWidth, this.agents, this.lanScanFinished, this.loadingCloud, this.isAdmin, this.busyAgentId, this.usingPrivateWorker, this.updatesAvailable, this.installing, this.latestRelease, this.updateStatuses, this.agentMessages, this.updateAttempts, this.timings, this.configPickerAgentId, this.lanDiscoveryStatus, this.discoveryStopped, this.onAgentClick, this.onOpenConfigPicker, this.onAgentUpdate, this.compactLayout, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        // The action has to return an Object, and Unit.INSTANCE is that value.
        return Unit.INSTANCE;
    }
}
