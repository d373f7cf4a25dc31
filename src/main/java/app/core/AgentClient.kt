// The app's client for a bound agent's local API (/local/v3/...): it opens the agent session through GrantAuthorizer (AgentAuthFlow) and sends each request under it.
package app.core

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Request
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Response

class AgentClient(private val authorizer: GrantAuthorizer) {
    /** The session opened for each agent device id; invalidateSession drops one. */
    @JvmField val status = Sessions()

    /** One session is opened at a time: a second handshake would take a new ticket and void the first one's call. */
    private val opening = Mutex()

    class Sessions {
        private val sessions = ConcurrentHashMap<String, AgentSession>()

        fun getValue(deviceId: String): AgentSession? = sessions[deviceId]

        fun setValue(deviceId: String, session: AgentSession?) {
            if (session == null) sessions.remove(deviceId) else sessions[deviceId] = session
        }
    }

    /** Forgets the device's session, so the next request opens a new one. */
    fun invalidateSession(deviceId: String) {
        status.setValue(deviceId, null)
    }

    /**
     * Sends the request that call builds from (the agent's base URL, the session token) under the
     * config's agent session and returns what mapper makes of the response (the response is closed
     * after). When no session can be had (no agent bound, the grant, the key or the ticket no longer
     * current), it throws what unavailable gives (a Throwable), or a plain IllegalStateException.
     */
    suspend fun <T> load(
        config: AgentConfig,
        unavailable: () -> Any?,
        call: (String, String) -> Any?,
        mapper: (Response) -> T,
    ): T {
        fun fail(): Nothing = throw (unavailable() as? Throwable ?: IllegalStateException("Agent 本地会话不可用"))
        val deviceId = config.deviceId ?: fail()
        val session = status.getValue(deviceId)
            ?: opening.withLock { status.getValue(deviceId) ?: AgentAuthFlow(config, authorizer).invoke()?.also { status.setValue(deviceId, it) } }
            ?: fail()
        val baseUrl = config.agentAddress?.trimEnd('/') ?: fail()
        val request = call(baseUrl, session.token) as Request
        val response: Response = try {
            authorizer.execute(session, request)
        } catch (error: IOException) {
            invalidateSession(deviceId)
            throw error
        } ?: run {
            // The session is no longer the cached one of its device (or no longer authorized).
            invalidateSession(deviceId)
            fail()
        }
        return response.use {
            // A rejected session token is dropped so the next request opens a new session.
            if (it.code == 401) invalidateSession(deviceId)
            mapper(it)
        }
    }
}
