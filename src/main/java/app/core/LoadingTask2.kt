/*
 * Runs an action while the loading flag is true, clearing any earlier error first. A returned or
 * thrown failure becomes an error message through describeError, and success calls updater.
 * Cancellation resets loading before rethrowing, so the flag is not left set.
 */
package app.core

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

class LoadingTask2(
    private val action: suspend () -> Throwable?,
    private val updater: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) {

    suspend operator fun invoke() {
        loading.value = true
        error.value = null
        // The action reports a failure by returning it; thrown errors are treated the same way.
        val failure = try {
            action()
        } catch (cancelled: CancellationException) {
            loading.value = false
            throw cancelled
        } catch (throwable: Throwable) {
            throwable
        }
        loading.value = false
        // Loading is already false here, so updater and the error message both see the finished
        // state.
        if (failure == null) {
            updater()
        } else {
            error.value = PrinterStatusUtils.describeError(failure)
        }
    }
}
