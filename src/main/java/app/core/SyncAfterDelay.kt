package app.core

import kotlinx.coroutines.flow.update

private class SyncAfterDelay(private val owner: GcodeRepository, private val sessionId: Long, private val key: String) {
    suspend fun run() {
        owner.refreshDebounce.emit(300L)
        // Snapshot the state while nested updates are in progress and publish it once the outermost one finishes
        val refreshRequest = synchronized(owner.lock) { val active = owner.depth == 0; if (active) owner.snapshot = owner.state.value; owner.depth++; try { if (owner.currentSnapshot().operationGeneration == sessionId && owner.currentSnapshot().filePageVisible && owner.currentSnapshot().selectedFileRoot == key) FileRootRefreshRequest(sessionId, owner.loadEntry(key), key) else null } finally { owner.depth--; if (active) { val changed = requireNotNull(owner.snapshot); owner.snapshot = null; owner.state.update { changed } } } } ?: return
        // Reached only when the session generation, the visible file page and the selected root
        // all still matched inside the lock. Otherwise run returned above.
        owner.applyRootRefresh(refreshRequest)
    }
}
