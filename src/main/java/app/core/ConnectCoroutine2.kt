/*
 * Passes the agent's printer and device ids, with the client, force flag and listener, to
 * authViewModel.connect and returns its result.
 */
package app.core

suspend fun connectCoroutine2(authViewModel: AuthStateViewModel, client: CloudClient, agent: CloudPrinterAgent, force: Boolean, listener: ValueProvider): Any? {
    val printerId = agent.printerId
    val deviceId = agent.deviceId
    return authViewModel.connect(client, printerId, deviceId, force, listener)
}
