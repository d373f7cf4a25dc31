// IdentityLinker's names for the cloud session (CloudSessionManager) and its identity-link request.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

/** The cloud account API client that IdentityLinker is given: the cloud session itself. */
typealias AccountRepository = CloudSessionManager

/**
 * The authorization of the signed-in session [userId]/[sessionId] (authorizeFor), called from
 * IdentityLinker's state machine with its continuation: the ClientScope, or COROUTINE_SUSPENDED.
 */
fun AccountRepository.openSession(userId: String, sessionId: String, continuation: Continuation<Any?>): Any? =
    suspend { authorizeFor(userId, sessionId) }.startCoroutineUninterceptedOrReturn(continuation)

/** One request with the given access token, as sendRequest sends it (blocking: call it off the main thread). */
fun AccountRepository.request(method: String, path: String, body: JSONObject?, accessToken: String?, allowEmpty: Boolean): JSONObject =
    sendRequest(method, path, body, accessToken, allowEmpty)

/**
 * Linking a sign-in identity to the account: [identity] is the channel (its provider id names the
 * identity endpoint), [payload] the credential fields its SDK gave (a WeChat "code", a QQ
 * "accessToken"), sent with the step-up fields written over them.
 */
class AccountRequest(
    @JvmField val identity: LoginChannel,
    @JvmField val payload: Map<String, Any?>,
)
