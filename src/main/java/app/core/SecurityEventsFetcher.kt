/*
 * Loads up to 20 account security events from the cloud API, then checks the returned session
 * under the manager's lock before handing the events back.
 */
package app.core

class SecurityEventsFetcher(private val api: CloudSessionManager) {
    suspend fun fetch(): List<AuditEvent> {
        return try {
            val result = api.requestWithOptionalArgs("GET", "/api/v3/account/security-events?limit=20")
            val events = parseAuditEvents(result.body.getJSONArray("events"))
            synchronized(api.lock) { api.requireSession(result.session) }
            events
        } catch (error: CodedStateException) {
            // A 404 is reported as an unsupported feature; other codes propagate unchanged.
            if (error.code == 404) throw IllegalStateException("当前 Cloud 服务暂不支持安全活动记录", error)
            throw error
        }
    }
}
