/*
 * Gets the agent HTTP client and returns whatever PrintDeckHelpers.withIoContext produces from it.
 */
package app.core

internal suspend fun initSuspend(): Any? {
    val client = AgentChecks.httpClient()
    return PrintDeckHelpers.withIoContext(client)
}
