/*
 * Fetches Moonraker announcements, but only if the announcements feature is reported as enabled.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class RequireNotifyComponent(
    private val component: Connection
) {
    suspend fun request(client: MoonrakerClient): List<MoonrakerAnnouncement> {
        // A null capability or feature set fails the check just like false, throwing
        // IllegalArgumentException.
        require(component.currentState().transportCapabilities?.features?.announcements == true) { "当前 Moonraker 未启用公告组件" }
        @Suppress("UNCHECKED_CAST")
        return coroutineScope { (AnnouncementsFetcher(client, null) as suspend CoroutineScope.() -> Any?).invoke(this) } as List<MoonrakerAnnouncement>
    }
}
