package app.core

import org.json.JSONObject

suspend fun probeRequestCoroutine(method: String, path: String, body: JSONObject, cloud: CloudSessionManager, secure: Boolean, holder: SearchResult): ProbeResult {
    // The refreshed scope is stored on holder before the request, so the request and the result
    // share it.
    holder.scope = cloud.refreshAuthorization(holder.scope)
    return ProbeResult(cloud.sendRequest(method, path, body, holder.scope.accountId, secure = secure), holder.scope)
}
