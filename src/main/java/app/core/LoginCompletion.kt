// The result handler of a sign-in that startCloudLogin starts: the channel SDK's credential is handed to the cloud (loginCoroutine).
package app.core

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The callback that startCloudLogin gives LoginManager.startLogin. LoginManager delivers the
 * channel SDK's result (a Result2 holding the credential string, a WeChat code or a QQ access
 * token, or a failure). A result of an attempt that is no longer current (requestCounter moved
 * past requestId: reset, cancelled or started again) is dropped. A failure is shown under
 * "登录失败" and ends the attempt; a credential signs in to the cloud with the channel that the
 * attempt stored (pendingChannel) and the legal documents the attempt started with, as a job kept
 * in loginJob so that resetState can cancel it. The signed-in session changes the app's auth
 * state, which takes the root screen off the login screen. kind is the constructor's last
 * argument (0 from startCloudLogin).
 */
class LoginCompletion(
    @JvmField val sessionManager: CloudSessionManager,
    @JvmField val requestId: Long,
    @JvmField val requestCounter: AtomicLong,
    @JvmField val scope: CoroutineScope,
    @JvmField val sessionState: MutableState<Any?>,
    @JvmField val legalDocuments: DocumentInfo,
    @JvmField val agreementState: MutableState<Any?>,
    @JvmField val qrDialogVisible: MutableState<Any?>,
    @JvmField val qrImage: MutableState<Any?>,
    @JvmField val qrStatus: MutableState<Any?>,
    @JvmField val errorMessage: MutableState<Any?>,
    @JvmField val loginInProgress: MutableState<Any?>,
    @JvmField val pendingChannel: MutableState<Any?>,
    @JvmField val loginJob: MutableState<Any?>,
    @JvmField val kind: Int,
) : Callback {
    override fun invoke(p1: Any?): Any? {
        val result = (p1 as Result2).value
        if (requestCounter.get() != requestId) return Unit
        val error = Result2.exceptionOf(result)
        if (error != null) {
            fail(error)
            return Unit
        }
        val channel = pendingChannel.value as LoginChannel
        // The field names are LoginRequest's: a WeChat "code", a QQ "accessToken".
        val credentials = mapOf((if (channel == LoginChannel.WECHAT) "code" else "accessToken") to result)
        loginJob.value = scope.launch {
            try {
                sessionManager.loginCoroutine(legalDocuments.version, LoginRequest(channel, credentials))
                if (requestCounter.get() == requestId) {
                    qrDialogVisible.value = false
                    qrImage.value = null
                    qrStatus.value = false
                    sessionState.value = false
                    errorMessage.value = null
                    loginInProgress.value = false
                    pendingChannel.value = null
                    loginJob.value = null
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                if (requestCounter.get() == requestId) fail(e)
            }
        }
        return Unit
    }

    private fun fail(error: Throwable) {
        errorMessage.value = ErrorMessages.format("登录失败", error)
        loginInProgress.value = false
        pendingChannel.value = null
        loginJob.value = null
    }
}
