// The response check of the job-queue commands (job_queue.clear, .pause, .start): an outcome that did not go through becomes an error.
package app.core

import kotlin.coroutines.Continuation

/** [arity] and [completion] are the suspend-lambda constructor's; the check captures nothing. */
class JobQueueResponse(arity: Int, completion: Continuation<*>?) : suspend (CommandOutcome) -> Any? {
    override suspend fun invoke(outcome: CommandOutcome): Any? = when (outcome) {
        is Succeeded -> Unit
        is FailedResult -> throw IllegalStateException(outcome.message ?: "Printer command failed")
        is NotSentOutcome -> throw IllegalStateException(outcome.message ?: "Printer command not sent")
        is ExpiredOutcome -> throw IllegalStateException("Printer command expired")
        else -> throw IllegalStateException("Printer command outcome unknown")
    }
}

typealias ClearJobQueueAction = JobQueueResponse
typealias PauseJobQueueAction = JobQueueResponse
typealias TaskLauncher = JobQueueResponse
