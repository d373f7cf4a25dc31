package app.core

internal class RequireNotifyComponent(
    private val component: Connection
) {
    suspend fun request(client: MoonrakerClient): List<AnnouncementItem> {
        // Throws IllegalArgumentException before any network call when announcements are disabled.
        require(component.uiState().serverInfo.components.announcements) { "当前 Moonraker 未启用公告组件" }
        return client.fetchNotifications()
    }
}
