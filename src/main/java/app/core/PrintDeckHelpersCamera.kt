// The camera management panel (CameraManagementPanel) in its dialog (ConfigDialog), moved from PrintDeckHelpers.kt with the
// panel's fields (labeledTextField, credentialFields), its coroutine launcher (startDiscovery) and step navigation, and the
// readers of its state holders.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package app.core

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Goes back one step. From the LIST step it only calls onDismiss and leaves all state untouched.
 * From any other step it picks the previous step and moves there through setEditMode, which also
 * cancels discovery and clears the error.
 */
fun navigateFromState(
    onDismiss: () -> Unit,
    phase: MutableState<CameraPanelMode>,
    editMode: MutableState<Boolean>,
    counter: MutableIntState,
    job: MutableState<Any?>,
    busy: MutableState<Boolean>,
    probe: MutableState<Any?>,
    connect: MutableState<Any?>,
    error: MutableState<Any?>
) {
    // The default target applies to every ordinal the when below does not name, such as 1.
    var target = CameraPanelMode.LIST
    if (phase.value == CameraPanelMode.LIST) {
        onDismiss()
        return
    }
    // Ordinal 2 goes back to EDIT in edit mode and to LIST otherwise. Ordinal 3 goes to EDIT in
    // edit mode and to DISCOVER otherwise. Ordinal 4 always goes to CONNECT.
    when (phase.value.ordinal) {
        2 -> if (isEditing(editMode)) {
            target = CameraPanelMode.EDIT
        }
        3 -> target = if (isEditing(editMode)) CameraPanelMode.EDIT else CameraPanelMode.DISCOVER
        4 -> target = CameraPanelMode.CONNECT
    }
    // Routing through setEditMode, rather than assigning phase, makes every backward step cancel a
    // running discovery job and drop its probe and connect results.
    setEditMode(counter, job, busy, probe, connect, error, phase, target)
}

/**
 * Clears all discovery progress: bumps the request counter, cancels the stored job (if any) with
 * no cause, and resets busy, probe and connect. The error holder is left to the caller.
 */
fun resetDiscovery(counter: MutableIntState, job: MutableState<Any?>, busy: MutableState<Boolean>, probe: MutableState<Any?>, connect: MutableState<Any?>) {
    // The counter is bumped before the cancel. startDiscovery calls this first and then reads the
    // new value, so each launch gets a request number distinct from every earlier one.
    counter.intValue = counter.intValue + 1
    (job.value as Job?)?.cancel(null)
    job.value = null
    busy.value = false
    probe.value = null
    connect.value = null
}

fun isEditing(mh: MutableState<Boolean>): Boolean = mh.value

/**
 * This never touches editMode. In this order it resets discovery, clears the error and moves the
 * panel to target.
 */
fun setEditMode(
    counter: MutableIntState,
    job: MutableState<Any?>,
    busy: MutableState<Boolean>,
    probe: MutableState<Any?>,
    connect: MutableState<Any?>,
    error: MutableState<Any?>,
    phase: MutableState<CameraPanelMode>,
    target: CameraPanelMode
) {
    resetDiscovery(counter, job, busy, probe, connect)
    // Clearing the error here keeps an error from the step being left off the target step.
    error.value = null
    phase.value = target
}

/** The camera form held by the panel. */
fun readForm(state: MutableState<Any?>): ExternalCameraConfig = state.value as ExternalCameraConfig

/** Whether the panel is busy (every input is disabled meanwhile). */
fun readLoading(state: MutableState<Boolean>): Boolean = state.value

/** The ONVIF device chosen in the search step, or null. */
fun readSelectedDevice(state: MutableState<Any?>): OnvifDeviceInfo? = state.value as OnvifDeviceInfo?

