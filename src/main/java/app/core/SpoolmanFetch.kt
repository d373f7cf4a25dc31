package app.core

import kotlin.coroutines.Continuation

/**
 * The body that SpoolmanCheck runs on the background dispatcher: [client]'s Spoolman list query for [query]
 * (querySpoolman). It never suspends.
 */
class SpoolmanFetch(val client: MoonrakerClient, val query: SpoolmanListQuery, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpoolmanFetch).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return SpoolmanFetch(client, query, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        ResultKt.throwOnFailure(resumed.raw)
        return client.querySpoolman(query)
    }
}
