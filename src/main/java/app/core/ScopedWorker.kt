// The worker that ScopedSuspendJob forwards to: handle takes the scoped argument and suspends until it is handled.
package app.core

interface ScopedWorker {
    suspend fun handle(scopedArg: CoroutineHolder)
}
