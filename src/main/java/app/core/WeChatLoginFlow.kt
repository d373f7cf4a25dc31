/*
 * Starts WeChat authentication for a bind or delete action. It recovers the account session to get
 * a QR signature and resolves the attempt against the current account. It then either hands both
 * to the login controller or reports the failure. The controller is reached only when the
 * signature call succeeds and an account resolves; every other case ends in resetFlow, and a
 * failure with an account also produces an error message.
 */
package app.core

import androidx.compose.runtime.MutableState
import android.app.Activity
import kotlinx.coroutines.CoroutineScope

private class WeChatLoginFlow(
    private val session: CloudSessionManager,
    private val authApi: WeChatAuthApi,
    private val request: AccountSocialAuthAttempt,
    private val action: BindAction,
    private val controller: LoginManager,
    private val activity: Activity,
    private val launcher: LoginChannel,
    private val onSuccessState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
    private val retryState: MutableState<Any?>,
    private val doneState: MutableState<Any?>,
    private val scopeHolder: CoroutineScope,
    private val qrState: MutableState<Any?>,
    private val callback: ComposeContentAction,
    private val refreshState: MutableState<Any?>,
    private val sessionHolder: CloudSessionManager,
    private val timeoutPolicy: AiDiagnosisManager,
    private val debugEnabled: Boolean,
    private val loginState: MutableState<Any?>,
    private val authState: MutableState<Any?>,
    private val pollState: MutableState<Any?>,
    private val errorOut: MutableState<Any?>,
    private val qrState2: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val cancelState: MutableState<Any?>,
    private val mode: CoroutineScopeHolder,
    private val dialogState: MutableState<Any?>,
    private val retryCount: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val messageState: MutableState<Any?>
) {
    suspend fun run() {
        // The result is checked below through onSuccess and onFailure, and the account lookup runs
        // in both cases.
        val qr = runSuspend<WeChatQrSignature> { session.recoverAccountSession() }
        val account = authApi.resolveAttempt(request, session.accountFlow.value)
        qr.onSuccess { signature -> if (account != null) {
            // The continuation and callback receive the shared state holders that the controller
            // gets alongside the signature.
            val transfer = LoginContinuation(launcher, session, account, authApi, onSuccessState, busyState, retryState, doneState, scopeHolder, qrState, controller, callback, refreshState, sessionHolder, timeoutPolicy, debugEnabled, loginState, authState, pollState, errorOut, qrState2, resultState, cancelState, mode, dialogState, retryCount, errorState, messageState)
            val callback = LoginCallback(authApi, account, session, retryCount, errorState)
            // DELETE restarts login with the signature, and every other action starts binding.
            if (action == BindAction.DELETE) controller.restartLogin(activity, launcher, signature, callback, transfer) else controller.startBinding(activity, launcher, signature, callback, transfer)
        } else resetFlow(authApi, onSuccessState, busyState, retryState, doneState, request) } .onFailure { t -> if (account != null) {
            // The message prefix depends on the action: starting authentication for DELETE,
            // generating the bind QR code otherwise.
            val message = formatErrorText(if (action == BindAction.DELETE) "无法启动微信身份验证" else "无法生成微信绑定二维码", t)
            // For DELETE the message goes through reportError with the dialog, retry and busy
            // states; for binding it only sets messageState.
            if (action == BindAction.DELETE) reportError(controller, dialogState, retryCount, errorState, busyState, retryState, doneState, qrState, messageState, message) else messageState.value = message
            resetFlow(authApi, onSuccessState, busyState, retryState, doneState, request)
        } else resetFlow(authApi, onSuccessState, busyState, retryState, doneState, request) }
    }
}
