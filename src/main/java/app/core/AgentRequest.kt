package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 通过控制器发送卡片配置中的命令。
 */
class AgentRequest(
    private val client: PrinterController,
    private val config: DashboardMacroCardConfig,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    /** The launched block as the Java caller builds it (a trailing null continuation). */
    constructor(
        client: PrinterController,
        config: DashboardMacroCardConfig,
        key: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(client, config, key)

    /**
     * The card config supplies only the command, and key (the printer the card was built for) is passed alongside it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.sendConsoleCommand(config.command, key)
    }
}
