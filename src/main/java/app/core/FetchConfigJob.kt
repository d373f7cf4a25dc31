/*
 * Binds the agent for key, passing the active printer only when it has an effective endpoint,
 * otherwise null.
 */
package app.core

private class FetchConfigJob(private val binder: AgentBinder3, private val key: String, private val printerState: SettingsPrinterUiState) { suspend operator fun invoke() = binder.bindAgent(key, printerState.activePrinter.takeIf { it.effectiveEndpoint != null }) }
