/*
 * Repeats a move request for a controller while its session, given by the time window and token,
 * stays current. It first waits for any earlier job and resets the state. Each round records the
 * time, marks a start as pending and calls move with a currency check. Between rounds it waits on
 * the token's timer, for half the configured timeout in continuous mode or 500 ms otherwise, and
 * it stops once the token is disabled. Errors go into the state, and only the owning session
 * releases the controller.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Job

class StatusRefreshJob(
    private val source: Job?,
    private val monitor: CameraController,
    private val requester: ImagingClient,
    private val request: RequestInfo,
    private val mode: SpaceConfig,
    private val token: SpanState2,
    private val windowStart: Long,
    private val windowEnd: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null source skips this wait; otherwise the session starts only after that job
            // completes.
            source?.join()
            if (CameraController.isCurrent(monitor, windowStart, windowEnd, token)) {
                val state = monitor.state
                state.value = CameraControlState.copy(state.value as CameraControlState, false, null, null, false, false, null, 127)
            }
            while (CameraController.isCurrent(monitor, windowStart, windowEnd, token)) {
                val lastCheckNanos = System.nanoTime()
                monitor.pendingStart = true
                requester.move(request, ValueProvider { CameraController.isCurrent(monitor, windowStart, windowEnd, token) })
                if (!CameraController.isCurrent(monitor, windowStart, windowEnd, token)) {
                    break
                }
                if (mode.kind == SpaceKind.CONTINUOUS) {
                    // A null timeout makes checkNotNull throw IllegalStateException, which the
                    // Exception catch below records in the state; halving is integer division, so
                    // a timeout of 1001 gives 500.
                    val interval = checkNotNull(mode.timeout)
                    val wait = CameraController.remainingMillis(monitor, lastCheckNanos, interval.toLong() / 2)
                    // Waits for the rest of half an interval, but only while the session is still active
                    if (token.enabled && wait > 0L) {
                        // On timeout withTimeoutOrNull yields null instead of throwing, so the
                        // loop goes on to the next round.
                        withTimeoutOrNull(wait) { token.timer.await() }
                    }
                    if (!token.enabled) {
                        // Once the command ends, the controller stops the camera only if the
                        // command is still current after this short pause.
                        delay(CameraController.remainingMillis(monitor, lastCheckNanos, 200L))
                        if (CameraController.isCurrent(monitor, windowStart, windowEnd, token)) {
                            monitor.cancelPending(false)
                        }
                        break
                    }
                } else {
                    val wait = CameraController.remainingMillis(monitor, lastCheckNanos, 500L)
                    if (token.enabled && wait > 0L) {
                        withTimeoutOrNull(wait) { token.timer.await() }
                    }
                    if (!token.enabled) {
                        break
                    }
                }
            }
        } catch (ex: CancellationException) {
            // Rethrown so that cancelling this coroutine is not reported as an error; this catch
            // must stay before the Exception catch, which would otherwise take it.
            throw ex
        } catch (ex: Exception) {
            // A session that is no longer current leaves the state and pending start untouched.
            if (CameraController.isCurrent(monitor, windowStart, windowEnd, token)) {
                val state = monitor.state
                state.value = CameraControlState.copy(state.value as CameraControlState, false, null, null, false, false, ex.message ?: ex.toString(), 127)
                monitor.cancelPending(false)
            }
        } finally {
            // Only the session that still owns the controller may release it
            if (monitor.lastCommand === token) {
                monitor.lastCommand = null
                monitor.positionJob = null
                val state = monitor.state
                state.value = CameraControlState.copy(state.value as CameraControlState, false, null, null, false, false, null, 191)
            }
        }
    }
}
