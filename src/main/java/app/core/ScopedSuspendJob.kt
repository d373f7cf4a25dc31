/*
 * Hands the coroutine holder passed to run on to the worker's handle.
 */
package app.core

private class ScopedSuspendJob(
    private val worker: ScopedWorker,
) {
    suspend fun run(scopedArg: CoroutineHolder) {
        worker.handle(scopedArg)
    }
}
