package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Applies a sharing command: collects [process] into [state], does nothing,
 * or resets [state] to [payload].
 */
internal suspend fun stateActionCoroutine(
    mode: StateAction,
    process: ValueSource,
    state: MutableStateFlow,
    payload: Any,
) {
    when (mode) {
        StateAction.Reset -> {
            process.collectInto(state)
        }

        StateAction.Update -> {
            // NO_VALUE cannot be stored as a value, so Update rejects it instead of putting it.
            if (payload === MiscUtils.NO_VALUE) {
                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
            } else {
                state.put(payload)
            }
        }

        StateAction.Keep -> Unit
    }
}
