/*
 * Suspends until the wrapped CancellableDensity's awaitStopped returns.
 */
package app.core

internal class DelayedCollector(
    private val target: CancellableDensity,
) {
    suspend operator fun invoke() {
        target.awaitStopped()
    }
}
