package app.core

/**
 * Runs [delegate] and returns its result.
 */
private suspend fun passThroughCoroutine(delegate: suspend () -> Any?): Any? = delegate()

/** Runs [callback] (a suspend block in its Function1 form) as the block of withContext and returns its result. */
class PassThroughCoroutine(private val callback: BR, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        passThroughCoroutine { kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { callback.a(it) } }
}
