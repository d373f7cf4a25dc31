// sessionSyncTask's new request: the pending deletion sent with the session's authorization.
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Sends the pending deletion's request id and retry token with [params]' confirmation, authorized
 * by [sessionKey], and answers the receipt parsed against that same request id.
 */
class RequestDeletionStep(
    @JvmField val service: CloudSessionManager,
    @JvmField val sessionKey: ClientScope,
    @JvmField val session: PendingAccountDeletion,
    @JvmField val params: DeletionOptions,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val body = JSONObject().put("requestId", session.requestId).put("retryToken", session.retryToken)
            .put("confirmed", params.confirmed)
        val answer = withContext(Dispatchers.IO) {
            service.sendRequest("POST", "/api/v3/account/deletion-requests", body, sessionKey.accessToken, false)
        }
        return parseDeletionReceipt(session.requestId, answer)
    }
}
