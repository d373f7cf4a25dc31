// Waits for an OkHttp call's response inside a coroutine; cancelling the coroutine cancels the call.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.Call
import okhttp3.Response

/**
 * Enqueues [call] for the coroutine whose [continuation] this is; returns COROUTINE_SUSPENDED
 * until the response (or the IOException) resumes it.
 */
fun awaitResponse(call: Call, continuation: Continuation<*>): Any? {
    val waiting = In(1, continuation.intercepted())
    waiting.u()
    waiting.w(JobCancelLambda(call, 3))
    call.enqueue(AiResponseCallback(waiting, 1))
    return waiting.t()
}

/** The same wait as a suspend call on the Call. */
@JvmName("awaitCallResponse")
suspend fun Call.awaitResponse(): Response =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> awaitResponse(this, continuation) } as Response
