/*
 * Bundles shared UI state holders, a coroutine scope and several service objects into one
 * no-argument action whose branch is picked by kind. Kinds 0 and 1 wrap a media profile or a
 * printer webcam into a task and pass it to PrintDeckHelpers.startDiscovery. Kind 2 switches the
 * panel to discovery mode, clears the task list and restarts discovery from an app context. Kind 3
 * builds an ONVIF client for the device held in status. The default branch, reached by the fourth
 * constructor with kind 4, records an agent update attempt and launches it on the scope. Fields
 * are typed Object because each branch casts them to its own types, so each field must hold what
 * its kind's branch expects.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import android.content.Context;

import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;

/**
 * 按 kind 分派的无参动作。
 */
public final class ActionTask2 implements ValueProvider {

    /**
     * Selects the branch in invoke; the typed constructors fix it at 2, 3 or 4, while the first
     * constructor stores whatever the caller passes.
     */
    public final int kind;
    /**
     * Cast in invoke to MediaProfile (kind 0), PrinterWebcam (kind 1), Context (kind 2),
     * MutableState (kind 3) or AgentSettingsItem (default branch).
     */
    public final Object source;
    /**
     * A Repository for kinds 0 to 3 and an AgentUpdateManager in the default branch.
     */
    public final Object session;
    /**
     * A CameraOperationContext for kinds 0 to 3 and a CloudClient in the default branch.
     */
    public final Object settings;
    /**
     * A MutableState for kinds 0 to 3, which kind 2 resets to an empty list, and an AgentClient in
     * the default branch.
     */
    public final Object tasks;
    /**
     * A Counter2 for kinds 0 to 3, and a ValueProvider passed to the update task as its completion
     * callback in the default branch.
     */
    public final Object launcher;
    /**
     * Kind 2 sets it to true, kind 3 reads it as the selected OnvifDeviceInfo, and the default
     * branch reads it as the latest AgentRelease.
     */
    public final MutableState status;
    /**
     * Kinds 2 and 3 read it as an ExternalCameraConfig, while the default branch treats it as a
     * map keyed by agent id.
     */
    public final MutableState printers;
    public final MutableState message;
    public final MutableState files;
    public final MutableState folders;
    public final MutableState selected;
    public final MutableState name;
    public final MutableState uploads;
    public final MutableState errors;
    public final CoroutineScope scope;

    /**
     * kind 由调用方传入（0 或 1）。
     */
    public ActionTask2(Object source, Repository session, CameraOperationContext settings, MutableState status,
                       MutableState printers, MutableState message, MutableState files, MutableState folders,
                       CoroutineScope scope, Counter2 launcher, MutableState selected, MutableState name,
                       MutableState uploads, MutableState errors, MutableState tasks, int kind) {
        // invoke casts source to MediaProfile for kind 0 and to PrinterWebcam for kind 1, so any
        // other type fails there with ClassCastException rather than here.
        this.kind = kind;
        this.source = source;
        this.session = session;
        this.settings = settings;
        this.status = status;
        this.printers = printers;
        this.message = message;
        this.files = files;
        this.folders = folders;
        this.scope = scope;
        this.launcher = launcher;
        this.selected = selected;
        this.name = name;
        this.uploads = uploads;
        this.errors = errors;
        this.tasks = tasks;
    }

    /**
     * kind 2：重新发现。
     */
    public ActionTask2(MutableState status, MutableState printers, MutableState message, Counter2 launcher,
                       MutableState files, MutableState folders, MutableState selected, MutableState name,
                       MutableState uploads, MutableState errors, MutableState tasks, Context source,
                       Repository session, CameraOperationContext settings, CoroutineScope scope) {
        // Here source is an Android Context, and kind 2 later hands it to the SelectionLambda.
        this.kind = 2;
        this.status = status;
        this.printers = printers;
        this.message = message;
        this.launcher = launcher;
        this.files = files;
        this.folders = folders;
        this.selected = selected;
        this.name = name;
        this.uploads = uploads;
        this.errors = errors;
        this.tasks = tasks;
        this.source = source;
        this.session = session;
        this.settings = settings;
        this.scope = scope;
    }

    /**
     * kind 4：启动更新任务。
     */
    public ActionTask2(AgentSettingsItem source, CoroutineScope scope, MutableState status, MutableState printers,
                       MutableState message, MutableState files, MutableState folders, MutableState selected,
                       MutableState name, AgentUpdateManager session, CloudClient settings, AgentClient tasks,
                       ValueProvider launcher, MutableState uploads, MutableState errors) {
        // In kind 4, session, settings, tasks and launcher carry the update manager, cloud client,
        // agent client and completion callback instead of the discovery objects.
        this.kind = 4;
        this.source = source;
        this.scope = scope;
        this.status = status;
        this.printers = printers;
        this.message = message;
        this.files = files;
        this.folders = folders;
        this.selected = selected;
        this.name = name;
        this.session = session;
        this.settings = settings;
        this.tasks = tasks;
        this.launcher = launcher;
        this.uploads = uploads;
        this.errors = errors;
    }

