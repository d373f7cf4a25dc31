/*
 * Fetches the signed-in account's avatar using the manager's current session.
 */
package app.core

import java.io.Serializable

class CloudLoginTask(private val manager: CloudSessionManager) {
    suspend fun run(): Serializable {
        // Throws IllegalStateException when no session is held.
        val session = synchronized(manager.lock) { manager.session ?: error("请先登录云账户") }
        return manager.fetchAvatar(session.account.avatarUrl, session.account.userId, session.account.sessionId)
    }
}
