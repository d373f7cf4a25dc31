/*
 * Sends an emergency stop only when, under lock, the request still matches the active printer,
 * operation generation and activeId and the snapshot is connected; otherwise it returns NotSent
 * without sending. After a match it waits for the stop job and returns StopAccepted.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend fun Connection.sendConnectionSwitch(scope: CoroutineScope, request: Connection): SendStatus {
    val holdsTemporaryConnection: Boolean
    val job = synchronized(lock) {
        // The first user keeps a snapshot of the state and restores it when done
        holdsTemporaryConnection = depth == 0
        if (holdsTemporaryConnection) {
            savedState = stateFlow.value
        }
        depth += 1
        try {
            if (
                currentState().activePrinterId == request.printerKey &&
                currentState().operationGeneration == request.generation &&
                activeId == request.activeId &&
                currentState().snapshot.connected
            ) {
                // UNDISPATCHED runs the stop command at once, still inside the lock, until its
                // first suspension; join below awaits the rest.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { sendEmergencyStopCommand(request) }
            } else {
                null
            }
        } finally {
            depth -= 1
            if (holdsTemporaryConnection) {
                val previous = requireNotNull(savedState)
                savedState = null
                // This runs in finally, so the saved state returns even if the launch throws.
                stateFlow.update { previous }
            }
        }
    }
    if (job == null) {
        return NotSent("打印机连接已切换，急停指令未发送")
    }
    job.join()
    return StopAccepted.INSTANCE
}
