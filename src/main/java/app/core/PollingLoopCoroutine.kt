/*
 * Polls the status of a tracked item following the delays in PollSchedule. For each delay it
 * waits, checks that the job is active and the item is still current, then fetches a StatusReport
 * on the IO dispatcher and appends it to the screen's reports. Polling ends when the schedule runs
 * out, when the item is no longer current, after a report that could not be applied, or after a
 * report that is not pending or shows positive progress or remaining. A failed fetch moves on to
 * the next delay. The iterator and label fields carry the position across suspensions.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PollingLoopCoroutine(
    @JvmField
    val model: ScreenModel,
    @JvmField
    val item: TrackedItem,
    completion: Resumable?
) : SuspendBlock(2, completion), BinaryFunction {
    /**
     * Holds the delay iterator across suspensions. It is set before each suspending call so that
     * resumed states 1 and 2 can continue the same schedule.
     */
    lateinit var iterator: Iterator<*>

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Resumable) as PollingLoopCoroutine).invokeSuspend(Result.success(UnitValue.INSTANCE))

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> = PollingLoopCoroutine(model, item, p2 as Resumable)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val p1 = result.raw
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        val delays: Iterator<*>
        var fetched: Any? = null
        // 0: wait for the next delay, 1: check and fetch, 2: no report, 3: fetched report
        var step: Int
        // Each label maps to a step. Label 0 starts a fresh schedule, label 1 resumes after a
        // delay into the check, and label 2 resumes after a fetch and turns its result into a
        // report, or into the no-report step on failure. Cancellation is always rethrown rather
        // than treated as a failed fetch.
        when (label) {
            0 -> {
                Results.throwOnFailure(p1)
                delays = PollSchedule.delays.iterator()
                step = 0
            }
            1 -> {
                delays = iterator
                Results.throwOnFailure(p1)
                step = 1
            }
            2 -> {
                delays = iterator
                step = try {
                    Results.throwOnFailure(p1)
                    fetched = p1
                    3
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    2
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            val report: StatusReport?
            when (step) {
                0 -> {
                    if (!delays.hasNext()) {
                        return UnitValue.INSTANCE
                    }
                    val delayMillis = (delays.next() as Number).toLong()
                    // A zero or negative delay skips waiting and goes straight to the check.
                    if (delayMillis > 0L) {
                        val delayer = model.delayer
                        iterator = delays
                        label = 1
                        if (delayer.await(delayMillis, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    step = 1
                    continue
                }
                1 -> {
                    // Stops quietly once the job is no longer active.
                    if (!Jobs.isActive(context)) {
                        return UnitValue.INSTANCE
                    }
                    // Nested transactions restore the saved snapshot only at the outermost level.
                    val current = synchronized(model.lock) {
                        // The outermost entry saves the current state value and swaps it back in
                        // on exit with a compare-and-set loop that retries until it succeeds.
                        val outermost = model.depth == 0
                        if (outermost) {
                            model.snapshot = model.state.value as UiSnapshot
                        }
                        model.depth++
                        try {
                            model.isCurrent(item)
                        } finally {
                            model.depth--
                            if (outermost) {
                                val saved = requireNotNull(model.snapshot)
                                model.snapshot = null
                                val state = model.state
                                do {
                                    val value = state.value
                                } while (!state.compareAndSet(value, saved))
                            }
                        }
                    }
                    if (!current) {
                        return UnitValue.INSTANCE
                    }
                    try {
                        // touch runs before the fetch. If either throws anything other than
                        // cancellation, the attempt counts as no report and polling moves to the
                        // next delay.
                        item.repository.touch(item.key)
                        val repository = item.repository
                        val key = item.key
                        iterator = delays
                        label = 2
                        // label 2 is set first so that a suspended fetch resumes in the branch
                        // that converts its result.
                        fetched = Coroutines.withContext(DispatcherPool.io, FetchStatusTask(key, null, repository), this)
                        if (fetched === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        step = 3
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        step = 2
                    }
                    continue
                }
                2 -> report = null
                else -> report = try {
                    // A result that is not a StatusReport falls back to the no-report step.
                    fetched as StatusReport?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    step = 2
                    continue
                }
            }
            if (report != null) {
                // The report is appended to the screen's reports under the lock only while the
                // item is still current. applied records whether that happened, and false ends
                // polling.
                val applied = synchronized(model.lock) {
                    val outermost = model.depth == 0
                    if (outermost) {
                        model.snapshot = model.state.value as UiSnapshot
                    }
                    model.depth++
                    try {
                        if (model.isCurrent(item)) {
                            model.updateState(
                                ScreenState.copy(
                                    model.uiState().screen, null, null, null, null, null, null, null, null, null, null,
                                    false, CollectionOps.plus(model.uiState().screen.reports, report), null, null, null,
                                    -33554433, 1
                                )
                            )
                            true
                        } else {
                            false
                        }
                    } finally {
                        model.depth--
                        if (outermost) {
                            val saved = requireNotNull(model.snapshot)
                            model.snapshot = null
                            val state = model.state
                            do {
                                val value = state.value
                            } while (!state.compareAndSet(value, saved))
                        }
                    }
                }
                if (applied) {
                    // Example: a pending report with null progress and remaining 0 loops back to
                    // the next delay. The same report with progress 0.4 or remaining 30 ends
                    // polling, as does any report that is not pending. Non-finite progress counts
                    // the same as missing progress.
                    if (StatusChecks.isPending(report.state)) {
                        val progress = report.progress
                        if (progress == null || !(Math.abs(progress.toDouble()) <= Double.MAX_VALUE) ||
                            !(progress.toDouble() > 0.0)
                        ) {
                            val remaining = report.remaining
                            if (remaining == null || remaining.toInt() <= 0) {
                                step = 0
                                continue
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            // Reached only when there is no report, so a failed fetch just waits for the next
            // scheduled delay.
            step = 0
        }
    }
}
