// The application section's "通知与更新" card (SettingsDestinations.kt): the app version row (AgentSettingsPanels.updateRow) over the app's ModelSource: its update check, the download and the install.
package app.core

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

/**
 * The card of the application section that holds the version row. Opening the
 * section runs a verification round of the app's ModelSource (DismissOnApplyEffect: the section's
 * first showing refreshes it), which names the newest release; the row's button (StateTask kind 20)
 * starts its download, asks for the unknown-apps permission, or opens the installer.
 */
@Composable
fun ApplicationUpdatesCard(content: MainScaffoldContent) {
    val context = LocalContext.current
    val source = remember(context) { SingletonComponent.of(context).instanceManagerProvider.get().getModelSource() }
    // The effect of entering the section (DismissOnApplyEffect): once, since [refreshed] is still false
    // and the section is APPLICATION, it sets [refreshed] and refreshes the source.
    val refreshed = remember { mutableStateOf<Any?>(false) }
    val section = remember { mutableStateOf<Any?>(SettingsSection.APPLICATION) }
    @Suppress("UNCHECKED_CAST")
    val onEnter = DismissOnApplyEffect(false, source, refreshed, section, null) as suspend CoroutineScope.() -> Unit
    LaunchedEffect(source, onEnter)
    val access by source.state.collectAsState()
    val check by source.updateCheck.collectAsState()
    val install by source.installState.collectAsState()
    // The notification permission asked for before a download (API 33 and up); granted, the download starts.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) source.start()
    }
    val onCheckUpdate = remember(install, source, context, permission) {
        val task = StateTask(install, source, context, permission, 20)
        object : ClearCallback {
            override fun invoke(): Any? = task.b()
        }
    }
    val body = ApplicationUpdatesBody(access, check, install, onCheckUpdate)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("通知与更新", ComposeSupport.settingsIcon(),
        Controls.testTag(Modifier, "settings-workbench-group-application"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(946303058, body, composer), composer, 12582918, 88)
}

/** The card's body (its ColumnScope content): the version row for the access, check and install states. */
class ApplicationUpdatesBody(
    @JvmField val access: AgentInfo,
    @JvmField val check: AppUpdateCheckState,
    @JvmField val install: ScopeMarker?,
    @JvmField val onCheckUpdate: ClearCallback,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AgentSettingsPanels.updateRow(access, check, install, 0f, onCheckUpdate, composer, 0)
        }
        return Unit
    }
}
