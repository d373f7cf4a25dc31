// The camera management panel's parts that no file holds, written from the calls of the panel (CameraManagementPanel), its
// dialog (PrintDeckHelpers.ConfigDialog), its footer (ScanScreen) and its actions (ActionTask2): a listed camera's actions,
// the panel's coroutine runner, the ONVIF search and connection, the removal's confirmation and the labels the panel shows.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The panel's constant labels: the form's aspect ratios and the preview's close button. */
object ComposableLabels {
    @JvmField val wideAspectLabel = ComposableContent2(ConfigFieldContent.ASPECT_16_9, false, 1563109140)
    @JvmField val standardAspectLabel = ComposableContent2(ConfigFieldContent.ASPECT_4_3, false, -1431512427)
    @JvmField val closePreviewLabel = ComposableContent2(ActionButtonContent.StopPreviewText, false, 1026305014)
}

/** Runs a plain composable body on the composer a compiled lambda was handed. */
private fun runOn(composer: Any?, content: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    return Unit
}

@Composable
private fun panelButton(label: String, tag: String, enabled: Boolean, style: ButtonStyle, onClick: ValueProvider) =
    ComposeComponents.ActionButton(label, onClick, Modifier.testTag(tag), enabled, style, false, UiComposer.of(currentComposer), 0, 0)

/** The credentials editor's field setters (kind 0 the user name, 1 the password): hand [onChange] the login with that field replaced. */
class CredentialChange(private val onChange: (Any?) -> Any?, private val credentials: Credentials, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        onChange(if (kind == 0) Credentials(p1 as String, credentials.password) else Credentials(credentials.username, p1 as String))
}

/**
 * One panel operation (startDiscovery launches it): runs [block], a suspend step of the panel; a failure
 * shows as the panel's error while the operation is still the panel's latest ([request]) for the printer it started on
 * ([session]), and the panel stops being busy when its latest operation ends.
 */
class DiscoveryTask(
    private val block: Function1<*, Any?>,
    private val request: Int,
    private val actions: Repository,
    private val session: CameraOperationContext,
    private val counter: Counter2,
    private val error: MutableState<Any?>,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?) -> Any?)(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (counter.intValue == request && actions.isCurrent(session)) error.value = e.message ?: e.toString()
        } finally {
            if (counter.intValue == request) busy.value = false
        }
    }
}

/** Keyed on whether the panel may run operations ([active]): once it may not, the running one is cancelled. */
class ForegroundEffect(
    private val active: Boolean, private val counter: Counter2, private val job: MutableState<Any?>, private val busy: MutableState<Boolean>,
    private val probe: MutableState<Any?>, private val connect: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!active) resetDiscovery(counter, job, busy, probe, connect)
    }
}

/** The panel's running operation and preview end when its window stops ([lifecycle]) and when the panel leaves. */
class LifecycleEffect(
    private val lifecycle: LifecycleOwner, private val counter: Counter2, private val job: MutableState<Any?>, private val busy: MutableState<Boolean>,
    private val probe: MutableState<Any?>, private val connect: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) resetDiscovery(counter, job, busy, probe, connect)
        }
        lifecycle.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.lifecycle.removeObserver(observer)
                resetDiscovery(counter, job, busy, probe, connect)
            }
        }
    }
}

/** Clears [state] (kind 2: the camera whose removal is being confirmed). */
class ClearValueAction(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : ValueProvider {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/**
 * The removal confirmation's 删除 (ContentLambda2 kind 0's click): closes the confirmation and removes [webcam] from the
 * printer's cameras (CameraRemover) as a panel operation.
 */
class WebcamSelectorState(
    private val session: CameraOperationContext, private val scope: CoroutineScope, private val pendingIssue: MutableState<Any?>,
    private val job: MutableState<Any?>, private val busy: MutableState<Boolean>, private val probe: MutableState<Any?>,
    private val connect: MutableState<Any?>, private val error: MutableState<Any?>, private val counter: Counter2,
    private val webcam: PrinterWebcam, private val actions: Repository,
) : ClearCallback {
    override fun invoke(): Any? {
        pendingIssue.value = null
        val remove: suspend () -> Any? = { CameraRemover(actions, session, webcam, null).invokeSuspend(Unit) }
        startDiscovery(scope, counter, job, busy, probe, connect, error, actions, session, remove as Function1<*, Any?>)
        return Unit
    }
}

/** The removal confirmation's button label (删除). */
object ComposableDefaults {
    @JvmField val content = ComposableContent2(ActionButtonContent.DeleteText, false, -1146409301)
}

/**
 * The search step's search (ActionTask2 kind 2 and the footer's 自动发现): the ONVIF cameras of the local network
 * (Host.discoverCameras), listed in [devices] while the panel is still on the printer it searched for.
 */
class SelectionLambda(
    private val appContext: Context, private val repository: Repository, private val context: CameraOperationContext,
    private val devices: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val found = Host(appContext, 0).discoverCameras()
        if (repository.isCurrent(context)) devices.value = found
    }
}

/**
 * The connect step's 读取视频流 (ActionTask2 kind 3): the chosen [device]'s media profiles read with the form's login
 * ([client]); they become the stream step's choices, [client] is kept for the chosen stream's address, and the panel
 * moves to the stream step. A wrong login fails with the client's message.
 */
class DiscoveryLambda(
    private val device: OnvifDeviceInfo, private val client: OnvifClient, private val repository: Repository,
    private val context: CameraOperationContext, @Suppress("UNUSED_PARAMETER") linking: MutableState<*>, @Suppress("UNUSED_PARAMETER") form: MutableState<*>,
    private val clientState: MutableState<Any?>, private val streams: MutableState<Any?>, private val mode: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val profiles = client.loadProfiles(null)
        if (!repository.isCurrent(context) || device.endpoint != client.endpoint) return
        streams.value = profiles
        clientState.value = client
        mode.value = CameraPanelMode.STREAMS
    }
}

