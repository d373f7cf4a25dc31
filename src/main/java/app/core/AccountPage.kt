// The account page's pieces around AccountScreen's body: the workbench and dialogs it renders, its loader, its bind of a sign-in channel, and the layout pieces it calls (DeckComponents, ComposeHelpers, LazyUtils, DeckPanel forward here).
@file:JvmName("AccountPage")

package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ---------------------------------------------------------------- loading

/**
 * The account page's load (AccountScreen.launchSetup): the entitlement and the security events
 * of the signed-in account, each with its loading flag and message; the profile's field values
 * come from the account the session holds.
 */
class SetupCoroutine(
    @JvmField val busy: MutableState<Any?>,
    @JvmField val session: CloudSessionManager,
    @JvmField val diagnosis: AiDiagnosisManager?,
    @JvmField val eventsLoading: MutableState<Any?>,
    @JvmField val eventsMessage: MutableState<Any?>,
    @JvmField val entitlementLoading: MutableState<Any?>,
    @JvmField val entitlementMessage: MutableState<Any?>,
    @JvmField val notices: MutableState<Any?>,
    @JvmField val overrides: MutableState<Any?>,
    @JvmField val events: MutableState<Any?>,
    @JvmField val extra: MutableState<Any?>,
    @JvmField val documents: DocumentInfo?,
    completion: Continuation<Any?>?,
) : ArityLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var step = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SetupCoroutine(busy, session, diagnosis, eventsLoading, eventsMessage, entitlementLoading,
            entitlementMessage, notices, overrides, events, extra, documents, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SetupCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        when (step) {
            0 -> {
                resumed.getOrThrow()
                step = 1
                @Suppress("UNCHECKED_CAST")
                if (load.startCoroutineUninterceptedOrReturn(this, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> resumed.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private suspend fun run() {
        val account = session.accountFlow.value ?: return
        overrides.value = mapOf("displayName" to account.displayName)
        entitlementLoading.value = true
        entitlementMessage.value = null
        try {
            val answer = session.requestWithOptionalArgs("GET", "/api/v3/entitlement")
            val entitlement = parseEntitlements(answer.body)
            synchronized(session.lock) {
                session.requireSession(answer.session)
                session.deletionReceipt.value = entitlement
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            entitlementMessage.value = ErrorMessages.format("Cloud 状态加载失败", e)
        } finally {
            entitlementLoading.value = false
        }
        eventsLoading.value = true
        eventsMessage.value = null
        try {
            // The fetch (a 404 means the cloud has no security log).
            events.value = SecurityEventsFetcher(session).fetch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            eventsMessage.value = ErrorMessages.format("安全活动加载失败", e)
        } finally {
            eventsLoading.value = false
        }
    }

    companion object {
        private val load: suspend SetupCoroutine.() -> Unit = { run() }
    }
}

// ---------------------------------------------------------------- binding a sign-in channel

/**
 * Binds a sign-in channel to the signed-in account (AccountBindAction, BindAction.LINK): the
 * channel's SDK signs in through the login manager, and its credential goes to the account's
 * identities. While it runs the channel shows as authenticating and the dialog stays closed; a
 * failure shows as the page's error, with the bind again as its retry.
 */
fun bindAccount(
    session: CloudSessionManager, userId: String, sessionId: String, activity: Activity?, gate: AccountSocialAuthGate,
    loginManager: LoginManager?, scope: CoroutineScope, overrides: MutableState<Any?>, retry: MutableState<Any?>,
    authenticating: MutableState<Any?>, loading: MutableState<Any?>, bindError: MutableState<Any?>,
    bindSuccess: MutableState<Any?>, bindCode: MutableState<Any?>, bindPending: MutableState<Any?>,
    busy: MutableState<Any?>, error: MutableState<Any?>, contentAction: ComposeContentAction?,
    diagnosis: AiDiagnosisManager?, debug: Boolean, eventsLoading: MutableState<Any?>, eventsMessage: MutableState<Any?>,
    entitlementLoading: MutableState<Any?>, entitlementMessage: MutableState<Any?>, notices: MutableState<Any?>,
    events: MutableState<Any?>, extra: MutableState<Any?>, documents: DocumentInfo?, channel: LoginChannel,
    action: BindAction,
) {
    if (busy.value == true || loading.value == true) return
    val again = {
        bindAccount(session, userId, sessionId, activity, gate, loginManager, scope, overrides, retry, authenticating,
            loading, bindError, bindSuccess, bindCode, bindPending, busy, error, contentAction, diagnosis, debug,
            eventsLoading, eventsMessage, entitlementLoading, entitlementMessage, notices, events, extra, documents,
            channel, action)
    }
    fun fail(t: Throwable) {
        authenticating.value = null
        loading.value = false
        retry.value = again
        error.value = AccountError(ErrorMessages.format("绑定${channel.label}失败", t))
    }
    if (loginManager == null || activity == null) {
        fail(IllegalStateException("${channel.label}登录不可用"))
        return
    }
    val attempt = gate.begin()
    authenticating.value = channel
    loading.value = true
    error.value = null
    loginManager.startBinding(activity, channel, null, Callback { Unit }, Callback { value ->
        val result = (value as Result2).value
        if (!gate.isCurrent(attempt)) return@Callback Unit
        val failure = Result2.exceptionOf(result)
        if (failure != null) {
            fail(failure)
            return@Callback Unit
        }
        scope.launch {
            try {
                // The field names are LoginRequest's: a WeChat "code", a QQ "accessToken".
                val credentials = mapOf((if (channel == LoginChannel.WECHAT) "code" else "accessToken") to result)
                @Suppress("UNCHECKED_CAST")
                val link = IdentityLinker(session, userId, sessionId, AccountRequest(channel, credentials), null)
                    as suspend CoroutineScope.() -> Any?
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, link)
                if (gate.isCurrent(attempt)) {
                    authenticating.value = null
                    loading.value = false
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (gate.isCurrent(attempt)) fail(e)
            }
        }
        Unit
    })
}

// ---------------------------------------------------------------- the workbench

/**
 * The account workbench (LazyUtils.renderWorkbench): the page's header, then the groups in
 * section order: the profile (display name, opened in the dialog for renaming), security (one row
 * per sign-in channel, bound or with its bind action, and the security events), Cloud (the
 * entitlement with its expiry and AI quota, the activation code opened in the dialog), and account
 * management (signing out, deleting the account, both confirmed first). The groups' keys are
 * ProfileScreenLambda kind 0's (PROFILE, SECURITY, CLOUD, LEGAL); the SECURITY group
 * shows the SECURITY_ACTIVITY section's events, and the SESSIONS section has no rows: its group body
 * (SecuritySectionLambda) is not in the build.
 */
@Composable
fun AccountWorkbench(
    presentation: AccountWorkbenchPresentation, section: AccountSection?, spacing: Float, modifier: Modifier,
    header: ComposableContent2?, onSelect: (Any?) -> Any?, onAction: (Any?) -> Any?, onPending: (Any?) -> Any?,
    onRefresh: ValueProvider, onErrorClick: ValueProvider,
) {
    LazyColumn(modifier.testTag("account-workbench"), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        if (header != null) {
            item(key = "HEADER") {
                @Suppress("UNCHECKED_CAST")
                (header as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        }
        item(key = "PROFILE") {
            WorkbenchGroup("个人资料", "account-workbench-group-PROFILE") {
                WorkbenchRow("昵称", presentation.account.displayName, "修改", !presentation.busy) {
                    onSelect(WorkbenchSelection(AccountSection.PROFILE, "displayName",
                        mapOf("displayName" to presentation.account.displayName)))
                }
                WorkbenchRow("账户 ID", presentation.account.id, null, false) {}
            }
        }
        item(key = "SECURITY") {
            WorkbenchGroup("登录方式与安全", "account-workbench-group-SECURITY") {
                for (provider in presentation.providers) {
                    val state = when {
                        provider.authenticating -> "验证中"
                        provider.bound -> "已绑定"
                        else -> "未绑定"
                    }
                    val enabled = !presentation.busy && !provider.bound && provider.configured && !provider.authenticating
                    WorkbenchRow(provider.provider.label, state, if (provider.bound) null else "绑定", enabled) {
                        onAction(provider.provider)
                    }
                }
                if (presentation.eventsLoading) Text("正在加载安全活动")
                presentation.eventsMessage?.let { Text(it) }
                Column { ComposeLambda4(1, presentation.events).invoke(this, currentComposer, 0) }
            }
        }
        item(key = "CLOUD") {
            WorkbenchGroup("Cloud", "account-workbench-group-CLOUD") {
                val entitlement = presentation.entitlement
                WorkbenchRow("Cloud 服务", cloudServiceStatus(entitlement, presentation.entitlementLoading), "刷新", !presentation.busy) {
                    onRefresh.invoke()
                }
                if (entitlement != null) {
                    WorkbenchRow("设备额度", deviceQuota(entitlement), null, false) {}
                    WorkbenchRow("免费 AI 诊断", aiQuota(entitlement), null, false) {}
                }
                presentation.entitlementMessage?.let { Text(it) }
                WorkbenchRow("激活码", "兑换激活码开通 Cloud", "兑换", !presentation.busy) {
                    onSelect(WorkbenchSelection(AccountSection.CLOUD, "code", emptyMap()))
                }
            }
        }
        item(key = "LEGAL") {
            WorkbenchGroup("账户管理", "account-workbench-group-LEGAL") {
                WorkbenchRow("退出当前设备", "当前设备需要重新使用微信或QQ登录。", "退出", !presentation.busy) {
                    onPending(PendingOperation.SIGN_OUT)
                }
                WorkbenchRow("删除账户", "删除后账户数据将无法恢复", "删除", !presentation.busy) {
                    onPending(PendingOperation.DELETE_ACCOUNT)
                }
            }
        }
    }
}

/**
 * One security event (LazyUtils.renderAuditEvent): what happened and when (its time in this device's zone), over the
 * detail the server recorded with it, where present: the sign-in channel, device, platform, app version and the number
 * of sessions it ended.
 */
@Composable
fun AuditEventRow(event: AuditEvent) {
    val detail = event.detail
    val time = parseInstant(event.occurredAt)?.let {
        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(it.atZone(java.time.ZoneId.systemDefault()))
    } ?: event.occurredAt
    val details = listOfNotNull(
        detail.provider?.let { provider -> LoginChannel.entries.firstOrNull { it.key == provider }?.label ?: provider },
        detail.deviceName, detail.platform, detail.appVersion, detail.affectedCount?.let { "$it 个会话" },
    )
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).testTag("account-audit-event-${event.id}")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(event.eventType, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Text(time, style = MaterialTheme.typography.bodySmall)
        }
        if (details.isNotEmpty()) Text(details.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
    }
}

/** The Cloud service's line for [entitlement]: its status, with the expiry date when it is active or expired. */
internal fun cloudServiceStatus(entitlement: JobsResult?, loading: Boolean): String {
    val status = when {
        loading -> "正在加载"
        entitlement == null -> "未开通"
        entitlement.status == SubscriptionStatus.ACTIVE -> "已开通"
        entitlement.status == SubscriptionStatus.EXPIRED -> "已过期"
        else -> "未开通"
    }
    var expiry: String? = null
    if (entitlement != null && (entitlement.status == SubscriptionStatus.ACTIVE || entitlement.status == SubscriptionStatus.EXPIRED)) {
        expiry = "到期 " + (entitlement.expiresAt?.let { parseInstant(it) }
            ?.let { java.time.format.DateTimeFormatter.ISO_LOCAL_DATE.format(it.atZone(java.time.ZoneId.systemDefault())) } ?: "未知")
    }
    return if (expiry != null) "$status · $expiry" else status
}

/** The entitlement's device quota: bound printers over the limit. */
internal fun deviceQuota(entitlement: JobsResult): String = "${entitlement.boundPrinters}/${entitlement.printerLimit ?: "-"}"

/** The entitlement's free AI diagnoses a period. */
internal fun aiQuota(entitlement: JobsResult): String = entitlement.aiPeriodLimit?.let { "$it 次/周期" } ?: "-"

@Composable
private fun WorkbenchGroup(title: String, tag: String, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth().testTag(tag)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

@Composable
private fun WorkbenchRow(label: String, value: String, action: String?, enabled: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            Text(value, style = MaterialTheme.typography.bodySmall)
        }
        if (action != null) {
            TextButton(onClick = onClick, enabled = enabled) { Text(action) }
        }
    }
}

/** The page's header above the workbench (AccountScreenContent's kind 0): the account's name and id. */
class AccountScreenContent(
    @JvmField val kind: Int,
    @JvmField val account: CloudAccount,
    @JvmField val session: CloudSessionManager,
) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().testTag("account-header")) {
                Text(account.displayName, style = MaterialTheme.typography.headlineSmall)
                Text("ID " + account.id, style = MaterialTheme.typography.bodySmall)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}

/**
 * The page without a cloud account (AccountScreen's compact content): an AccountPageCard around the card
 * body (ComposableLambda4 kind 0): "正在恢复登录，请稍候…" while the stored session is being restored ([restoring]),
 * otherwise that the sign-in has expired, then, [spacing] dp lower, 返回设置 ([actions]).
 */
class CompactContent(
    @JvmField val restoring: Boolean,
    @JvmField val colors: ThemeColors,
    @JvmField val spacing: Float,
    @JvmField val actions: ValueProvider,
) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val body = ComposableLambda4(restoring, colors, spacing, actions)
        val content: @Composable () -> Unit = {
            AccountPageCard { body.invoke(this, currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}

/** A card of the account page: its content in a column inside the card's padding (ComposableLambda4 kind 0 is one's body). */
@Composable
fun AccountPageCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), content = content)
    }
}

// ---------------------------------------------------------------- the dialogs

/**
 * The selection dialog's body (AccountScreen's dialog body): the selected entry's field, edited
 * from its values merged with the page's overrides, and its save: the profile's display name
 * (AccountRenamer) or a Cloud activation code (redeemActivationCode). While the save runs the page
 * is busy; a success closes the dialog, a failure shows its message in it.
 */
class AccountDialogContent(
    @JvmField val selection: WorkbenchSelection,
    @JvmField val account: CloudAccount,
    @JvmField val extra: MutableState<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val busy: MutableState<Any?>,
    @JvmField val message: MutableState<Any?>,
    @JvmField val overrides: MutableState<Any?>,
    @JvmField val session: CloudSessionManager,
    @JvmField val client: CloudSessionManager,
    @JvmField val diagnosis: AiDiagnosisManager?,
    @JvmField val eventsLoading: MutableState<Any?>,
    @JvmField val eventsMessage: MutableState<Any?>,
    @JvmField val entitlementLoading: MutableState<Any?>,
    @JvmField val entitlementMessage: MutableState<Any?>,
    @JvmField val notices: MutableState<Any?>,
    @JvmField val events: MutableState<Any?>,
    @JvmField val documents: DocumentInfo?,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val pending: MutableState<Any?>,
    @JvmField val entitlement: JobsResult?,
    @JvmField val action: MutableState<Any?>,
    @JvmField val visible: MutableState<Any?>,
    @JvmField val callbacks: AccountCallbacks?,
) : BodyContent {
    /** deckModal's card column scope, the composer and the change flags. */
    override fun invoke(scope: Any?, first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val content: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }

    @Composable
    private fun Body() {
        val renaming = selection.section == AccountSection.PROFILE
        val initial = (selection.fieldValues[selection.field]) ?: ""
        val text = remember(selection) { mutableStateOf(initial) }
        val isBusy = busy.value == true
        Column(Modifier.testTag("account-dialog"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(if (renaming) "修改昵称" else "兑换激活码", style = MaterialTheme.typography.titleMedium)
            if (renaming) {
                OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth().testTag("account-dialog-field"),
                    enabled = !isBusy, singleLine = true, label = { Text("昵称") })
                (message.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // The footer ProfileEditLambda kind 0: cancel, and save (a new name of 2 to 32 characters).
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                    ProfileEditLambda(ValueProvider { selected.value = null; Unit }, isBusy, text.value, initial,
                        ValueProvider { save(text.value, true); Unit }, isBusy).invoke(currentComposer, 0)
                }
            } else {
                Redemption(text, isBusy)
            }
        }
    }

    /**
     * The activation code: the side-panel body DeckPanelLambda kind 0 (the entitlement and the code's row) in
     * the dialog card's scrolling column, the redemption's error, and in the wide layout the footer
     * ActionButtonComposable classId 0 (close, and the submit labelled for the entitlement).
     */
    @Composable
    private fun ColumnScope.Redemption(text: MutableState<String>, isBusy: Boolean) {
        val onCodeChange = Callback { text.value = it as String; Unit }
        val onRedeem = AR { save(text.value, false); Unit }
        DeckPanelLambda(entitlement, text.value, isBusy, isBusy, onCodeChange, onRedeem, null, AR { Unit })
            .invoke(this, currentComposer, 0)
        (message.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (!(ComposeComponents.CompactLayoutLocal.current as Boolean)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                ActionButtonComposable(ValueProvider { selected.value = null; Unit }, isBusy, entitlement,
                    ValueProvider { save(text.value, false); Unit }, text.value, isBusy).invoke(currentComposer, 0)
            }
        }
    }

    private fun save(value: String, renaming: Boolean) {
        busy.value = true
        message.value = null
        scope.launch {
            try {
                if (renaming) {
                    val renamed = AccountRenamer(session, value.trim(), account.id, account.sessionId).invoke()
                    overrides.value = mapOf("displayName" to renamed.displayName)
                } else {
                    redeemActivationCode(session, value, account.id, account.sessionId)
                }
                selected.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                message.value = e.message ?: (if (renaming) "保存失败" else "激活失败，请稍后重试")
            } finally {
                busy.value = false
            }
        }
    }
}

// ---------------------------------------------------------------- layout pieces the body calls

/**
 * A status line of the page's groups (DeckPanel.statusMessage): [icon] and [text] in [tint], with a small progress
 * indicator after them while [loading]; [centered] centres the line in its group.
 */
@Composable
fun AccountStatusMessage(text: String, icon: ImageVector, tint: Long, loading: Boolean, modifier: Modifier? = null, centered: Boolean = false) {
    val color = Color(tint.toULong())
    Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (centered) Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally) else Arrangement.spacedBy(8.dp)) {
        Icon(icon, null, Modifier.size(20.dp), tint = color)
        Text(text, color = color, style = MaterialTheme.typography.bodyMedium)
        if (loading) {
            CircularProgressIndicator(Modifier.size(16.dp), color = color, strokeWidth = 2.dp)
        }
    }
}

/** A box that centres its content and limits it to maxWidth (ComposeHelpers.centeredBox). */
@Composable
fun CenteredContentBox(maxWidth: Float, content: ComposableContent2, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Box(Modifier.widthIn(max = maxWidth.dp)) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
}
