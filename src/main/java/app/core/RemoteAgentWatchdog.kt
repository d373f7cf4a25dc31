/*
 * Polls the remote agent each second, but only while the watchdog is enabled and the route is the
 * remote agent.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class RemoteAgentWatchdog(private val controller: AgentController) {
    suspend fun run(snapshot: AgentSnapshot) {
        val mode = snapshot.first as ConnectionRoute
        if (!(snapshot.second as WatchdogSettings).enabled || mode != ConnectionRoute.REMOTE_AGENT) {
            return
        }
        // 远程代理模式下每秒刷新一次，直到协程被取消
        while (coroutineContext.isActive) {
            // The first refresh waits one second, and cancellation during the delay ends the loop.
            delay(1000L)
            ((controller.session as AgentSession).poller as AgentPoller).refresh()
        }
    }
}
