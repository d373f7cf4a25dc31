// Kotlin callers' suspending form of BlockingRunner.run: the agent's checked identity and the client pinned to its key.
package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.OkHttpClient

@Suppress("UNCHECKED_CAST")
suspend fun BlockingRunner.runSuspend(endpoint: AgentEndpoint, verifyLocal: Boolean): Pair<AgentIdentity, OkHttpClient> =
    suspendCoroutineUninterceptedOrReturn<Any?> { BlockingRunner.run(endpoint, verifyLocal, it) } as Pair<AgentIdentity, OkHttpClient>
