/*
 * Runs one of six job-queue or file-root actions chosen by index. Indexes 0 and 1 send the clear
 * and pause commands with an empty map, and any index other than 0 to 4 sends the start command.
 * Indexes 2 and 3 flush or drain pending work. Index 4 first tries to acquire using the context's
 * operation stamp; if that succeeds, it checks under the state lock whether the visible file root
 * still needs loading and refreshes that root after the lock is released. Both locked sections
 * share depth and savedState with any other code that uses the same lock.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update

internal class JobQueueCommand(private val holder: StateHolderWrapper, private val index: Int) : BR {
    constructor(holder: StateHolderWrapper, completion: Continuation<*>?, index: Int) : this(holder, index)
    /**
     * Starts execute without a dispatcher hop and passes p1 as its continuation; the result is
     * either execute's value or the suspension marker if execute suspends.
     */
    @Suppress("UNCHECKED_CAST") override fun a(p1: Any?): Any? = ::execute.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)

    private suspend fun execute(): Any? = when (index) {
        0 -> holder.state.sendCommand("job_queue.clear", EmptyMapHolder.EMPTY, ClearJobQueueAction(2, null))
        1 -> holder.state.sendCommand("job_queue.pause", EmptyMapHolder.EMPTY, PauseJobQueueAction(2, null))
        2 -> {
            holder.state.flushPending()
            Unit
        }
        3 -> {
            holder.state.drainPending()
            Unit
        }
        4 -> {
            // This is null when the context holds no OperationStamp, and it is passed to
            // tryAcquire unchanged.
            val stamp = coroutineContext[OperationStamp.Key]
            // At the outermost depth the current state is taken on entry and written back to stateRef on exit.
            val acquired = synchronized(this.holder.state.lock) {
                val snapshot = this.holder.state.depth == 0
                if (snapshot) this.holder.state.savedState = this.holder.state.stateFlow.value
                this.holder.state.depth++
                try {
                    this.holder.state.tryAcquire(stamp)
                } finally {
                    // This runs even if tryAcquire throws, so depth returns to its entry value and
                    // the outermost call still writes savedState back and clears it.
                    this.holder.state.depth--
                    if (snapshot) {
                        val s = requireNotNull(this.holder.state.savedState)
                        this.holder.state.savedState = null
                        this.holder.state.stateFlow.update { s }
                    }
                }
            }
            if (acquired) {
                // Read between the two locked sections; if the state's operationGeneration changes
                // in the meantime, the check below fails and nothing is refreshed.
                val generation = this.holder.state.currentGeneration()
                synchronized(this.holder.state.lock) {
                    val snapshot = this.holder.state.depth == 0
                    if (snapshot) this.holder.state.savedState = this.holder.state.stateFlow.value
                    this.holder.state.depth++
                    try {
                        if (this.holder.state.currentState().filePageVisible &&
                            this.holder.state.currentState().operationGeneration == generation
                        ) {
                            val activeRoot = this.holder.state.currentState().selectedFileRoot
                            // For gcodes, a refresh is needed unless files are Ready and nothing
                            // is pending; timelapse uses its own pair of flags, and any other root
                            // never refreshes.
                            val needsRefresh = if (activeRoot == "gcodes") {
                                this.holder.state.currentState().filesLoadState != AnnouncementLoadState.Ready || this.holder.state.gcodesPending
                            } else {
                                activeRoot == "timelapse" && (
                                    this.holder.state.currentState().timelapsesLoadState != AnnouncementLoadState.Ready ||
                                        this.holder.state.timelapsePending
                                    )
                            }
                            if (needsRefresh) {
                                // The request is only built inside the lock; refreshFileRoot runs
                                // after the lock is released.
                                FileRootRefreshRequest(
                                    generation,
                                    this.holder.state.rootFor(activeRoot),
                                    activeRoot,
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } finally {
                        this.holder.state.depth--
                        if (snapshot) {
                            val s = requireNotNull(this.holder.state.savedState)
                            this.holder.state.savedState = null
                            this.holder.state.stateFlow.update { s }
                        }
                    }
                }?.let { this.holder.state.refreshFileRoot(it) }
            }
            Unit
        }
        else -> holder.state.sendCommand("job_queue.start", EmptyMapHolder.EMPTY, TaskLauncher(2, null))
    }
}
