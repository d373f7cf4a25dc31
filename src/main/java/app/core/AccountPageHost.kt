// The account page's host (AccountDestination's entry): the route screen that holds AccountScreen's states and shows it, its reload action, and the confirmation of signing out or deleting the account.
@file:JvmName("AccountPageHost")

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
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
import androidx.compose.ui.platform.LocalContext
import x.UiUtils.findActivity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ---------------------------------------------------------------- the route's host

/**
 * The account page as its route shows it: the states that AccountScreen takes, remembered here,
 * the first load (AccountScreen.launchSetup), and AccountScreen inside a BoxWithConstraints. The
 * account action waiting for its confirmation (PendingOperation) is confirmed below it.
 */
@Composable
fun AccountPageHost(session: CloudSessionManager, loginManager: LoginManager?, onBack: () -> Unit) {
    val activity = findActivity(LocalContext.current)
    val account by session.accountFlow.collectAsState()
    val entitlement by session.deletionReceiptFlow.collectAsState()
    val documents by session.legalDocumentsFlow.collectAsState()
    val auth by session.authStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val gate = remember { AccountSocialAuthGate() }
    val states = remember { AccountPageStates() }
    val callbacks = remember(onBack) { AccountCallbacks(onBack) }
    LaunchedEffect(session, account?.id) {
        // A deletion whose request was cut off (its pending deletion kept, no receipt) is sent again first; its receipt
        // ends the session.
        resendPendingDeletion(session, states)
        if (account != null && session.accountFlow.value != null) {
            AccountScreen.launchSetup(this, states.isBusy, session, null, states.eventsLoading, states.eventsMessage,
                states.entitlementLoading, states.entitlementMessage, states.notices, states.overrides, states.events,
                states.extra, documents)
        }
    }
    val current = account
    // Without an account the page says whether the stored session is being restored (AccountScreen's fifth value, its
    // compact content's flag) or the sign-in has expired.
    val body = AccountScreen(false, ValueProvider { onBack(); Unit }, current, session, auth == PendingState.RESTORING,
        ThemeLocal.tokens.current.colors,
        entitlement, documents, callbacks, AccountSection.PROFILE, states.selectedItem, current?.id ?: "", current?.sessionId ?: "",
        activity, states.overrides, states.retry, gate, loginManager, states.authenticating, states.isLoading, states.bindError,
        states.bindSuccess, states.bindCode, states.bindPending, states.isBusy, states.error, scope, null, null,
        states.eventsLoading, states.eventsMessage, states.entitlementLoading, states.entitlementMessage, states.notices,
        states.events, states.extra, states.pending, states.retry, 0, states.dialogTitle, states.dialogAction,
        states.dialogVisible)
    BoxWithConstraints(Modifier.testTag("account-page")) {
        body.invoke(this, currentComposer, 0)
        // The page's error (AccountError) over the workbench's foot; tapping it runs the stored retry (ValueCallback kind 0).
        val pageError = states.error.value as AccountError?
        if (pageError != null) {
            Card({ ValueCallback(states.retry, states.error, 0).invoke() },
                Modifier.align(Alignment.BottomCenter).padding(16.dp).testTag("account-error")) {
                Text(pageError.message, Modifier.padding(16.dp))
            }
        }
    }
    val pending = states.pending.value as PendingOperation?
    if (pending != null && current != null) {
        PendingOperationDialog(pending, current, session, scope, states, documents, entitlement)
    }
}

/** The states AccountScreen takes, in one holder so that the host remembers them together. */
class AccountPageStates {
    @JvmField val selectedItem: MutableState<Any?> = mutableStateOf(null)
    @JvmField val overrides: MutableState<Any?> = mutableStateOf(emptyMap<String, String>())
    @JvmField val retry: MutableState<Any?> = mutableStateOf(null)
    @JvmField val authenticating: MutableState<Any?> = mutableStateOf(null)
    @JvmField val isLoading: MutableState<Any?> = mutableStateOf(false)
    @JvmField val bindError: MutableState<Any?> = mutableStateOf(null)
    @JvmField val bindSuccess: MutableState<Any?> = mutableStateOf(null)
    @JvmField val bindCode: MutableState<Any?> = mutableStateOf(null)
    @JvmField val bindPending: MutableState<Any?> = mutableStateOf(null)
    @JvmField val isBusy: MutableState<Any?> = mutableStateOf(false)
    @JvmField val error: MutableState<Any?> = mutableStateOf(null)
    @JvmField val eventsLoading: MutableState<Any?> = mutableStateOf(false)
    @JvmField val eventsMessage: MutableState<Any?> = mutableStateOf(null)
    @JvmField val entitlementLoading: MutableState<Any?> = mutableStateOf(false)
    @JvmField val entitlementMessage: MutableState<Any?> = mutableStateOf(null)
    @JvmField val notices: MutableState<Any?> = mutableStateOf(emptyList<Any>())
    @JvmField val events: MutableState<Any?> = mutableStateOf(emptyList<Any>())
    @JvmField val extra: MutableState<Any?> = mutableStateOf(emptyList<Any>())
    @JvmField val pending: MutableState<Any?> = mutableStateOf(null)
    @JvmField val dialogTitle: MutableState<Any?> = mutableStateOf(null)
    @JvmField val dialogAction: MutableState<Any?> = mutableStateOf(null)
    @JvmField val dialogVisible: MutableState<Any?> = mutableStateOf(false)
    /** The account deletion's state (DeletionFailed: why its request or its resend failed). */
    @JvmField val deletion: MutableState<DeletionState?> = mutableStateOf(null)
}

