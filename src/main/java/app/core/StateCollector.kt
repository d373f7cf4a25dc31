package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs [producer] on [state] in the way [itemCreator] selects: directly, after waiting on
 * the state's subscriber counts, or for each value of the flow derived from those counts.
 */
internal class StateCollector(
    private val itemCreator: ItemCreator,
    private val producer: SuspendFunction,
    private val state: MutableStateFlow,
    private val value: Any,
) {
    suspend fun run() {
        when {
            // Roots are matched by identity, so only these exact spec instances select the first
            // two modes.
            itemCreator === AnimationSpecs.primarySpec -> producer.invoke(state)
            itemCreator === AnimationSpecs.secondarySpec -> {
                val counts = state.subscriberCount()
                val predicate = BooleanCoroutine(2, null)
                // Suspends until a count matches predicate, then runs producer once.
                FlowBuilder.awaitFirst(counts, predicate)
                producer.invoke(state)
            }
            else -> {
                val commands = FlowBuilder.distinct(itemCreator.create(state.subscriberCount()))
                val action = StateActionCoroutine(producer, state, value, null)
                // Each item of the deduplicated command flow is handed to action.
                FlowBuilder.collectLatest(commands, action)
            }
        }
    }
}
