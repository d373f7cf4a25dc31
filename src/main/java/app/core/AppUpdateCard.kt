// The application section's "通知与更新" card (SettingsDestinations.kt): SettingsWorkbench's group body for it, the print notification row (the account's choice, the notification permission, the print monitor) and the app version row (AgentSettingsPanels.updateRow) over the app's ModelSource: its update check, the download and the install.
package app.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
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
 * The card of the application section that holds the print notification row and the version row: its body
 * is the group that SettingsWorkbench builds for it (SettingsWorkbenchGroupContent, its NotificationsContent), with
 * the same 26 arguments, taken from the session, the view model and the activity. Opening the
 * section runs a verification round of the app's ModelSource (DismissOnApplyEffect: the section's
 * first showing refreshes it), which names the newest release; the version row's button (StateTask kind 20)
 * starts its download, asks for the notification permission, or opens the installer.
 *
 * The print notification row (打印通知) is the signed-in account's choice, stored where PrintNotificationPrefs reads it
 * ("enabled:" and the account's id); its switch is open with a Cloud entitlement whose notifications are on. Switching
 * it on without the notification permission asks for it (LoggedInLambda); the answer goes to the choice
 * (ModeSwitchCallback kind 1), and while it is missing the row offers the system's notification settings (系统设置).
 * Switched on, the print monitor starts as the app starts it for a printing cloud printer (StartPrintMonitorAction);
 * switched off, a running monitor is stopped. Signed out, the row offers 登录 (the group's login request state);
 * without the entitlement, 查看权益 opens the account page.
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
    val viewModel = content.viewModel
    val session = viewModel.sessionManager
    val account by session.accountFlow.collectAsState()
    val entitlement by session.deletionReceiptFlow.collectAsState()
    val auth by session.authStateFlow.collectAsState()
    LaunchedEffect(session, account?.id) { if (account != null) refreshEntitlement(session) }
    val accountId = account?.id
    val prefs = remember(context) { PrintNotificationPrefs(context) }
    val enabled = remember(accountId) { mutableStateOf(accountId != null && prefs.isNotificationEnabled(accountId)) }
    // Whether the notification permission is missing (the switch found it so, or the request was refused).
    val permissionNeeded = remember(accountId) { mutableStateOf<Any?>(false) }
    val onChange = remember(accountId, viewModel) {
        Callback { choice ->
            if (accountId != null) {
                enabled.value = choice as Boolean
                setPrintNotifications(viewModel, prefs, accountId, choice)
            }
            Unit
        }
    }
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        ModeSwitchCallback(onChange, permissionNeeded, 1).invoke(granted)
    }
    val entitled = isActiveAndEnabled(entitlement)
    val status = when {
        access is OfflineInfo -> "Cloud 离线"
        account == null -> "登录后可用"
        entitlement == null -> "正在读取 Cloud 权益"
        !entitled -> "需要有效的 Cloud 通知权益"
        permissionNeeded.value == true -> "需要系统通知权限"
        enabled.value -> "已开启"
        else -> "已关闭"
    }
    // The account requests of the row's action (SettingsContent2.handleAccountClick): signed in, 查看权益 opens the
    // account page; the sign-in states it writes otherwise, and the login request that 登录 sets.
    val openAccount = remember(content.backStack) { Callback { content.backStack.add(AccountDestination.INSTANCE) } }
    val requestSection = remember { mutableStateOf<Any?>(null) }
    val loginVisible = remember { mutableStateOf<Any?>(false) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val pendingRequest = remember { mutableStateOf<Any?>(null) }
    val attempts = remember { Counter2(0) }
    val loginRequested = remember { mutableStateOf<Any?>(false) }
    val body = SettingsWorkbenchGroupContent(enabled.value, account != null, account, entitled, status, false,
        auth == PendingState.RESTORING, entitlement, permissionNeeded, onChange, context, notificationPermission,
        account != null, openAccount, requestSection, loginVisible, busy, pendingRequest, attempts, access, check,
        install, 0f, source, permission, loginRequested)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("通知与更新", ComposeSupport.settingsIcon(),
        Controls.testTag(Modifier, "settings-workbench-group-application"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(946303058, body, composer), composer, 12582918, 88)
}

/**
 * The print notification switch's choice for the account: stored under the key PrintNotificationPrefs reads, then
 * the print monitor started as the app starts it (StartPrintMonitorAction, which asks the service to start and
 * refreshes the view model's monitor state), or, switched off, a running monitor asked to stop.
 */
fun setPrintNotifications(viewModel: AuthStateViewModel, prefs: PrintNotificationPrefs, accountId: String, enabled: Boolean) {
    prefs.prefs.edit().putBoolean("enabled:$accountId", enabled).apply()
    val context = viewModel.context
    if (enabled) {
        Coroutines.launch(viewModel.viewModelScope, null, null, StartPrintMonitorAction(viewModel, null), 3)
    } else if (com.evdavia.PrintMonitorService.isRunning.value) {
        context.startService(Intent(context, com.evdavia.PrintMonitorService::class.java)
            .setAction("com.evdavia.action.STOP_PRINT_MONITOR"))
    }
}
