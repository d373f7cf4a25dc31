/*
 * Runs an operation while keeping a busy flag and an error message in Compose state, and
 * ClearStateJob wraps that as a launchable suspend block. The operation can fail by returning a
 * Throwable or by throwing one. Both cases end up as a described error, while success calls
 * onSuccess.
 */
package app.core

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun clearState(
    operation: Callback,
    onSuccess: ValueProvider,
    isUpdating: MutableState<Boolean>,
    updateError: MutableState<String?>
) {
    isUpdating.value = true
    // Clearing the previous error first keeps a stale message from lingering while the new attempt
    // runs.
    updateError.value = null
    val error = try {
        (operation as suspend () -> Throwable?)()
    } catch (cause: CancellationException) {
        // Cancellation is rethrown rather than reported as an error, after the busy flag is
        // cleared so it isn't left set.
        isUpdating.value = false
        throw cause
    } catch (cause: Throwable) {
        cause
    }
    isUpdating.value = false
    if (error == null) onSuccess() else updateError.value = PrinterStatusUtils.describeError(error)
}

/** The launched block as LaunchTask's clear-state mode builds it (a trailing null continuation). */
internal class ClearStateJob(
    private val operation: Callback,
    private val onSuccess: ValueProvider,
    private val isUpdating: MutableState<Boolean>,
    private val updateError: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    constructor(operation: Callback, onSuccess: ValueProvider, isUpdating: MutableState<Boolean>, updateError: MutableState<String?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(operation, onSuccess, isUpdating, updateError)

    override suspend fun invoke(scope: CoroutineScope) = clearState(operation, onSuccess, isUpdating, updateError)
}
