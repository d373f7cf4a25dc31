/*
 * Registers a ScopedMutator bound to the caller's job, then runs the block while holding the
 * owner's mutex.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun runScopedTask(
    scope: CoroutineScope,
    priority: TaskPriority,
    owner: VersionHolder,
    block: suspend () -> Any?,
): Any? {
    // This requires a Job in the scope's context. The !! throws otherwise.
    val mutator = ScopedMutator(priority, scope.coroutineContext[Job]!!)
    owner.claim(mutator)
    val mutex = owner.mutex
    mutex.lock()
    try {
        try {
            return block()
        } finally {
            // Clear the current mutator unless another one has already replaced it
            val current = owner.current
            // The loop retries only while the current mutator is still this one.
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
            }
        }
    } finally {
        mutex.unlock()
    }
}
