package app.core

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The text field's focus effect (DispatchLambda3 kind 13 launches it when focus is gained): brings
 * the field into view through the real BringIntoViewRequester (the decompiled ListenerRegistry).
 */
internal class WaitForTrigger(private val action: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    /** The launched block as the Java caller builds it (a trailing null continuation). */
    constructor(action: BringIntoViewRequester, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(action)

    override suspend fun invoke(scope: CoroutineScope) {
        // Dispatches once with a null argument and awaits nothing else.
        action.bringIntoView(null)
    }
}
