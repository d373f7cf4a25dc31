/*
 * Runs one sync pass for each item taken from the printer context's event queue. A pass reads a
 * snapshot, queries the server activities for it, computes updates and dispatches them. It repeats
 * until no activities or updates remain or the scope stops being active. Cancellation propagates;
 * other exceptions lead to a backoff pause and a retry.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend inline fun <reified T : CoroutineScope> T.pollPrinterLoop(printerContext: PrinterContext) {
        val cursor = ChannelCursor(printerContext.events as EventQueue)

        while (cursor.hasNext()) {
            // The queued item is discarded; it only triggers a pass.
            cursor.next()

            // Sync until nothing is left; after a failure wait and double the delay, up to one minute.
            var backoff = 1000L
            while (Guards.isActive(this)) {
                try {
                    val snapshot = (printerContext.snapshotTask as AuthStateSnapshotTask).snapshot() as ActivitySnapshot
                    val store = printerContext.store as ActivityStore
                    val serverActivities = store.execute(
                        SnapshotQuery(store, snapshot.serverTimeMillis, snapshot.instanceId)
                    ) as List<ServerActivity>
                    // An empty result ends this pass, and the loop waits for the next queue item.
                    if (serverActivities.isEmpty()) break
                    val updated = (printerContext.payload as Payload).collectUpdates(
                        snapshot,
                        serverActivities
                    ) as Set<ProviderTracker>?
                    if (updated == null || updated.isEmpty()) break
                    store.execute(DispatchFunction6(26, updated, snapshot.instanceId))
                    // A success resets the delay, so after failures that waited 1000 and 2000 ms,
                    // the next failure waits 1000 ms again.
                    backoff = 1000L
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation stops the loop instead of being retried.
                    throw e
                } catch (e: Exception) {
                    Timing.pause(backoff)
                    // Starting at 1000 ms, the delays run 2000, 4000 and so on to 32000 ms; the
                    // next step, 64000 ms, is capped at 60000 ms.
                    backoff = kotlin.math.min(backoff * 2, 60000L)
                }
            }
        }
    }
