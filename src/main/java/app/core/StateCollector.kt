package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * Runs [producer] on [state] in the way [itemCreator] selects: directly, after waiting on
 * the state's subscriber counts, or for each value of the flow derived from those counts.
 */
internal class StateCollector(
    private val itemCreator: SharingStarted,
    private val producer: Flow<Any?>,
    private val state: MutableStateFlow<Any?>,
    private val value: Any,
) {
    suspend fun run() {
        when {
            // Matched by identity, so only the Eagerly and Lazily instances select the first two
            // modes.
            itemCreator === SharingStarted.Eagerly -> producer.collect(state)
            itemCreator === SharingStarted.Lazily -> {
                val counts = state.subscriptionCount
                val predicate = BooleanCoroutine(2, null)
                // Suspends until a count matches predicate, then runs producer once.
                counts.first(predicate as suspend (Int) -> Boolean)
                producer.collect(state)
            }
            else -> {
                val commands = itemCreator.command(state.subscriptionCount).distinctUntilChanged()
                // Each item of the deduplicated command flow is handed to stateActionCoroutine.
                commands.collectLatest { stateActionCoroutine(it, producer, state, value) }
            }
        }
    }
}
