/*
 * Emits a SourceCollector wrapping elapsed to the state's event channel, if one is set.
 */
package app.core

suspend fun observeCoroutine(state: SyncState2, elapsed: Elapsed) {
    state.eventChannel?.emit(SourceCollector(elapsed))
}
