package app.core

class RunnerCoroutine(private val runner: DeferredResult) {
    /**
     * Suspends until the runner completes and returns its untyped result.
     */
    suspend operator fun invoke(): Any? = runner.await()
}
