package app.core

import androidx.compose.runtime.MutableState

/**
 * Runs [delegate] with [payload] and always clears [launchedAction] afterwards.
 */
private suspend fun stringInvokeCoroutine(
    delegate: ComposeContentAction,
    payload: String,
    launchedAction: MutableState<EventChannelHolder?>,
) {
    try {
        // launchedAction is cleared even if delegate throws or returns a non-Boolean.
        (delegate as suspend (String) -> Any?)(payload) as Boolean
    } finally {
        launchedAction.value = null
    }
}
