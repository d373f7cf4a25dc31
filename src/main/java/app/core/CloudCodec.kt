// The cloud session's request helpers: one authorized request, replayed once after a refresh when its authorization was rejected.
package app.core

import java.util.concurrent.CancellationException
import org.json.JSONObject

object CloudCodec {
    /**
     * A cloud answer as JSON, for the response parsers: sendRequest has already read and checked
     * it (an empty body is refused unless allowed), so the object is returned as it is.
     */
    fun readJson(answer: JSONObject): JSONObject = answer

    /**
     * Runs [block]; when it fails with an error that [shouldReplay] accepts (a rejected
     * authorization) and [policy] allows it, runs [replay] once and returns its result. An error
     * that [isUncertain] accepts (a transport failure, after which the request may have reached the
     * server) is rethrown without a replay, as is cancellation.
     */
    suspend fun <T> runWithRefresh(
        policy: RecoveryPolicy,
        block: suspend () -> T,
        replay: suspend () -> T,
        shouldReplay: (Throwable) -> Boolean,
        isUncertain: (Throwable) -> Boolean,
    ): T {
        try {
            return block()
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            if (policy == RecoveryPolicy.FAIL_WITHOUT_REPLAY || isUncertain(error) || !shouldReplay(error)) {
                throw error
            }
        }
        return replay()
    }
}
