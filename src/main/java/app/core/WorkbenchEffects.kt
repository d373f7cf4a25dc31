// The file workbench's effects (WorkbenchComposablesKt.WorkbenchScreen): the files page switch (z), the per-tab loads (PN, QN, RN); the fallback to a tab the printer offers is TabSelectionEffect.
package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Runs [body] as the LaunchedEffect block that [continuation] belongs to. */
private fun launchBody(continuation: Any?, body: suspend () -> Unit): Any? {
    @Suppress("UNCHECKED_CAST")
    return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * Kind 18: while the workbench shows a printer's page, the store's files page is on; leaving the
 * page (or another printer) turns it off, which drops the page's pending loads.
 */
class z(private val kind: Int, private val actions: StateHolderWrapper) : BR {
    override fun a(p1: Any?): Any? {
        actions.setEnabledLocked(true)
        return object : DisposableEffectResult {
            override fun dispose() {
                actions.setEnabledLocked(false)
            }
        }
    }
}

/**
 * The tab load (modeSync): the models tab opens the gcodes root and the timelapses tab the
 * timelapse root, when the printer offers them, and loads the root if its list is missing or stale (through the
 * remote agent the models tab drops the pending marks instead); the queue and history tabs clear the root.
 */
class PN(
    private val modelsShown: Boolean,
    private val timelapsesShown: Boolean,
    private val actions: StateHolderWrapper,
    private val uiState: FilesUiState,
    private val boundActions: StateHolderWrapper,
    private val selectedTab: MutableState<*>,
    completion: Continuation<*>?,
) : FR {
    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?, p2: Any?): Any? = launchBody(p2) {
        modeSync(modelsShown, timelapsesShown, actions, uiState, boundActions, selectedTab as MutableState<WorkbenchTab>)
    }
}

/** The job queue tab: the queue is loaded when the tab opens, and again after each change the printer reports. */
class QN(private val boundActions: StateHolderWrapper, private val selectedTab: MutableState<*>, completion: Continuation<*>?) : FR {
    override fun i(p1: Any?, p2: Any?): Any? = launchBody(p2) {
        if (selectedTab.value == WorkbenchTab.JobQueue) {
            boundActions.state.reloadJobQueue()
        }
    }
}

/**
 * The history tab: the history is loaded when the tab opens, after each change the printer reports,
 * and when the user picks the tab again (reloadRequested, which is cleared once the load is done).
 */
class RN(
    private val boundActions: StateHolderWrapper,
    private val selectedTab: MutableState<*>,
    private val reloadRequested: MutableState<Any?>,
    completion: Continuation<*>?,
) : FR {
    override fun i(p1: Any?, p2: Any?): Any? = launchBody(p2) {
        if (selectedTab.value == WorkbenchTab.PrintHistory) {
            boundActions.reloadPrintHistory()
            reloadRequested.value = false
            snapshotFlow { reloadRequested.value == true }.collect { requested ->
                if (requested) {
                    boundActions.reloadPrintHistory()
                    reloadRequested.value = false
                }
            }
        }
    }
}

/** How many of the newest history jobs the history tab loads. */
private const val HISTORY_PAGE = 50

/**
 * Loads the newest page of the active printer's print history into the store (shown as loading
 * meanwhile); the answer is dropped when the printer changed while it was asked for.
 */
suspend fun StateHolderWrapper.reloadPrintHistory() {
    val store = state
    val operation = context
    fun write(history: PrintHistory?, load: AnnouncementLoadState, error: String?, mask: Int) = store.writeHistory(history, load, error, mask)
    store.updateState { SettingsCopier(AnnouncementLoadState.Loading, 1).invoke(it) as PrinterSessionState }
    val loaded = try {
        Result.success(requireNotNull(store.manager) { "No printer connection manager" }.loadPrintHistory(0, HISTORY_PAGE, true))
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (operation != null && !store.isCurrent(operation)) return
    val history = loaded.getOrNull()
    if (history != null) {
        write(history, AnnouncementLoadState.Ready, null, (1 shl 22) or (1 shl 23) or (1 shl 24))
    } else {
        val error = loaded.exceptionOrNull()!!.let { it.message ?: it.toString() }
        write(null, AnnouncementLoadState.Error, error, (1 shl 23) or (1 shl 24))
    }
}

/** Writes the print history fields of the store's state: those whose bits [mask] sets (22 the page, 23 its load state, 24 its error). */
private fun Connection.writeHistory(history: PrintHistory?, load: AnnouncementLoadState, error: String?, mask: Int) = updateState {
    PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, history, load, error, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, mask.inv(), -1)
}

/**
 * The history tab's 加载更多: the page of jobs after those shown is loaded and added under them; the printer's totals
 * stay those of the first page. The answer is dropped when the printer changed while it was asked for.
 */
suspend fun StateHolderWrapper.loadMorePrintHistory() {
    val store = state
    val operation = context
    val shown = store.currentState().printHistory ?: return
    val next = requireNotNull(store.manager) { "No printer connection manager" }.loadPrintHistory(shown.jobs.size, HISTORY_PAGE, false)
    if (operation != null && !store.isCurrent(operation)) return
    val known = shown.jobs.map { it.jobId }.toSet()
    val jobs = shown.jobs + next.jobs.filter { it.jobId !in known }
    val history = PrintHistory(jobs, next.hasMore, shown.totalJobs, shown.totalPrintTimeSeconds, shown.totalFilamentUsedMillimeters, next.fetchedAtMillis)
    store.writeHistory(history, AnnouncementLoadState.Ready, null, (1 shl 22) or (1 shl 23) or (1 shl 24))
}
