package app.core

internal class SendCommandCoroutine(
    private val handler: PrinterController,
    private val name: String,
    private val request: ControlUiState
) {
    suspend fun run() {
        // Only targetId is taken from the UI state.
        handler.execute(name, request.targetId)
    }
}
