// A checked write on the printer's files (create or delete a folder, copy, move, upload) run for a Connection.
package app.core

/**
 * Runs [action] on the printer's files under [label] (a failure is reported under that name, as
 * runWriteOperation does), then marks the connection's file roots changed so their lists reload.
 */
suspend fun Connection.runFileAction(label: String, action: suspend () -> Any?, client: MoonrakerClient) {
    runWriteOperation(label, action, client)
    flushPending()
}
