/*
 * Suspends until the wrapped deferred completes, then returns its value or rethrows its failure.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred

class RunnerCoroutine(private val runner: CompletableDeferred<*>) {
    suspend operator fun invoke(): Any? = runner.await()
}
