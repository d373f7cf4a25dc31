package app.core

/**
 * 通过控制器发送卡片配置中的命令。
 */
class AgentRequest(
    private val client: PrinterController,
    private val config: DashboardMacroCardConfig,
    private val key: String
) {
    /**
     * The card config supplies only the command, and key is passed alongside it.
     */
    suspend fun run() {
        client.sendCommand(config.command, key)
    }
}
