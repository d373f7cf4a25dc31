/*
 * Handles one tool action for a client. Mode 0 switches to the given tool, and any other mode sets
 * the flow multiplier. Both paths send their block through Connection.runCommand with a label and
 * the host.
 */
package app.core

class ToolSwitchCoroutine(
    val host: Connection,
    val tool: Int,
    val mode: Int
) {
    suspend operator fun invoke(client: MoonrakerClient, value: Long) {
        if (mode == 0) {
            // The toolchanger snapshot is fetched on the background dispatcher so that the switch
            // block knows the currently active tool. The result is cast directly to
            // ToolchangerSnapshot.
            val statusResult = Coroutines.switchContext(
                WorkDispatchers.background,
                MultitoolStatusFetcher(client, null)
            ) as ToolchangerSnapshot

            val block = ToolSwitchBlock(
                client = client,
                targetTool = tool,
                activeTool = statusResult.currentTool,
                completion = null
            )
            Connection.runCommand("切换工具", block, client, host)
        } else {
            // Scope 1 is passed as a fixed value, and this path makes no status fetch beforehand.
            val block = MultiplierBlock(
                client = client,
                tool = tool,
                completion = null,
                scope = 1
            )
            Connection.runCommand("设置流量倍率", block, client, host)
        }
    }
}
