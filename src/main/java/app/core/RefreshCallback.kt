package app.core

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class RefreshCallback(val apply: Boolean, val client: MoonrakerClient, val fileName: String):
    LambdaBase(1),
    Callback {
    /** A suspend () -> Any? in its compiled form: [p1] is the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = ::refresh.startCoroutineUninterceptedOrReturn(p1 as kotlin.coroutines.Continuation<Any?>)

    private suspend fun refresh(): Any? {
        // apply selects the metadata refresh (a metascan of the file).
        if (apply) {
            client.processFile(fileName)
        } else {
            client.refreshFile(fileName)
        }
        return Unit
    }
}
