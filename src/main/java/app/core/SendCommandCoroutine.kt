package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** MacroHandler kind 0, the macro sender: runs the macro [name] on the printer the control panel shows. */
internal class SendCommandCoroutine(
    private val handler: PrinterController,
    private val name: String,
    private val request: ControlUiState
) : suspend (CoroutineScope) -> Unit {
    /** The launched block as the Java caller builds it (a trailing null continuation). */
    constructor(
        handler: PrinterController,
        name: String,
        request: ControlUiState,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(handler, name, request)

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the active printer's id is taken from the UI state.
        handler.store.runMacro(name, emptyMap<String, Any?>(), request.activePrinterId)
    }
}
