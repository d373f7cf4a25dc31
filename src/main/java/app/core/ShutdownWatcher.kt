package app.core

import kotlin.coroutines.coroutineContext

/**
 * Runs forever: waits on [OffsetAnimationNode.signal] and, while an event callback is set,
 * waits on the context's [DecoderLike] and then dispatches the callback.
 */
internal suspend fun OffsetAnimationNode.ShutdownWatcher(): Nothing {
    signal?.await()

    while (true) {
        if (eventCallback != null) {
            // The callback is read again after the wait, so one cleared meanwhile is not
            // dispatched.
            DecoderLike.from(coroutineContext).await(InterruptExecutor(1, ApiMapper(25)))
            (eventCallback as CallbackDispatcher?)?.dispatch()
        }
        signal?.await()
    }
}