fun credentialFields(credentials: Credentials, onChange: (Any?) -> Any?, enabled: Boolean, composer: UiComposer, changed: Int) {
    // Opens a restartable group, so this function can be recomposed alone through the block set at
    // its end.
    composer.startRestartGroup(984399163)
    // Each parameter adds a flag pair to dirty. Credentials adds 4 when the composer reports it
    // changed and 2 otherwise; enabled adds 256 or 128 the same way. Bits the caller set in
    // changed are kept.
    val dirty = changed or (if (composer.changed(credentials)) 4 else 2) or (if (composer.changedBoolean(enabled)) 256 else 128)
    // 0x93 keeps bits 0, 1, 4 and 7. The body is skipped only when they equal 146 (bits 1, 4 and 7
    // set, bit 0 clear) and the composer is skipping; otherwise both fields are emitted.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val username = credentials.username
        composer.startReplaceableGroup(-1325528266)
        // True when credentials was flagged changed (4 in the low bits). This forces both
        // remembered callbacks to be rebuilt over the new credentials.
        val credentialsChanged = (dirty and 0xe) == 4
        var usernameSlot = composer.rememberedValue()
        val empty = Composers.EMPTY
        // The username callback, a CredentialChange of kind 0 over onChange and credentials, is
        // created on first composition and whenever credentials changes; otherwise it is reused.
        if (credentialsChanged || usernameSlot === empty) {
            usernameSlot = CredentialChange(onChange, credentials, 0)
            composer.updateRememberedValue(usernameSlot)
        }
        val onUsername = usernameSlot as (Any?) -> Any?
        composer.endGroup(false)
        // Shifts enabled's flags from bits 7–9 to bits 13–15. For example, 256 becomes 16384 and
        // 128 becomes 8192, the values labeledTextField reads for its enabled parameter.
        val enabledBits = (dirty shl 6) and 0xe000
        // Keyboard 0 with defaults 8 makes labeledTextField use its default keyboard type 1. The 6
        // in the flags keeps labeledTextField from comparing the label.
        labeledTextField("\u7528\u6237\u540d\uff08\u53ef\u9009\uff09", username, onUsername, 0, enabled, composer, enabledBits or 6, 8)
        composer.startReplaceableGroup(-1325524490)
        var passwordSlot = composer.rememberedValue()
        if (credentialsChanged || passwordSlot === empty) {
            // Works like the username callback but with kind 1, binding this remembered callback
            // to the password field.
            passwordSlot = CredentialChange(onChange, credentials, 1)
            composer.updateRememberedValue(passwordSlot)
        }
        val onPassword = passwordSlot as (Any?) -> Any?
        composer.endGroup(false)
        // Keyboard type 7 gives a masked field. 0xc06 also stops the keyboard argument from being
        // compared, and defaults 0 keeps the given 7.
        labeledTextField("\u5bc6\u7801\uff08\u53ef\u9009\uff09", credentials.password, onPassword, 7, enabled, composer, enabledBits or 0xc06, 0)
    }
    // When a scope comes back, its update block reruns credentialFields with the same arguments
    // and changed with bit 0 set.
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = CredentialFieldsRestart(credentials, onChange, enabled, changed, 1)
    }
}

/**
 * Hosts the camera panel in an adaptive dialog. It remembers the panel's state holders per printer
 * and config version, starts the foreground and lifecycle effects, picks the step title and wires
 * back navigation. It also shows a delete confirmation while a camera awaits deletion.
 */
