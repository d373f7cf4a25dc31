// The settings section pages' cards beside the appearance card (SettingsDestinations.kt): the account section's account card (CloudRetryCard as its body) and the application section's controls card (motion control mode) and safety card (emergency stop button mode), whose bodies are SettingsWorkbenchContent kinds 0 and 1.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The account section's card ("账户与安全"), whose body is CloudRetryCard: the
 * account row (its button, signed in, opens the account page above the settings on the back stack,
 * through SyncRunnable kind 2's PROFILE request) and, while the cloud status allows a retry, the
 * retry button (restores the stored session). The row reads "正在恢复登录" while the session is
 * being restored; the status is the session's: an expired sign-in, or idle.
 */
@Composable
fun AccountServicesCard(content: MainScaffoldContent) {
    val session = content.viewModel.sessionManager
    val account by session.accountFlow.collectAsState()
    val auth by session.authStateFlow.collectAsState()
    val expired by session.expiredMessageFlow.collectAsState()
    val cloudStatus: CloudState = if (expired != null) CloudStateError(CloudErrorReason.SESSION_EXPIRED, false) else CloudStateIdle.INSTANCE
    val openPage = remember(content.backStack) {
        object : Callback {
            override fun invoke(p1: Any?): Any? = if (p1 == AccountSection.PROFILE) content.backStack.add(AccountDestination.INSTANCE) else Unit
        }
    }
    val scope = rememberCoroutineScope()
    val retry = remember(session, scope) {
        object : ValueProvider {
            override fun invoke(): Any? = scope.launch { session.retryRestoreWhileRestoring() }
        }
    }
    // The sign-in states that SyncRunnable kind 2 writes when nobody is signed in (section, login
    // panel shown, busy, pending request, attempt counter), and the pair StatePairAction kind 28 clears.
    val section = remember { mutableStateOf<Any?>(null) }
    val loginVisible = remember { mutableStateOf<Any?>(false) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val pending = remember { mutableStateOf<Any?>(null) }
    val attempts = remember { Counter2(0) }
    val detailVisible = remember { mutableStateOf<Any?>(false) }
    val detailTarget = remember { mutableStateOf<Any?>(false) }
    val body = CloudRetryCard(cloudStatus, account, session, true, account != null, openPage, section, loginVisible, busy,
        pending, attempts, auth == PendingState.RESTORING, retry, detailVisible, detailTarget)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("账户与安全", placeholderIcon("Outlined.AccountCircle"),
        Controls.testTag(Modifier, "settings-workbench-group-account-services"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(-993361826, body, composer), composer, 12582918, 88)
}

/**
 * The application section's safety card ("操作安全"): the emergency stop button row with the mode in
 * force (the printer session store's); its tap opens the mode selector, whose choice ModeSelectAction
 * writes to the store and its preferences (kept across restarts) and which then closes.
 */
@Composable
fun ApplicationSafetyCard(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val selectorVisible = remember { mutableStateOf<Any?>(false) }
    val body = SettingsWorkbenchContent(settingsPrinterUiState(state), selectorVisible, 1)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("操作安全", placeholderIcon("Outlined.Shield"),
        Controls.testTag(Modifier, "settings-workbench-group-application-safety"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(112838481, body, composer), composer, 12582918, 88)
    if (selectorVisible.value == true) {
        val dismiss = remember(selectorVisible) {
            object : ValueProvider {
                override fun invoke(): Any? {
                    selectorVisible.value = false
                    return Unit
                }
            }
        }
        val select = remember(connection, selectorVisible) { ModeSelectAction(Repository(connection), selectorVisible, 1) }
        AgentSettingsPanels.showSelectionSheet(state.emergencyStopButtonMode, dismiss, select, UiComposer.of(currentComposer), 0)
    }
}

/**
 * The application section's controls card ("控制交互"): the motion control row with the mode in
 * force (the printer session store's); its tap opens the mode selector, whose choice ModeSelectAction
 * writes to the store and its preferences (kept across restarts) and which then closes.
 */
@Composable
fun ApplicationControlsCard(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val selectorVisible = remember { mutableStateOf<Any?>(false) }
    val body = SettingsWorkbenchContent(settingsPrinterUiState(state), selectorVisible, 0)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("控制交互", placeholderIcon("Outlined.Tune"),
        Controls.testTag(Modifier, "settings-workbench-group-application-controls"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(-720626096, body, composer), composer, 12582918, 88)
    if (selectorVisible.value == true) {
        val dismiss = remember(selectorVisible) {
            object : ValueProvider {
                override fun invoke(): Any? {
                    selectorVisible.value = false
                    return Unit
                }
            }
        }
        val select = remember(connection, selectorVisible) { ModeSelectAction(Repository(connection), selectorVisible, 0) }
        val dialogComposer = UiComposer.of(currentComposer)
        // The motion control mode dialog (DialogContentLambda, its BoxWithConstraints form),
        // with the theme's dialog and button shapes as its deck dialogs take them (ControlCardUi.ConfirmActions).
        val tokens = dialogComposer.consume(ThemeLocal.CURRENT_THEME) as DeckWorkbenchTokens
        val dialogShape = CornerShapes.rounded(tokens.shapes.titleStyle)
        val buttonShape = CornerShapes.rounded(tokens.shapes.bodyStyle)
        DeckComponents.dialog(dismiss, false, false, true,
            CommonUtilsKt.rememberRetainedHandle(1847331517,
                DialogContentLambda(tokens.colors, dialogShape, dismiss, state.motionControlMode, buttonShape, select, 1), dialogComposer),
            dialogComposer, 27654, 6)
    }
}

/** A motion control mode's name, as the mode selector labels it. */
fun motionControlModeLabel(mode: MotionControlMode): String = when (mode) {
    MotionControlMode.DIAL -> "经典转盘"
    MotionControlMode.BARS -> "分轴步距条"
}

/**
 * The motion control row (called as mL0.al from SettingsWorkbenchContent kind 0):
 * the motion control mode in force; a tap runs [onShowSelector] (the controls card's selector flag).
 */
@Composable
fun MotionControlRow(mode: MotionControlMode, onShowSelector: ValueProvider) {
    val composer = UiComposer.of(currentComposer)
    val colors = (composer.consume(ThemeLocal.CURRENT_THEME) as DeckWorkbenchTokens).colors
    SettingsSectionsKt.SettingItem(CardKind.MOTION.label, motionControlModeLabel(mode),
        CommonUtilsKt.rememberRetainedHandle(-446103608, SettingsRowIcon("Outlined.OpenWith", colors.accent), composer),
        Controls.testTag(Modifier, "settings-motion-control"), false, "选择运动控制模式", onShowSelector, 0L, 0L, 0.0f,
        CommonUtilsKt.rememberRetainedHandle(1423014007, ContentLambdaB(colors, 9), composer), composer, 1772934, 912)
}

/**
 * The screen orientation row (called as UiHelpers.orientationSetting from the appearance card's
 * body): the orientation in force; a tap runs [onShowSelector] (the appearance card's orientation dialog flag).
 */
@Composable
fun OrientationSettingRow(orientation: ScreenOrientation, onShowSelector: ValueProvider) {
    val composer = UiComposer.of(currentComposer)
    val colors = (composer.consume(ThemeLocal.CURRENT_THEME) as DeckWorkbenchTokens).colors
    SettingsSectionsKt.SettingItem("屏幕方向", ScreenOrientationLabels.labelOf(orientation),
        CommonUtilsKt.rememberRetainedHandle(1702316375, SettingsRowIcon("Outlined.ScreenRotation", colors.accent), composer),
        Controls.testTag(Modifier, "settings-orientation-mode"), false, "选择屏幕方向", onShowSelector, 0L, 0L, 0.0f,
        CommonUtilsKt.rememberRetainedHandle(-1069322440, ContentLambdaB(colors, 10), composer), composer, 1772934, 912)
}

/**
 * The settings workbench's printer state (SettingsPrinterUiState) for the session's state: the active
 * printer's profile, name and address, and the session's connection, modes, backup and camera values.
 */
fun settingsPrinterUiState(state: PrinterSessionState): SettingsPrinterUiState {
    val profile = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == state.activePrinterId }
    return SettingsPrinterUiState(profile, state.activePrinterId ?: "", profile?.name ?: "", profile?.baseUrl,
        state.snapshot, state.connectionRoute, state.coordinatedConnectionState ?: CoordinatedConnectionState.Idle,
        state.transportCapabilities, state.busy, state.emergencyStopButtonMode, state.motionControlMode,
        state.configBackupSummary, state.configRestoreInProgress, state.configBackupInProgress, state.configBackupError,
        state.machineDiagnosticChangeRevision, state.operationGeneration, state.webcams ?: emptyList<Any>(),
        state.profileSelectionGeneration, state.cameraStorageError)
}

/** A settings row's leading icon: the named symbol, 20 dp, in [tint]. */
class SettingsRowIcon(@JvmField val name: String, @JvmField val tint: Long) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TintedVectorIcon.icon(placeholderIcon(name), null, androidx.compose.foundation.layout.b.n(Modifier, 20f), tint, composer, 432, 0)
        }
        return Unit
    }
}
