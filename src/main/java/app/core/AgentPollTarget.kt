// An agent whose update status is polled: its device id and the printer profile to ask through.
package app.core

data class AgentPollTarget(
    val deviceId: String,
    val cloudPrinter: AgentConfig,
)