fun ConfigDialog(state: CameraDialogState, actions: Repository, onDismiss: ValueProvider, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1576192502)
    // A parameter is compared only where the caller left its flag bits zero. State adds 4 or 2,
    // actions 32 or 16, and onDismiss 256 or 128; 0xc00 marks the fourth slot as settled.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(actions)) 32 else 16)
    }
    val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onDismiss)) 256 else 128) else dirty) or 0xc00
    // 0x493 masks bits 0, 1, 4, 7 and 10, and 1170 has bits 1, 4, 7 and 10 set with bit 0 clear.
    // So the body is skipped only when no argument changed and the composer allows skipping.
    if ((dirtyAll and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context
        composer.startReplaceableGroup(-1491451731)
        val printerKey = state.printerKey
        val keyChanged = composer.changed(printerKey)
        val version = state.configVersion
        // The non-short-circuit or runs both change checks on every composition. A new
        // CameraOperationContext (printer key, or "" when null, plus the config version) is made
        // when either value changes.
        val sessionChanged = keyChanged or composer.changedLong(version)
        var sessionSlot = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (sessionChanged || sessionSlot === empty) {
            sessionSlot = CameraOperationContext(printerKey ?: "", version)
            composer.updateRememberedValue(sessionSlot)
        }
        val session = sessionSlot as CameraOperationContext
        composer.endGroup(false)
        // Everything remembered below is keyed by the session. A different printer or config
        // version therefore starts the panel over with fresh holders and the LIST step.
        composer.startMovableGroup(-1491428343, session)
        val colors = (composer.consume(ThemeLocal.tokens) as DeckWorkbenchTokens).colors
        val active = composer.consume(LocalWindow.controlsEnabled) as Boolean
        var scopeSlot = composer.rememberedValue()
        // The coroutine scope is remembered once per session group, so the discovery jobs it
        // launches survive recomposition.
        if (scopeSlot === empty) {
            scopeSlot = ComposeSupport.rememberScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        composer.startReplaceableGroup(-1491439745)
        var phaseSlot = composer.rememberedValue()
        if (phaseSlot === empty) {
            // The panel opens at the LIST step. Phase drives both the title and back navigation.
            phaseSlot = StateFactory.mutableValueOf(CameraPanelMode.LIST)
            composer.updateRememberedValue(phaseSlot)
        }
        val phase = phaseSlot as MutableState<CameraPanelMode>
        // Each following holder is fetched with nextGroupValue and created only when its slot is
        // empty, so it keeps its value across recompositions of the same session.
        var textSlot = GroupHelpers.nextGroupValue(-1491437452, composer, false)
        if (textSlot === empty) {
            textSlot = StateFactory.mutableValueOf(ExternalCameraConfig(""))
            composer.updateRememberedValue(textSlot)
        }
        val textInput = textSlot as MutableState<Any?>
        var editingSlot = GroupHelpers.nextGroupValue(-1491434480, composer, false)
        if (editingSlot === empty) {
            editingSlot = StateFactory.mutableValueOf(false)
            composer.updateRememberedValue(editingSlot)
        }
        val editingExisting = editingSlot as MutableState<Boolean>
        var editModeSlot = GroupHelpers.nextGroupValue(-1491432624, composer, false)
        if (editModeSlot === empty) {
            editModeSlot = StateFactory.mutableValueOf(false)
            composer.updateRememberedValue(editModeSlot)
        }
        val editMode = editModeSlot as MutableState<Boolean>
        var nameSlot = GroupHelpers.nextGroupValue(-1491430515, composer, false)
        if (nameSlot === empty) {
            nameSlot = StateFactory.mutableValueOf("")
            composer.updateRememberedValue(nameSlot)
        }
        val nameText = nameSlot as MutableState<Any?>
        var discoveredSlot = GroupHelpers.nextGroupValue(-1491428727, composer, false)
        // The found devices and the video streams both start from this one empty list.
        val emptyItems = emptyList<Any?>()
        if (discoveredSlot === empty) {
            discoveredSlot = StateFactory.mutableValueOf(emptyItems)
            composer.updateRememberedValue(discoveredSlot)
        }
        val discovered = discoveredSlot as MutableState<Any?>
        var selectedItemSlot = GroupHelpers.nextGroupValue(-1491426115, composer, false)
        if (selectedItemSlot === empty) {
            selectedItemSlot = StateFactory.mutableValueOf(null)
            composer.updateRememberedValue(selectedItemSlot)
        }
        val selectedItem = selectedItemSlot as MutableState<Any?>
        var streamsSlot = GroupHelpers.nextGroupValue(-1491423792, composer, false)
        if (streamsSlot === empty) {
            streamsSlot = StateFactory.mutableValueOf(emptyItems)
            composer.updateRememberedValue(streamsSlot)
        }
        val streams = streamsSlot as MutableState<Any?>
        var selectedStreamSlot = GroupHelpers.nextGroupValue(-1491420995, composer, false)
        if (selectedStreamSlot === empty) {
            selectedStreamSlot = StateFactory.mutableValueOf(null)
            composer.updateRememberedValue(selectedStreamSlot)
        }
        val selectedStream = selectedStreamSlot as MutableState<Any?>
        var busySlot = GroupHelpers.nextGroupValue(-1491418832, composer, false)
        if (busySlot === empty) {
            busySlot = StateFactory.mutableValueOf(false)
            composer.updateRememberedValue(busySlot)
        }
        val busy = busySlot as MutableState<Boolean>
        var errorSlot = GroupHelpers.nextGroupValue(-1491417032, composer, false)
        if (errorSlot === empty) {
            errorSlot = StateFactory.mutableValueOf(null)
            composer.updateRememberedValue(errorSlot)
        }
        val errorMessage = errorSlot as MutableState<Any?>
        var jobSlot = GroupHelpers.nextGroupValue(-1491415051, composer, false)
        if (jobSlot === empty) {
            jobSlot = StateFactory.mutableValueOf(null)
            composer.updateRememberedValue(jobSlot)
        }
        val discoveryJob = jobSlot as MutableState<Any?>
        var counterSlot = GroupHelpers.nextGroupValue(-1491412945, composer, false)
        if (counterSlot === empty) {
            counterSlot = Counter2(0)
            composer.updateRememberedValue(counterSlot)
        }
        val requestCounter = counterSlot as Counter2
        var probeSlot = GroupHelpers.nextGroupValue(-1491411105, composer, false)
        if (probeSlot === empty) {
            probeSlot = StateFactory.mutableValueOf(null)
            composer.updateRememberedValue(probeSlot)
        }
        val probeResult = probeSlot as MutableState<Any?>
        var connectSlot = GroupHelpers.nextGroupValue(-1491408413, composer, false)
        if (connectSlot === empty) {
            connectSlot = StateFactory.mutableValueOf(null)
            composer.updateRememberedValue(connectSlot)
        }
        val connectResult = connectSlot as MutableState<Any?>
        var issueSlot = GroupHelpers.nextGroupValue(-1491405761, composer, false)
        if (issueSlot === empty) {
            issueSlot = StateFactory.mutableValueOf(null)
            composer.updateRememberedValue(issueSlot)
        }
        val pendingIssue = issueSlot as MutableState<Any?>
        composer.endGroup(false)
        composer.startReplaceableGroup(-1491323769)
        // The foreground effect is rebuilt whenever active changes, and launchedEffect, keyed by
        // active, restarts it then. It receives the same counter, job, busy, probe and connect
        // holders that resetDiscovery clears.
        val activeChanged = composer.changedBoolean(active)
        var effectSlot = composer.rememberedValue()
        if (activeChanged || effectSlot === empty) {
            effectSlot = ForegroundEffect(active, requestCounter, discoveryJob, busy, probeResult, connectResult, null)
            composer.updateRememberedValue(effectSlot)
        }
        val effect = effectSlot as (Any?, Any?) -> Any?
        composer.endGroup(false)
        ComposeSupport.launchedEffect(active, composer, effect)
        val lifecycle = composer.consume(LocalLifecycleOwner) as LifecycleOwner
        composer.startReplaceableGroup(-1491318506)
        val lifecycleChanged = composer.changedInstance(lifecycle)
        var lifecycleSlot = composer.rememberedValue()
        if (lifecycleChanged || lifecycleSlot === empty) {
            // The lifecycle effect is rebuilt for a new lifecycle owner and registered through
            // disposableEffect keyed on that owner, using the same discovery holders.
            lifecycleSlot = LifecycleEffect(lifecycle, requestCounter, discoveryJob, busy, probeResult, connectResult, 1)
            composer.updateRememberedValue(lifecycleSlot)
        }
        val lifecycleEffect = lifecycleSlot as (Any?) -> Any?
        composer.endGroup(false)
        ComposeSupport.disposableEffect(lifecycle, lifecycleEffect, composer)
        // The title follows the step's ordinal. Ordinal 1 depends on editingExisting, and any
        // ordinal past 4 throws.
        val title = when (phase.value.ordinal) {
            0 -> "\u6444\u50cf\u5934"
            1 -> if (editingExisting.value) "\u7f16\u8f91\u6444\u50cf\u5934" else "\u6dfb\u52a0\u6444\u50cf\u5934"
            2 -> "\u53d1\u73b0\u6444\u50cf\u5934"
            3 -> "\u8fde\u63a5\u6444\u50cf\u5934"
            4 -> "\u9009\u62e9\u89c6\u9891\u6d41"
            else -> throw NoWhenBranchMatchedException()
        }
        composer.startReplaceableGroup(-1491298120)
        // True when onDismiss was flagged changed. Both navigation actions are then rebuilt around
        // the new callback.
        val dismissChanged = (dirtyAll and 0x380) == 256
        var backSlot = composer.rememberedValue()
        if (dismissChanged || backSlot === empty) {
            // Kind 1 is the back action, built over the holders navigateFromState takes. It serves
            // both the back handler and the dialog below.
            backSlot = PanelNavigationAction(onDismiss, phase, editMode, requestCounter, discoveryJob, busy, probeResult, connectResult, errorMessage, 1)
            composer.updateRememberedValue(backSlot)
        }
        val onBack = backSlot as () -> Unit
        composer.endGroup(false)
        runOn(composer) { BackHandler(onBack = onBack) }
        composer.startReplaceableGroup(-1491296684)
        var dismissSlot = composer.rememberedValue()
        if (dismissChanged || dismissSlot === empty) {
            val action = PanelNavigationAction(onDismiss, phase, editMode, requestCounter, discoveryJob, busy, probeResult, connectResult, errorMessage, 0)
            composer.updateRememberedValue(action)
            dismissSlot = action
        }
        val dismiss = dismissSlot as ValueProvider
        composer.endGroup(false)
        // The panel's content lambda receives every holder, the scope, the actions and the
        // session, so all panel steps and discovery work on one set of state.
        val panel = ComposableLambdas.rememberLambda(
                -1971616784,
                CameraManagementPanel(
                    title, onDismiss, state, phase, editMode, requestCounter, discoveryJob, busy, probeResult,
                    connectResult, errorMessage, colors, scope, actions, session, active, textInput, editingExisting,
                    nameText, pendingIssue, context, discovered, selectedItem, streams, selectedStream
                ),
                composer
            )
        // The panel shows in a dialog window, which takes the back key: back (and a tap beside it) goes back a step, as the
        // back handler above does for the window beneath; the list step's back closes it.
        runOn(composer) { Dialogs.adaptiveDialog(onBack as ValueProvider, true, 0.46f, 420f, 620f, content = panel) }
        // A camera placed in pendingIssue opens the delete confirmation, which stays until
        // pendingIssue is cleared.
        val issue = pendingIssue.value as PrinterWebcam?
        if (issue != null) {
            composer.startReplaceableGroup(-813435292)
            var clearSlot = composer.rememberedValue()
            if (clearSlot === empty) {
                // Kind 2 is built over pendingIssue. The dialog's dismiss request and its cancel
                // button both call it.
                clearSlot = ClearValueAction(pendingIssue, 2)
                composer.updateRememberedValue(clearSlot)
            }
            val clearIssue = clearSlot as ValueProvider
            composer.endGroup(false)
            // The confirm button's content receives the session, the scope, the discovery holders,
            // the error holder, the camera to delete and the actions.
            val confirm = ComposableLambdas.rememberLambda(
                -2074097153,
                ContentLambda2(session, scope, pendingIssue, discoveryJob, busy, probeResult, connectResult, errorMessage, requestCounter, issue, actions),
                composer
            )
            // The confirmation: 删除摄像头, the camera's name, 删除 (ContentLambda2) and 取消.
            runOn(composer) {
                AlertDialog(
                    onDismissRequest = { clearIssue.invoke() },
                    confirmButton = { confirm.invoke(currentComposer, 0) },
                    dismissButton = { TextButton(onClick = { clearIssue.invoke() }) { ActionButtonContent.CancelText.invoke(this, currentComposer, 6) } },
                    title = { ConfigFieldContent.DELETE_CAMERA.invoke(currentComposer, 6) },
                    text = { Text("\u786e\u5b9a\u5220\u9664 " + issue.name + " \u5417\uff1f") },
                )
            }
        }
        // Closes the movable group opened for the session.
        composer.endGroup(false)
    }
    // When a scope comes back, its update block reruns ConfigDialog with the same three arguments
    // and changed with bit 0 set.
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = CameraDialogRestart(state, actions, onDismiss, changed, 5)
    }
}

