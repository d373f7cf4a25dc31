package app.core

import kotlinx.coroutines.flow.update

private class SyncAfterDelay(private val owner: Connection, private val sessionId: Long, private val key: String) {
    suspend fun run() {
        owner.delayer(300L)
        // Snapshot the state while nested updates are in progress and publish it once the outermost one finishes
        val refreshRequest = synchronized(owner.lock) { val active = owner.depth == 0; if (active) owner.savedState = owner.stateFlow.value; owner.depth++; try { if (owner.currentState().operationGeneration == sessionId && owner.currentState().filePageVisible && owner.currentState().selectedFileRoot == key) FileRootRefreshRequest(sessionId, owner.rootFor(key), key) else null } finally { owner.depth--; if (active) { val changed = requireNotNull(owner.savedState); owner.savedState = null; owner.stateFlow.update { changed } } } } ?: return
        // Reached only when the session generation, the visible file page and the selected root
        // all still matched inside the lock. Otherwise run returned above.
        owner.refreshFileRoot(refreshRequest)
    }
}
