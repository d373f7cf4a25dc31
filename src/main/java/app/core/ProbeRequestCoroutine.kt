package app.core

import org.json.JSONObject
import kotlin.jvm.internal.Ref

suspend fun probeRequestCoroutine(method: String, path: String, body: JSONObject, cloud: CloudSessionManager, secure: Boolean, holder: Ref.ObjectRef<Any?>): ProbeResult {
    // The refreshed scope is stored on holder before the request, so the request and the result
    // share it.
    holder.element = cloud.refreshAuthorization(holder.element)
    return ProbeResult(cloud.sendRequest(method, path, body, holder.element.accountId, secure = secure), holder.element)
}