/**
 * Launches a discovery task in hb after cancelling any earlier one. The task receives block, the
 * request number, actions, the session, the counter, and the error and busy holders.
 */
fun startDiscovery(
    hb: CoroutineScope,
    counter: Counter2,
    job: MutableState<Any?>,
    busy: MutableState<Boolean>,
    probe: MutableState<Any?>,
    connect: MutableState<Any?>,
    error: MutableState<Any?>,
    actions: Repository,
    session: CameraOperationContext,
    block: Function1<*, Any?>
) {
    // Resetting first cancels the previous job and bumps the counter, so the request number read
    // next belongs to this launch alone.
    resetDiscovery(counter, job, busy, probe, connect)
    val request = counter.intValue
    error.value = null
    // Busy is set before the launch. resetDiscovery sets it back to false whenever a back step or
    // a later launch cancels this job.
    busy.value = true
    // The returned Job is stored so that resetDiscovery can cancel it.
    job.value = Coroutines.launch(hb, null, null, DiscoveryTask(block, request, actions, session, counter, error, busy, null) as (Any?, Any?) -> Any?, 3)
}

/**
 * Draws one single-line OutlinedTextField with a label, the panel's field colors and the given
 * keyboard type; type 7 masks the text.
 */
fun labeledTextField(
    label: String,
    value: String,
    onValueChange: (Any?) -> Any?,
    keyboard: Int,
    enabled: Boolean,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(826542014)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
    }
    // Bit 8 of defaults means the keyboard argument was left out. Its dirty bits are then forced
    // to 0xc00, and the type used becomes 1.
    val keyboardDefaulted = defaults and 8
    if (keyboardDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInt(keyboard)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 16384 else 8192)
    }
    var keyboardType = keyboard
    // 0x2493 masks bits 0, 1, 4, 7, 10 and 13, and 9362 has all of them set except bit 0. Only
    // unchanged arguments on a skipping composer skip the field.
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (keyboardDefaulted != 0) {
            // This value replaces the argument, and the restart block below captures it.
            keyboardType = 1
        }
        val options = KeyboardSettings(keyboardType, 0, 121)
        // keyboard type 7 is the password field
        val transformation = if (keyboardType == 7) PasswordVisualTransformation() else VisualTransformation.None
        val modifier = androidx.compose.foundation.layout.b.e(Modifier, 1.0f)
        val fieldColors = panelFieldColors(composer)
        runOn(composer) {
            OutlinedTextField(value, { onValueChange(it) }, modifier, enabled, label = { Text(label) }, visualTransformation = transformation,
                keyboardOptions = options.options, singleLine = true, colors = fieldColors)
        }
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        // The restart block also passes the original defaults, so a defaulted keyboard stays at
        // type 1 on every rerun.
        restart.updateBlock = TextFieldRestart(label, value, onValueChange, keyboardType, enabled, changed, defaults)
    }
}

