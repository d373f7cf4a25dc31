/*
 * Reports to the collector the child of each ClosedNode reachable from the job's state: the state
 * itself when it is one, otherwise each such node on its list.
 */
package app.core

import app.core.AK0
import app.core.Y00

class WaiterQueueDrainer(private val job: Y00) {
    suspend fun run(collector: AK0) {
        val state = Y00.g.get(job)
        when {
            state is ClosedNode -> collector.c(state.child)
            // Other non-Constrainable states report nothing, as does a Constrainable with no node
            // list.
            state !is Constrainable -> return
            else -> {
                val list = state.nodeList() ?: return
                // Walk the node list after its head and yield every child found on it
                var current = ListNode.nextUpdater.get(list) as ListNode
                while (current != list) {
                    if (current is ClosedNode) {
                        collector.c(current.child)
                    }
                    current = current.following()
                }
            }
        }
    }
}
