// The rest of class ActionTask2: the cases of invoke whose names are not joined yet (the camera search and link
// tasks). Each moves back into ActionTask2.java's switch once what it uses is in the build.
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
public abstract class ActionTask2 {
    public final int kind = 0;
    public final Object source = null;
    public final Object session = null;
    public final Object settings = null;
    public final Object tasks = null;
    public final Object launcher = null;
    public final MutableState status = null;
    public final MutableState printers = null;
    public final MutableState message = null;
    public final MutableState files = null;
    public final MutableState folders = null;
    public final MutableState selected = null;
    public final MutableState name = null;
    public final MutableState uploads = null;
    public final MutableState errors = null;
    public final CoroutineScope scope = null;

    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 expects a CameraCandidate as source; kind 1 expects a CameraStream. Both
                // reach invoke through the first constructor.
                CameraCandidate candidate = (CameraCandidate) source;
                Repository repository = (Repository) session;
                CameraOperationContext operationContext = (CameraOperationContext) settings;
                MaterialCalculator task = new MaterialCalculator(
                        candidate, repository, operationContext, status, printers, message, files, folders, null);
                // 启动发现
                PrintDeckHelpers.startDiscovery(this.scope, (Counter2) launcher, selected, name, uploads, errors, (MutableState) tasks, repository, operationContext, task);
                return Unit.INSTANCE;
            }
            case 1: {
                Repository repository = (Repository) session;
                CameraOperationContext operationContext = (CameraOperationContext) settings;
                CameraStream stream = (CameraStream) source;
                DocumentLoader loader = new DocumentLoader(
                        repository, operationContext, stream, status, printers, message, files, folders, null);
                PrintDeckHelpers.startDiscovery(this.scope, (Counter2) launcher, selected, name, uploads, errors, (MutableState) tasks, repository, operationContext, loader);
                return Unit.INSTANCE;
            }
            case 2: {
                // Status is set to true first. The message then gets the auth value, or "" when
                // either auth or its value is null.
                status.setValue(true);
                OnvifConfig auth = ((ExternalCameraConfig) printers.getValue()).authConfig;
                String value = auth != null ? auth.endpoint : null;
                String text = (value != null) ? value : "";
                message.setValue(text);
                DiscoveryMode discoveryMode = DiscoveryMode.DISCOVER;
                MutableState errors = ActionTask2.this.errors;
                Counter2 counter = (Counter2) launcher;
                MutableState files = ActionTask2.this.files;
                MutableState folders = ActionTask2.this.folders;
                MutableState selected = ActionTask2.this.selected;
                MutableState name = ActionTask2.this.name;
                MutableState uploads = ActionTask2.this.uploads;
                PrintDeckHelpers.setDiscoveryMode(counter, files, folders, selected, name, uploads, errors, discoveryMode);
                EmptyList start = EmptyList.INSTANCE;
                MutableState tasks = (MutableState) ActionTask2.this.tasks;
                // Results are reset to an empty list before discovery restarts, so a new run never
                // shows the previous run's entries.
                tasks.setValue(start);
                Context appContext = (Context) source;
                Repository repository = (Repository) session;
                CameraOperationContext operationContext = (CameraOperationContext) settings;
                SelectionLambda selection = new SelectionLambda(appContext, repository, operationContext, tasks, null, 2);
                PrintDeckHelpers.startDiscovery(this.scope, counter, files, folders, selected, name, uploads, repository, operationContext, selection);
                return Unit.INSTANCE;
            }
            case 3: {
                OnvifDeviceInfo value = (OnvifDeviceInfo) status.getValue();
                // Does nothing when no ONVIF device is selected in status.
                if (value != null) {
                    ExternalCameraConfig config = (ExternalCameraConfig) printers.getValue();
                    Credentials credentials = config.credentials;
                    String endpoint = value.endpoint;
                    OnvifClient client = new OnvifClient(endpoint, credentials);
                    MutableState events = selected;

                    Repository repository = (Repository) session;
                    CameraOperationContext operationContext = (CameraOperationContext) settings;
                    DiscoveryLambda task = new DiscoveryLambda(
                            value, client, repository, operationContext, message, printers, files, folders, events, null);
                    MutableState tasks = (MutableState) ActionTask2.this.tasks;
                    MutableState source = (MutableState) ActionTask2.this.source;
                    PrintDeckHelpers.startDiscovery(this.scope, (Counter2) launcher, name, uploads, errors, tasks, source, repository, operationContext, task);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
