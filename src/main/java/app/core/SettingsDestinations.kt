// The settings tab's destinations as the scaffold's host shows them: the section list (SettingsScreen) and a section's page (SettingsDetailScreen: the application section's appearance, controls and safety cards, the account section's account card), built from the settings composables of SettingsSectionsKt and AgentSettingsPanels.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException

/**
 * SettingsScreen: one WorkbenchSectionRow per settings section, captioned with the section's summary
 * (SectionLabelMapper, built as SettingsContent2 builds it, from the session's printer, sign-in, entitlement and cloud
 * printer catalog; the entitlement is read afresh for the signed-in account); a tap opens that section's page
 * (SettingsDetailScreen) above it on the back stack.
 */
@Composable
fun SettingsScreenHost(content: MainScaffoldContent) {
    val session = content.viewModel.sessionManager
    val state by content.viewModel.connection.stateFlow.collectAsState()
    val account by session.accountFlow.collectAsState()
    val entitlement by session.deletionReceiptFlow.collectAsState()
    val auth by session.authStateFlow.collectAsState()
    val expired by session.expiredMessageFlow.collectAsState()
    val catalog by content.viewModel.cloudPrinterCatalog.collectAsState()
    val context = LocalContext.current
    val access by remember(context) { SingletonComponent.of(context).instanceManagerProvider.get().getModelSource().state }
        .collectAsState()
    LaunchedEffect(session, account?.id) { if (account != null) refreshEntitlement(session) }
    val cloudStatus: CloudState = if (expired != null) CloudStateError(CloudErrorReason.SESSION_EXPIRED, false) else CloudStateIdle.INSTANCE
    // The agent section counts the account's agents (its cloud printers) while the cloud's agent features are open to
    // it: an active entitlement and the app's granted access; otherwise it summarises the subscription.
    val summaries = SectionLabelMapper(settingsPrinterUiState(state), cloudStatus, account,
        isActive(entitlement) && access is ActiveState, entitlement, catalog, catalog.printers, auth == PendingState.RESTORING)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("settings-workbench-sections"),
    ) {
        for (section in SettingsSection.entries) {
            val open = remember(content.backStack, section) {
                object : ValueProvider {
                    override fun invoke(): Any? = content.backStack.add(SettingsDetailScreen(section))
                }
            }
            SettingsSectionsKt.WorkbenchSectionRow(section, summaries.invoke(section) as String, false, false, open,
                UiComposer.of(currentComposer), 0)
        }
    }
}

/**
 * SettingsDetailScreen(section): the section's page. The application section shows its
 * appearance card: the theme row, whose tap opens the theme-mode selector; a choice goes to the
 * scaffold's onPreferences (the appearance preferences) and closes the selector; the screen
 * orientation row, whose tap opens the orientation dialog; a choice goes to the
 * scaffold's onDefaults (the appearance preferences' orientation) and closes it; then its controls
 * and safety cards. The account section shows its account card.
 */
@Composable
fun SettingsDetailHost(content: MainScaffoldContent, section: SettingsSection) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("settings-workbench-detail-" + section.name),
    ) {
        when (section) {
            SettingsSection.APPLICATION -> {
                ApplicationAppearanceCard(content)
                Spacer(Modifier.height(12.dp))
                ApplicationControlsCard(content)
                Spacer(Modifier.height(12.dp))
                ApplicationSafetyCard(content)
                Spacer(Modifier.height(12.dp))
                ApplicationUpdatesCard(content)
                Spacer(Modifier.height(12.dp))
                ApplicationAiCard(content)
            }
            SettingsSection.ACCOUNT -> AccountServicesCard(content)
            SettingsSection.AGENT -> AgentSettingsHost(content)
            SettingsSection.PRINTER -> {
                PrinterCamerasCard(content)
                Spacer(Modifier.height(12.dp))
                PrinterMaintenanceCard(content)
            }
            else -> {}
        }
    }
}

/**
 * The printer section's maintenance group ("维护工具", WorkbenchLambda kind 8) for the active printer: the config
 * editor row, whose tap opens the config editor (ConfigEditorRoute), and the machine diagnostics row, whose tap
 * opens the active printer's page (DetailScreen). The rows' enable rules and details come from the session's route,
 * connection and features, so the group shows once the session knows the printer's capabilities.
 */