/** The streams the connected camera offers (its media profiles), listed in the panel's stream step. */
fun readVideoStreams(state: MutableState<Any?>): List<*> = state.value as List<*>

/**
 * An aspect-ratio choice of the panel's form: material3's FilterChip (the panel calls it as CloudCardUi.CloudCard, whose
 * library copy is not in the build) with [label] (a ComposableLabels constant), [enabled] while the panel is not busy.
 */
@Composable
fun CloudCard(selected: Boolean, onClick: ValueProvider, label: ComposableContent2, enabled: Boolean) {
    // OnClick is wrapped so the chip calls the ValueProvider, and the label content is invoked
    // with flag 6.
    FilterChip(selected = selected, onClick = { onClick.invoke() }, label = { label.invoke(currentComposer, 6) }, enabled = enabled)
}

/** Runs a plain composable body on the composer a compiled function was handed. */
private fun runOn(composer: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/** Restart block of credentialFields. */
class CredentialFieldsRestart(val credentials: Credentials, val onChange: (Any?) -> Any?, val enabled: Boolean, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * P2 is only cast to Int. The rerun passes changed with bit 0 set, through updateChangedFlags,
     * rather than any value from p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        credentialFields(credentials, onChange, enabled, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of ConfigDialog. */
class CameraDialogRestart(val state: CameraDialogState, val actions: Repository, val onDismiss: ValueProvider, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Reruns ConfigDialog with the captured arguments; p2 is only cast to Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        ConfigDialog(state, actions, onDismiss, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of labeledTextField. */
class TextFieldRestart(val label: String, val value: String, val onValueChange: (Any?) -> Any?, val keyboard: Int, val enabled: Boolean, val changed: Int, val defaults: Int) : (Any?, Any?) -> Any? {
    /**
     * Reruns labeledTextField with the captured keyboard value and the original defaults; p2 is
     * only cast to Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        labeledTextField(label, value, onValueChange, keyboard, enabled, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