/** The search step's 使用服务地址: connects to the typed ONVIF address (ConnectCameraAction) as a panel operation. */
class UseServiceAddressAction(
    private val onvifAddress: MutableState<Any?>, private val formState: MutableState<Any?>, private val onvifConfig: MutableState<Any?>,
    private val scanState: MutableState<Any?>, private val modeState: MutableState<Any?>, private val scope: CoroutineScope,
    private val counter: Counter2, private val job: MutableState<Any?>, private val busy: MutableState<Boolean>,
    private val probe: MutableState<Any?>, private val connect: MutableState<Any?>, private val error: MutableState<Any?>,
    private val repository: Repository, private val context: CameraOperationContext,
) : ValueProvider {
    override fun invoke(): Any? {
        startDiscovery(scope, counter, job, busy, probe, connect, error, repository, context,
            ConnectCameraAction(onvifAddress, formState, onvifConfig, scanState, modeState, null))
        return Unit
    }
}

/**
 * A listed camera's actions: 预览 plays it in the panel (with its stored login); the app's own cameras also have 编辑 (loads
 * it into the form, ActionTask2 kind 1) and 删除 (asks first: the dialog's pending removal).
 */
class PrinterCameraAction(
    private val camera: PrinterWebcam, private val panelState: CameraDialogState, private val scope: CoroutineScope,
    private val repository: Repository, private val context: CameraOperationContext, private val counter: Counter2,
    private val job: MutableState<Any?>, private val busy: MutableState<Boolean>, private val preview: MutableState<Any?>,
    private val previewLogin: MutableState<Any?>, private val formState: MutableState<Any?>, private val editing: MutableState<Any?>,
    private val linking: MutableState<Any?>, private val onvifAddress: MutableState<Any?>, private val modeState: MutableState<Any?>,
    private val error: MutableState<Any?>, private val pendingRemoval: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any = runOn(composer) {
        val idle = !busy.value
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            panelButton("\u9884\u89c8", "camera-preview-" + camera.uid, true, ButtonStyle.GHOST, ValueProvider {
                preview.value = camera
                previewLogin.value = repository.connection.findCamera(context, camera.uid)?.credentials
                Unit
            })
            if (camera.origin == PrinterType.APP) {
                panelButton("\u7f16\u8f91", "camera-edit-" + camera.uid, idle && panelState.cameraNotice == null, ButtonStyle.SECONDARY,
                    ActionTask2(camera, repository, context, formState, editing, linking, onvifAddress, modeState, scope, counter, job, busy,
                        preview, previewLogin, error, 1))
                panelButton("\u5220\u9664", "camera-remove-" + camera.uid, idle && panelState.cameraNotice == null, ButtonStyle.DESTRUCTIVE,
                    ValueProvider { pendingRemoval.value = camera; Unit })
            }
        }
    }
}

/** The list's 自动发现: a new camera's form, then the search step and its search (SelectionLambda). */
class AutoDiscoverAction(
    private val formState: MutableState<Any?>, private val editing: MutableState<Any?>, private val linking: MutableState<Any?>,
    private val onvifAddress: MutableState<Any?>, private val counter: Counter2, private val job: MutableState<Any?>,
    private val busy: MutableState<Boolean>, private val probe: MutableState<Any?>, private val connect: MutableState<Any?>,
    private val error: MutableState<Any?>, private val modeState: MutableState<CameraPanelMode>, private val devices: MutableState<Any?>,
    private val appContext: Context, private val repository: Repository, private val context: CameraOperationContext,
    private val scope: CoroutineScope,
) : ValueProvider {
    override fun invoke(): Any? {
        formState.value = ExternalCameraConfig("")
        editing.value = false
        linking.value = false
        onvifAddress.value = ""
        setEditMode(counter, job, busy, probe, connect, error, modeState, CameraPanelMode.DISCOVER)
        return RescanAction(devices, appContext, repository, context, scope, counter, job, busy, probe, connect, error).invoke()
    }
}

/** The search step's 重新搜索: the found devices cleared and the local network searched again (SelectionLambda). */
class RescanAction(
    private val devices: MutableState<Any?>, private val appContext: Context, private val repository: Repository,
    private val context: CameraOperationContext, private val scope: CoroutineScope, private val counter: Counter2,
    private val job: MutableState<Any?>, private val busy: MutableState<Boolean>, private val probe: MutableState<Any?>,
    private val connect: MutableState<Any?>, private val error: MutableState<Any?>,
) : ValueProvider {
    override fun invoke(): Any? {
        devices.value = emptyList<Any?>()
        startDiscovery(scope, counter, job, busy, probe, connect, error, repository, context,
            SelectionLambda(appContext, repository, context, devices, null, 2) as Function1<*, Any?>)
        return Unit
    }
}

/** The form's save as a panel operation (SaveAction kind 1): [form] into the printer's cameras, then the list step. */
@Suppress("UNCHECKED_CAST")
fun saveStep(repository: Repository, context: CameraOperationContext, form: ExternalCameraConfig, mode: MutableState<Any?>): Function1<*, Any?> {
    val save: suspend () -> Any? = {
        repository.connection.saveCamera(context, form)
        if (repository.isCurrent(context)) mode.value = CameraPanelMode.LIST
    }
    return save as Function1<*, Any?>
}
