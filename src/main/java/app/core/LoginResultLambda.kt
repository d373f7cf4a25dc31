// The WeChat QR sign-in that startCloudLogin launches: fetches the cloud's QR signature, then lets LoginManager show the code and wait for the scan.
package app.core

import android.app.Activity
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launched by startCloudLogin for WeChat when WeChat signs in by QR code; its job is kept in
 * loginJob so that resetState can cancel it. The QR signature comes from the cloud
 * (WeChatQrSignatureRequest); LoginManager.startLogin then shows the code through the QR callback
 * (the code's image into qrImage, a scan into qrStatus) and delivers the WeChat code to a
 * LoginCompletion, which signs in to the cloud. A failure to get the signature ends the attempt
 * under "登录失败" as LoginCompletion does; an attempt that is no longer current is left alone.
 */
class LoginResultLambda(
    @JvmField val sessionManager: CloudSessionManager,
    @JvmField val requestCounter: AtomicLong,
    @JvmField val requestId: Long,
    @JvmField val loginManager: LoginManager,
    @JvmField val activity: Activity,
    @JvmField val channel: LoginChannel,
    @JvmField val qrImage: MutableState<Any?>,
    @JvmField val qrStatus: MutableState<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val sessionState: MutableState<Any?>,
    @JvmField val legalDocuments: DocumentInfo,
    @JvmField val agreementState: MutableState<Any?>,
    @JvmField val qrDialogVisible: MutableState<Any?>,
    @JvmField val errorMessage: MutableState<Any?>,
    @JvmField val loginInProgress: MutableState<Any?>,
    @JvmField val pendingChannel: MutableState<Any?>,
    @JvmField val loginJob: MutableState<Any?>,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = LoginResultLambda(sessionManager, requestCounter, requestId,
        loginManager, activity, channel, qrImage, qrStatus, scope, sessionState, legalDocuments, agreementState,
        qrDialogVisible, errorMessage, loginInProgress, pendingChannel, loginJob, completion)

    override suspend fun run(scope: CoroutineScope) {
        val signature = try {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, WeChatQrSignatureRequest(sessionManager, null) as suspend CoroutineScope.() -> WeChatQrSignature)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (requestCounter.get() == requestId) {
                errorMessage.value = ErrorMessages.format("登录失败", e)
                qrDialogVisible.value = false
                loginInProgress.value = false
                pendingChannel.value = null
                loginJob.value = null
            }
            return
        }
        if (requestCounter.get() != requestId) return
        val onQr = Callback { event ->
            if (requestCounter.get() == requestId) {
                when (event) {
                    is QrCode -> qrImage.value = event.imageBytes
                    is QrScanned -> qrStatus.value = true
                }
            }
            Unit
        }
        loginManager.startLogin(activity, channel, signature, onQr, LoginCompletion(sessionManager, requestId,
            requestCounter, this.scope, sessionState, legalDocuments, agreementState, qrDialogVisible, qrImage, qrStatus,
            errorMessage, loginInProgress, pendingChannel, loginJob, 0))
    }
}
