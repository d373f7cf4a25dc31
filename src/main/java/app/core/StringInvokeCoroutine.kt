package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [delegate] with [payload] and always clears [launchedAction] afterwards.
 */
private suspend fun stringInvokeCoroutine(
    delegate: ComposeContentAction,
    payload: String,
    launchedAction: MutableState<String?>,
) {
    try {
        // launchedAction is cleared even if delegate throws or returns a non-Boolean.
        (delegate as suspend (String) -> Any?)(payload) as Boolean
    } finally {
        launchedAction.value = null
    }
}

/**
 * The save that ProfileNameHandler launches once a profile name is given: stringInvokeCoroutine with the save action,
 * the name and the name's state (cleared when the save is over). completion is the runtime's (unused: the launch
 * invokes this block).
 */
class StringInvokeCoroutine(
    private val delegate: ComposeContentAction,
    private val payload: String,
    private val launchedAction: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stringInvokeCoroutine(delegate, payload, launchedAction)
    }
}
