package app.core

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private suspend fun clearState(
    operation: Callback,
    onSuccess: ValueProvider,
    isUpdating: MutableState<Boolean>,
    updateError: MutableState<String?>
) {
    isUpdating.value = true
    updateError.value = null
    // run() yields null on success or the error, and a thrown exception is handled the same way.
    val error = try {
        (operation as suspend () -> Throwable?)()
    } catch (cause: CancellationException) {
        isUpdating.value = false
        throw cause
    } catch (cause: Throwable) {
        cause
    }
    isUpdating.value = false
    if (error == null) onSuccess() else updateError.value = PrinterStatusUtils.describeError(error)
}
