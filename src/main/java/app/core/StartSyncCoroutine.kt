package app.core

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * Starts a spool sync that shows a hint when there is nothing to sync.
 */
private suspend fun startSyncCoroutine(
    loadLocal: RelationResource,
    localSpoolsState: PrinterSession,
    syncing: MutableLongState,
    localSpools: MutableState<List<PrinterTask>>,
    cloudSpools: MutableState<List<BedTemperaturePreset>>,
    syncError: MutableState<String?>,
    autoSyncAttempted: MutableState<Boolean>,
    snackbarMessage: MutableState<String?>,
    syncStatus: MutableState<String?>,
) {
    // showSyncEmptyHint = true makes this sync show a hint when nothing needs syncing; every other
    // argument passes through unchanged.
    ComposeWidgets.loadSpools(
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
