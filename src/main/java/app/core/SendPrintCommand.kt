/*
 * Sends CANCEL_PRINT for 0, PAUSE for 1, and RESUME for any other action.
 */
package app.core

private suspend fun sendPrintCommand(client: MoonrakerClient, action: Int) {
    val gcode = when (action) {
        0 -> "CANCEL_PRINT"
        1 -> "PAUSE"
        else -> "RESUME"
    }
    client.sendGcode(gcode)
}
