/*
 * Clears flag, then, if the job is null or active and the entries read at entry are empty, waits 8
 * seconds and sets it when they still are.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun awaitQueueDrained(job: AgentInfo?, queue: PrintQueue, flag: MutableState<Boolean>) {
    val entries = queue.entries
    if (job != null && !isActive(job)) {
        setLinkedFlag(flag, false)
        return
    }
    if (entries.isNotEmpty()) {
        setLinkedFlag(flag, false)
        return
    }
    setLinkedFlag(flag, false)
    delay(8000L)
    if (entries.isEmpty()) {
        setLinkedFlag(flag, true)
    }
}
