/*
 * Logs the account out remotely, using the logout-all path when allDevices is set, then clears the
 * local session. Remote failures other than cancellation are ignored. Local clearing matches
 * against the authorized scope, or against a scope built from the generation captured under the
 * lock.
 */
package app.core

import java.util.concurrent.CancellationException
import org.json.JSONObject

class SessionLogout(
    private val session: CloudSessionManager,
    private val accountKey: String,
    private val accountSecret: String,
    private val allDevices: Boolean,
) {
    suspend operator fun invoke() {
        var generation: Long
        var scope: ClientScope? = null
        // The session check and the generation read happen together under session.lock.
        synchronized(session.lock) {
            session.requireSessionFor(accountKey, accountSecret)
            session.also { generation = it.generation }
        }
        try {
            scope = session.authorizeFor(accountKey, accountSecret)
            session.sendRequest(
                method = "POST",
                path = (if (allDevices) "/api/v3/auth/logout-all" else "/api/v3/auth/logout"),
                body = JSONObject(),
                accessToken = scope.accessToken,
                allowEmpty = true,
            )
        } catch (except: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops.
            throw except
        } catch (except: Throwable) {
            // remote logout failures are ignored; the local session is cleared below
        }
        // If authorizeFor did not return, a placeholder scope with the captured generation is
        // matched instead.
        val scoped = scope ?: ClientScope(
            generation = generation,
            accessToken = "",
            userId = accountKey,
            sessionId = accountSecret,
        )
        // On a mismatch the session is cleared only when none is set; if another session is
        // present the call throws and leaves it intact.
        if (!session.clearIfMatching(scoped)) {
            val cleared = synchronized(session.lock) {
                if (session.session == null) {
                    session.clearSession()
                    true
                } else {
                    false
                }
            }
            if (!cleared) {
                throw IllegalStateException("\u8d26\u6237\u4f1a\u8bdd\u5df2\u53d8\u5316\uff0c\u8bf7\u91cd\u8bd5")
            }
        }
    }
}
