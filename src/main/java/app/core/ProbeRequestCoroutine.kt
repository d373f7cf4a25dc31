/*
 * Refreshes the authorization held in holder and writes it back. It then sends the request with
 * that access token and returns the response paired with the refreshed scope.
 */
package app.core

import org.json.JSONObject
import kotlin.jvm.internal.Ref

suspend fun probeRequestCoroutine(method: String, path: String, body: JSONObject, cloud: CloudSessionManager, secure: Boolean, holder: Ref.ObjectRef<Any?>): AuthorizedResponse {
    holder.element = cloud.refreshAuthorization(holder.element as ClientScope)
    val key = holder.element as ClientScope
    return AuthorizedResponse(cloud.sendRequest(method, path, body, key.accessToken, allowEmpty = secure), key)
}
