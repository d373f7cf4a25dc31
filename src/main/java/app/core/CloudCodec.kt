// The cloud session's request helpers: one authorized request, replayed once after a refresh when its authorization was rejected.
package app.core

import java.util.concurrent.CancellationException

object CloudCodec {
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
