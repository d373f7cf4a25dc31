/*
 * Fetches a list for a SpoolmanListQuery on a background dispatcher, invoked with a
 * MoonrakerClient as its receiver. create stores that client in label. The block checks the
 * Connection's current transport capabilities first, so no fetch runs when the spoolman feature is
 * off. The fetch's result is returned unchanged, either directly or on the state-1 resume.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SpoolmanCheck(val source: Connection, val query: SpoolmanListQuery, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var state: Int = 0
    var label: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as MoonrakerClient, p2 as Continuation<*>) as SpoolmanCheck).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val check = SpoolmanCheck(source, query, continuation as Continuation<Any?>)
        check.label = value
        return check
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            return result
        }
        ResultKt.throwOnFailure(result)
        val client = label as MoonrakerClient
        // This reads the connection state at the moment the block starts. A disabled feature fails
        // with IllegalArgumentException before any context switch.
        if (!source.currentState().transportCapabilities.features.spoolman) {
            throw IllegalArgumentException("当前 Moonraker 未启用 Spoolman")
        }
        state = 1
        val holder = kotlinx.coroutines.Dispatchers
        // SpoolmanFetch runs with the stored client and query on DispatcherPool.background, and
        // its value becomes this block's result.
        val response = Coroutines.withContext(DispatcherPool.background, SpoolmanFetch(client, query, null), this)
        if (response == coroutineSuspended) {
            return coroutineSuspended
        }
        return response
    }
}
