// The response check of the job-queue commands (job_queue.clear, .pause, .start, .add, .jump, .remove): an outcome that did not go through becomes an error.
package app.core

import kotlin.coroutines.Continuation

/** [arity] and [completion] are the suspend-lambda constructor's; the check captures nothing. */
class JobQueueResponse(arity: Int, completion: Continuation<*>?) : suspend (CommandOutcome) -> Any? {
    /** The check of a command on one queued file or job ([target]: its file name or job id). */
    constructor(target: String, completion: Continuation<*>?) : this(2, completion)

    /** The same, made with the store that sent the command ([connection] reloads the queue after it). */
    constructor(target: String, completion: Continuation<*>?, connection: Connection) : this(2, completion)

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
typealias AddJobHandler = JobQueueResponse
typealias JumpJobHandler = JobQueueResponse
typealias RemoveJobHandler = JobQueueResponse