@Composable
private fun PrinterMaintenanceCard(content: MainScaffoldContent) {
    val state by content.viewModel.connection.stateFlow.collectAsState()
    if (state.transportCapabilities == null) return
    val printerId = state.activePrinterId
    val openConfigEditor = remember(content.backStack) { AR { content.backStack.add(ConfigEditorRoute.INSTANCE); Unit } }
    val openDiagnostics = remember(content.backStack, printerId) {
        AR { if (!printerId.isNullOrEmpty()) content.backStack.add(DetailScreen(printerId)); Unit }
    }
    val body = WorkbenchLambda(settingsPrinterUiState(state), state.snapshot ?: PrinterSnapshot(), openConfigEditor, openDiagnostics, 8)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("维护工具", ComposeSupport.settingsIcon(),
        Controls.testTag(Modifier, "settings-workbench-group-printer-maintenance"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(-891543830, body, composer), composer, 12582918, 88)
}

@Composable
private fun ApplicationAppearanceCard(content: MainScaffoldContent) {
    val modeDialogVisible = remember { mutableStateOf<Any?>(false) }
    val showSelector = remember(modeDialogVisible) {
        object : ValueProvider {
            override fun invoke(): Any? {
                modeDialogVisible.value = true
                return Unit
            }
        }
    }
    val orientationDialogVisible = remember { mutableStateOf<Any?>(false) }
    val showOrientationSelector = remember(orientationDialogVisible) {
        object : ValueProvider {
            override fun invoke(): Any? {
                orientationDialogVisible.value = true
                return Unit
            }
        }
    }
    val body = AppearanceCardBody(content.preferences, showSelector, content.defaults, showOrientationSelector)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("外观", ComposeSupport.settingsIcon(),
        Controls.testTag(Modifier, "settings-workbench-group-application-appearance"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(1441734041, body, composer), composer, 12582918, 88)
    if (modeDialogVisible.value == true) {
        val dismiss = remember(modeDialogVisible) {
            object : ValueProvider {
                override fun invoke(): Any? {
                    modeDialogVisible.value = false
                    return Unit
                }
            }
        }
        val onThemeModeChanged = remember(content.onPreferences) {
            object : Callback {
                override fun invoke(p1: Any?): Any? = content.onPreferences(p1)
            }
        }
        val confirm = remember(onThemeModeChanged, modeDialogVisible) {
            ModeSwitchCallback(onThemeModeChanged, modeDialogVisible, 3)
        }
        AgentSettingsPanels.showModeSelector(content.preferences, dismiss, confirm, UiComposer.of(currentComposer), 0x30)
    }
    if (orientationDialogVisible.value == true) {
        val dismiss = remember(orientationDialogVisible) {
            object : ValueProvider {
                override fun invoke(): Any? {
                    orientationDialogVisible.value = false
                    return Unit
                }
            }
        }
        val onOrientationChanged = remember(content.onDefaults) {
            object : Callback {
                override fun invoke(p1: Any?): Any? = content.onDefaults(p1)
            }
        }
        val confirm = remember(onOrientationChanged, orientationDialogVisible) {
            ModeSwitchCallback(onOrientationChanged, orientationDialogVisible, 2)
        }
        orientationDialog(content.defaults, dismiss, confirm)
    }
}

/**
 * The appearance card's body (its ColumnScope content): the theme row for the mode in force, then the screen
 * orientation row for the orientation in force (PanelLambda kind 4 draws a separator between
 * them, ComposeGes.separator, which is not in the build).
 */
class AppearanceCardBody(@JvmField val mode: ThemeMode, @JvmField val onShowThemeSelector: ValueProvider,
    @JvmField val orientation: ScreenOrientation, @JvmField val onShowOrientationSelector: ValueProvider) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AgentSettingsPanels.themeModeRow(mode, onShowThemeSelector, composer, 0)
            UiHelpers.orientationSetting(orientation, onShowOrientationSelector, composer, 0)
        }
        return Unit
    }
}

/** Reads the signed-in account's entitlement afresh (it becomes the session's current one); a failure keeps the last. */
suspend fun refreshEntitlement(session: CloudSessionManager) {
    try {
        session.fetchEntitlement()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The summaries and rows keep the entitlement last read.
    }
}
