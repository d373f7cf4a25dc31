/*
 * Sends key as a console command; a true result clears input and error, then loading is turned off
 * unless the command threw.
 */
package app.core

public suspend fun clearOnMatchTask(
    store: PrinterController,
    key: String,
    inputState: LazyValue<String>,
    errorState: LazyValue<String?>,
    loadingState: LazyValue<Boolean>
) {
    val matched = store.store.sendConsoleCommand(key)
    if (matched) {
        inputState.value = ""
        errorState.value = null
    }
    loadingState.value = false
}
