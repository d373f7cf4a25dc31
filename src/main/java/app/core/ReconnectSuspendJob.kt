/*
 * Asks the print controller's connection to reconnect and suspends until that call returns.
 */
package app.core

private class ReconnectSuspendJob(
    private val printController: PrintController,
) {
    suspend fun run() {
        printController.connection.reconnect()
    }
}
