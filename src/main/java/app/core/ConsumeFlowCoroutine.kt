package app.core

import kotlinx.coroutines.CoroutineScope

internal class ConsumeFlowCoroutine(
    private val elapsed: Elapsed,
    private val emitter: PrintCallback,
) {
    /**
     * Emits one SourceCollector built from elapsed to the callback.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        emitter.emit(SourceCollector(elapsed))
    }
}
