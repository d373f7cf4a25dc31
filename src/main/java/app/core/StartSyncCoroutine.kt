package app.core

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a spool sync that shows a hint when there is nothing to sync.
 */
private suspend fun startSyncCoroutine(
    loadLocal: RelationResource,
    localSpoolsState: PrinterSession,
    syncing: MutableLongState,
    localSpools: MutableState<List<SelectableItem>>,
    cloudSpools: MutableState<Boolean>,
    syncError: MutableState<String?>,
    autoSyncAttempted: MutableState<Boolean>,
    snackbarMessage: MutableState<String?>,
    syncStatus: MutableState<Boolean>,
) {
    // showSyncEmptyHint = true makes this sync show a hint when nothing needs syncing; every other
    // argument passes through unchanged.
    loadSpools(
        loadLocal = loadLocal,
        localSpoolsState = localSpoolsState,
        syncing = syncing,
        localSpools = localSpools,
        cloudSpools = cloudSpools,
        syncError = syncError,
        autoSyncAttempted = autoSyncAttempted,
        snackbarMessage = snackbarMessage,
        syncStatus = syncStatus,
        showSyncEmptyHint = true,
    )
}

/**
 * The Spoolman relation picker's search (DeferredAction mode 1 launches it): startSyncCoroutine over the picker's
 * states, in the order DeferredAction hands them over (the records, whether more may follow, the error, the first-page
 * load, the search text and the running load). completion is the runtime's (unused: the launch invokes this block).
 */
class StartSyncCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val session: PrinterSession,
    private val items: MutableState<List<SelectableItem>>,
    private val hasMore: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val search: MutableState<String?>,
    private val running: MutableState<Boolean>,
    private val generation: MutableLongState,
    private val resource: RelationResource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startSyncCoroutine(resource, session, generation, items, hasMore, error, loading, search, running)
    }
}
