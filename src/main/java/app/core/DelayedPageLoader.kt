/*
 * After waiting 300 ms, checks under the connection lock that the same operation generation still
 * shows the file page for this root, and if so refreshes that root once the lock is released. The
 * outermost lock entry snapshots the state flow and restores it on exit, also when the check
 * throws.
 */
package app.core

class DelayedPageLoader(val connection: Connection, val generation: Long, val rootName: String) {
    suspend fun run() {
        connection.delayer(300L)
        var request: FileRootRefreshRequest? = null
        val lock = connection.lock
        synchronized(lock, block = fun() {
            // Only the outermost entry saves the state and puts it back afterwards.
            val outermost = connection.depth == 0
            if (outermost) {
                connection.savedState = connection.stateFlow.value
            }
            connection.depth++
            try {
                // A newer generation, a hidden file page or another selected root makes this
                // delayed load stale, so request stays null and nothing is refreshed.
                val matches = connection.currentState().operationGeneration == generation &&
                    connection.currentState().filePageVisible &&
                    connection.currentState().selectedFileRoot == rootName
                val result = if (matches) {
                    val fileEntry = connection.rootFor(rootName)
                    FileRootRefreshRequest(generation, fileEntry, rootName)
                } else {
                    null
                }
                request = result
            } catch (e: Throwable) {
                connection.depth--
                if (outermost) {
                    restoreStateSnapshot()
                }
                throw e
            }
            connection.depth--
            if (outermost) {
                restoreStateSnapshot()
            }
        })
        val pending = request ?: return
        connection.refreshFileRoot(pending)
    }

    private fun restoreStateSnapshot() {
        val state = connection.savedState
        val saved = state ?: throw IllegalArgumentException("Required value was null.")
        connection.savedState = null
        // Retries until the swap succeeds, so a write that lands between reading and setting the
        // value is overwritten by the snapshot.
        while (!connection.stateFlow.compareAndSet(connection.stateFlow.value, saved)) {
        }
    }
}
