/*
 * Delegates renewal to SessionRenewer.renew with the manager and request.
 */
package app.core

class SessionRefresher(
    private val manager: SessionManager,
    private val request: TaskRunner2,
) {
    suspend operator fun invoke() {
        SessionRenewer.renew(manager, request)
    }
}
