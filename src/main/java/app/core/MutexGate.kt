package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexGate {
    private val mutex = Mutex()
    val activeCall: MutableState<PendingCall?> = mutableStateOf(null)

    suspend fun execute(command: String, timeoutMs: Int = 1) = execute(CommandRequest(command, timeoutMs))

    /**
     * The lock admits one request at a time, so activeCall holds at most one pending call.
     */
    suspend fun execute(request: CommandRequest): JsonObject = mutex.withLock {
        try {
            // 挂起直到持有 activeCall 的一方恢复该续体
            suspendCancellableCoroutine { cont ->
                activeCall.value = PendingCall(
                    request = request,
                    continuation = cont
                )
            }
        } finally {
            // Cleared on resume, error or cancellation, before the lock is released to the next
            // caller.
            activeCall.value = null
        }
    }

    /** One command this gate passes to whoever answers it: the command text and how long the answer may take. */
    data class CommandRequest(val command: String, val timeoutMs: Int)

    /** The call held in activeCall while the gate waits: the request and the continuation its answer resumes. */
    class PendingCall(val request: CommandRequest, val continuation: CancellableContinuation<JsonObject>)
}