    /**
     * kind 3：对当前选中的 ONVIF 设备启动任务。
     */
    public ActionTask2(MutableState status, MutableState printers, Repository session, CameraOperationContext settings,
                       MutableState message, MutableState files, MutableState folders, MutableState selected,
                       CoroutineScope scope, Counter2 launcher, MutableState name, MutableState uploads,
                       MutableState errors, MutableState tasks, MutableState source) {
        // For kind 3, source is a MutableState that invoke passes on to startDiscovery.
        this.kind = 3;
        this.status = status;
        this.printers = printers;
        this.session = session;
        this.settings = settings;
        this.message = message;
        this.files = files;
        this.folders = folders;
        this.selected = selected;
        this.scope = scope;
        this.launcher = launcher;
        this.name = name;
        this.uploads = uploads;
        this.errors = errors;
        this.tasks = tasks;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, so callers get no result and see the effects only
        // through the MutableState fields.
        switch (kind) {
            case 0: {
                MediaProfile candidate = (MediaProfile) source;
                Repository repository = (Repository) session;
                CameraOperationContext operationContext = (CameraOperationContext) settings;
                // The calculator receives the same status, printers, message, files and folders
                // holders as this action, so both work on that shared state.
                MaterialCalculator task = new MaterialCalculator(
                        candidate, repository, operationContext, status, printers, message, files, folders, null);
                // 启动发现
                PrintDeckHelpers.startDiscovery(this.scope, (Counter2) launcher, selected, name, uploads, errors, (MutableState) tasks, repository, operationContext, task);
                return Unit.INSTANCE;
            }
            case 1: {
                Repository repository = (Repository) session;
                CameraOperationContext operationContext = (CameraOperationContext) settings;
                PrinterWebcam stream = (PrinterWebcam) source;
                DocumentLoader loader = new DocumentLoader(
                        repository, operationContext, stream, status, printers, message, files, folders, null);
                // Same hand-off as kind 0, with a DocumentLoader built around the webcam stream as
                // the task.
                PrintDeckHelpers.startDiscovery(this.scope, (Counter2) launcher, selected, name, uploads, errors, (MutableState) tasks, repository, operationContext, loader);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 first raises status and fills message with the saved ONVIF endpoint
                // before the discovery mode is set.
                status.setValue(true);
                OnvifConfig auth = ((ExternalCameraConfig) printers.getValue()).authConfig;
                // Both a missing authConfig and a missing endpoint fall back to an empty string,
                // so message never receives null in this branch.
                String value = auth != null ? auth.endpoint : null;
                String text = (value != null) ? value : "";
                message.setValue(text);
                CameraPanelMode discoveryMode = CameraPanelMode.DISCOVER;
                MutableState errors = ActionTask2.this.errors;
                Counter2 counter = (Counter2) launcher;
                MutableState files = ActionTask2.this.files;
                MutableState folders = ActionTask2.this.folders;
                MutableState selected = ActionTask2.this.selected;
                MutableState name = ActionTask2.this.name;
                MutableState uploads = ActionTask2.this.uploads;
                // Switches the panel's state holders to DISCOVER mode before the old results are
                // cleared.
                PrintDeckHelpers.setEditMode(counter, files, folders, selected, name, uploads, errors, discoveryMode);
                EmptyList start = EmptyList.INSTANCE;
                MutableState tasks = (MutableState) ActionTask2.this.tasks;
                // Emptying the list before startDiscovery ensures results from an earlier run are
                // not mixed with the new ones.
                tasks.setValue(start);
                Context appContext = (Context) source;
                Repository repository = (Repository) session;
                CameraOperationContext operationContext = (CameraOperationContext) settings;
                // The SelectionLambda receives the same tasks holder that was just emptied.
                SelectionLambda selection = new SelectionLambda(appContext, repository, operationContext, tasks, null, 2);
                PrintDeckHelpers.startDiscovery(this.scope, counter, files, folders, selected, name, uploads, repository, operationContext, selection);
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 does nothing when no device is selected, because status then holds null.
                OnvifDeviceInfo value = (OnvifDeviceInfo) status.getValue();
                if (value != null) {
                    ExternalCameraConfig config = (ExternalCameraConfig) printers.getValue();
                    Credentials credentials = config.credentials;
                    String endpoint = value.endpoint;
                    // The client targets the selected device's endpoint but takes its credentials
                    // from the saved camera config in printers, not from the device info.
                    OnvifClient client = new OnvifClient(endpoint, credentials);
                    MutableState events = selected;

                    Repository repository = (Repository) session;
                    CameraOperationContext operationContext = (CameraOperationContext) settings;
                    // The selected holder is passed to the task under the local name events.
                    DiscoveryLambda task = new DiscoveryLambda(
                            value, client, repository, operationContext, message, printers, files, folders, events, null);
                    MutableState tasks = (MutableState) ActionTask2.this.tasks;
                    MutableState source = (MutableState) ActionTask2.this.source;
                    PrintDeckHelpers.startDiscovery(this.scope, (Counter2) launcher, name, uploads, errors, tasks, source, repository, operationContext, task);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default branch: prepares and launches an update for one agent, or records an
                // offline message when it cannot.
                AgentSettingsItem item = (AgentSettingsItem) source;
                State releaseState = status;
                AgentEndpoint endpoint = item.localEndpoint;
                AgentRelease release;
                // The local endpoint is kept only when all three hold: it exists, status holds a
                // release, and that release has publicDistribution set. Because of
                // short-circuiting, release is assigned only when the endpoint is non-null.
                if (endpoint == null || (release = (AgentRelease) releaseState.getValue()) == null || !release.publicDistribution) {
                    endpoint = null;
                }

                // A cloud printer config built from the item is preferred. Only when that yields
                // null and a local endpoint survived is a fallback config built from the endpoint.
                AgentConfig config = AppUtils.buildCloudPrinter(item);
                if (config == null && endpoint != null) {
                    // For example, a deviceId of "abc" gives the config id "update-abc", and the
                    // endpoint's built URL becomes the label.
                    String configId = "update-" + endpoint.deviceId;
                    String displayName = item.getName();
                    String label = endpoint.buildUrl();
                    String deviceId = endpoint.deviceId;
                    config = new AgentConfig(configId, displayName, null, null, deviceId, null, null, label, 748);
                }

                // The release is read again here because the earlier release variable is assigned
                // only when the endpoint was non-null.
                AgentRelease latest = (AgentRelease) releaseState.getValue();

                MutableState map = message;
                MutableState socket = printers;
                // An update starts only when both a config and a release exist. With a cloud
                // config, the endpoint may still be null and is passed on as null.
                if (config != null && latest != null) {
                    String attemptId = Utils.randomId("toString(...)");
                    SemVer version = latest.version;
                    AgentUpdateAttempt attempt = new AgentUpdateAttempt(attemptId, version, config, endpoint);
                    MutableState attempts = files;
                    Map attemptMap = (Map) attempts.getValue();
                    String profileName = item.getAgentId();
                    // Records the attempt keyed by the agent's id, replacing any earlier attempt for
                    // that agent. The new map goes through setValue so observers see the change.
                    attempts.setValue(MapUtils.plus(attemptMap, new Pair2(profileName, attempt)));

                    MutableState folders = ActionTask2.this.folders;
                    Map folderMap = (Map) folders.getValue();
                    // Clears this agent's entries in folders, printers and selected before
                    // launching, so results from an earlier attempt are not shown for the new one.
                    folders.setValue(MapUtils.minusKey(item.getAgentId(), folderMap));
                    Map socketMap = (Map) socket.getValue();
                    socket.setValue(MapUtils.minusKey(item.getAgentId(), socketMap));
                    MutableState selected = ActionTask2.this.selected;
                    Map selectedMap = (Map) selected.getValue();
                    selected.setValue(MapUtils.minusKey(item.getAgentId(), selectedMap));
                    String currentProfile = item.getAgentId();
                    MutableState name = ActionTask2.this.name;
                    // Marks this agent as the one currently being updated.
                    name.setValue(currentProfile);

                    MutableState uploads = ActionTask2.this.uploads;
                    MutableState errors = ActionTask2.this.errors;
                    AgentUpdateManager manager = (AgentUpdateManager) session;
                    CloudClient cloud = (CloudClient) settings;
                    AgentClient agentClient = (AgentClient) tasks;
                    ValueProvider onFinished = (ValueProvider) launcher;

                    // The task receives folders, uploads, errors, socket (printers), name and map
                    // (message), the holders that were just updated, plus launcher as its
                    // completion callback.
                    AgentUpdateTask updateTask = new AgentUpdateTask(
                            endpoint, manager, latest, attempt, cloud, item, agentClient, config, folders, onFinished,
                            uploads, errors, socket, name, map, null);
                    // Starts the update task on this action's scope.
                    Coroutines.launch(this.scope, null, null, updateTask, 3);
                } else {
                    // With no config or no release, the agent's entry in printers gets a message
                    // saying the printer has left the local network and should be rediscovered,
                    // and message is cleared.
                    Map socketMap = (Map) socket.getValue();
                    String profileName = item.getAgentId();
                    socket.setValue(MapUtils.plus(socketMap, new Pair2(profileName, "打印机已离开当前局域网，请重新发现后再试")));
                    map.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