/** The account page's remembered actions over its states, by kind: kind 0 reloads the page (AccountScreen.launchSetup). */
class AccountActionHandler(
    @JvmField val scope: CoroutineScope,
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
    @JvmField val kind: Int,
) : ValueProvider {
    override fun invoke(): Any? {
        when (kind) {
            0 -> AccountScreen.launchSetup(scope, busy, session, diagnosis, eventsLoading, eventsMessage,
                entitlementLoading, entitlementMessage, notices, overrides, events, extra, documents)
            else -> throw IllegalStateException("AccountActionHandler kind $kind is not joined")
        }
        return Unit
    }
}

/**
 * Confirms the account action waiting in the page's pending state: signing out of this device in the side
 * panel (DeviceLogoutPanel, see DeviceLogoutDialog), or deleting the account, which asks for the acknowledgement that its
 * data can't be restored first (the deletion request, AccountDeletionJob, with a saved pending deletion so that an
 * interrupted request is retried). The deletion shows in the deck's modal (DeckComponents.deckModal), not dismissible while
 * it runs.
 */
@Composable
private fun PendingOperationDialog(
    pending: PendingOperation, account: CloudAccount, session: CloudSessionManager, scope: CoroutineScope,
    states: AccountPageStates, documents: DocumentInfo?, entitlement: JobsResult?,
) {
    if (pending == PendingOperation.SIGN_OUT) {
        DeviceLogoutDialog(LogoutCurrentDevice.INSTANCE, account, session, scope, states, documents)
        return
    }
    val acknowledged = remember(pending) { mutableStateOf(false) }
    val busy = states.isBusy.value == true
    val tokens = ThemeLocal.tokens.current
    val consequences = AccountDeletionContent(entitlement, states.deletion.value, tokens.colors,
        CornerShapes.rounded(tokens.shapes.bodyStyle), acknowledged.value, busy, Callback { acknowledged.value = it as Boolean })
    val body: @Composable () -> Unit = {
        Column(Modifier.testTag("account-confirm"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("删除账户", style = MaterialTheme.typography.titleMedium)
            // The deletion's consequences and its acknowledgement (AccountDeletionContent's deletion body).
            consequences.invoke(this, currentComposer, 0)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { states.pending.value = null }, enabled = !busy) { Text("取消") }
                Button(
                    onClick = {
                        states.isBusy.value = true
                        states.deletion.value = null
                        scope.launch {
                            try {
                                deleteAccount(session, account)
                                states.pending.value = null
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                states.deletion.value = DeletionFailed(e.message ?: "操作失败")
                            } finally {
                                states.isBusy.value = false
                            }
                        }
                    },
                    enabled = !busy && acknowledged.value,
                    modifier = Modifier.testTag("account-confirm-action"),
                ) { Text("删除账户") }
            }
        }
    }
    DeckComponents.deckModal(ValueProvider { states.pending.value = null; Unit }, !busy, 0f, 0f, 0f, 0L,
        CommonUtilsKt.rememberLambda(-1330574140, PendingOperationContent(body), currentComposer), UiComposer.of(currentComposer), 0x180000, 60)
}

/**
 * An account action on this account's devices ([action]: LogoutCurrentDevice for signing out of this device) confirmed in
 * the side panel DeviceLogoutPanel, shown in the side-panel dialog (Dialogs.adaptiveDialog, sized as the
 * edit-printer panel), which can't be dismissed while the action runs. The panel's confirm (StateWatcher, for this account
 * and session) runs the action (DiagnosisRunContinuation) with the page busy; a success closes the panel (the page's
 * pending state) and reloads the page (AccountActionHandler kind 0), a failure shows as the page's error. The page's load
 * states go along as the panel takes them.
 */
@Composable
private fun DeviceLogoutDialog(
    action: Marker5, account: CloudAccount, session: CloudSessionManager, scope: CoroutineScope, states: AccountPageStates,
    documents: DocumentInfo?,
) {
    val dismiss = remember(states) { ValueProvider { states.pending.value = null; Unit } }
    val reload = remember(scope, session, states, documents) {
        AccountActionHandler(scope, states.isBusy, session, null, states.eventsLoading, states.eventsMessage,
            states.entitlementLoading, states.entitlementMessage, states.notices, states.overrides, states.events, states.extra,
            documents, 0)
    }
    val panel = DeviceLogoutPanel(account.id, account.sessionId, action, null, documents, session, scope, reload,
        states.pending, states.isBusy, states.error, states.eventsLoading, states.eventsMessage, states.entitlementLoading,
        states.entitlementMessage, states.notices, states.events, states.extra)
    Dialogs.adaptiveDialog(dismiss, states.isBusy.value != true, 0.46f, 420f, 620f,
        content = CommonUtilsKt.rememberLambda(-1240105600, panel, currentComposer))
}

/** The confirmation in deckModal's card: the card's column scope, the composer and the change flags; the body drawn there. */
private class PendingOperationContent(private val body: @Composable () -> Unit) : BodyContent {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}

/**
 * The account's deletion request (sessionSyncTask), acknowledged: the pending deletion is saved
 * before it is sent, so that AccountDeletionJob can send it again after an interruption; the
 * receipt confirms it, which ends the session.
 */
private suspend fun deleteAccount(session: CloudSessionManager, account: CloudAccount) {
    withContext(Dispatchers.IO) { sessionSyncTask(session, account.id, account.sessionId, DeletionOptions(true)) }
}

/**
 * Sends a deletion whose request was cut off again (AccountDeletionJob: the pending deletion kept for the signed-in
 * account, or for the last one that asked; nothing when none is pending); the receipt ends the session. A failure is
 * the deletion's state, which the deletion's confirmation shows.
 */
private suspend fun resendPendingDeletion(session: CloudSessionManager, states: AccountPageStates) {
    try {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO) { (AccountDeletionJob(session, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        states.deletion.value = DeletionFailed(e.message ?: "操作失败")
    }
}

