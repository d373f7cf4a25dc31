package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand

/**
 * Applies a sharing command: collects [process] into [state], does nothing,
 * or resets [state] to [payload].
 */
internal suspend fun stateActionCoroutine(
    mode: SharingCommand,
    process: Flow<Any?>,
    state: MutableStateFlow<Any?>,
    payload: Any,
) {
    when (mode) {
        SharingCommand.START -> {
            process.collect(state)
        }

        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // NO_VALUE cannot be stored as a value, so the reset rejects it instead of putting it.
            if (payload === MiscUtils.NO_VALUE) {
                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
            } else {
                state.tryEmit(payload)
            }
        }

        SharingCommand.STOP -> Unit
    }
}
