// The run of an account action that the account page's side panel confirms (DeviceLogoutPanel -> StateWatcher), under the name StateWatcher gives it.
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The confirmed account action (StateWatcher launches it for the account it checked): the page is [busy] while it runs;
 * signing out of this device or of all devices is SessionLogout (as JobActionRunner's kind 0 runs it).
 * A success closes the panel ([dialog]) and runs [onDone], the page's reload; a failure closes it too and shows as the
 * page's [error] (the panel has no message line). The unbind, the revoke of one session and signing out the other
 * devices throw: their requests (JobActionRunner's unlinkProvider, revokeSession, logoutCurrent) are not in the build.
 * [client], [diagnosis], [documents] and the page's states [s1]..[s7] are what the panel hands along.
 */
class DiagnosisRunContinuation(
    private val busy: MutableState<Any?>,
    private val action: Marker5,
    private val session: CloudSessionManager,
    private val account: CloudAccount,
    private val onDone: ValueProvider,
    private val dialog: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val client: CloudSessionManager,
    private val diagnosis: AiDiagnosisManager?,
    private val s1: MutableState<Any?>,
    private val s2: MutableState<Any?>,
    private val s3: MutableState<Any?>,
    private val s4: MutableState<Any?>,
    private val s5: MutableState<Any?>,
    private val s6: MutableState<Any?>,
    private val s7: MutableState<Any?>,
    private val documents: DocumentInfo?,
    completion: Continuation<Any?>?,
) : ArityLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var step = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DiagnosisRunContinuation(busy, action, session, account, onDone, dialog, error, client, diagnosis,
            s1, s2, s3, s4, s5, s6, s7, documents, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DiagnosisRunContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        when (step) {
            0 -> {
                resumed.getOrThrow()
                step = 1
                @Suppress("UNCHECKED_CAST")
                if (run.startCoroutineUninterceptedOrReturn(this, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> resumed.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private suspend fun runAction() {
        busy.value = true
        try {
            when (action) {
                LogoutCurrentDevice.INSTANCE ->
                    withContext(Dispatchers.IO) { SessionLogout(session, account.id, account.sessionId, false).invoke() }
                LogoutAllDevices.INSTANCE ->
                    withContext(Dispatchers.IO) { SessionLogout(session, account.id, account.sessionId, true).invoke() }
                else -> throw IllegalStateException("$action is not joined")
            }
            dialog.value = null
            onDone.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            dialog.value = null
            error.value = AccountError(ErrorMessages.format("操作失败", e))
        } finally {
            busy.value = false
        }
    }

    companion object {
        private val run: suspend DiagnosisRunContinuation.() -> Unit = { runAction() }
    }
}
