/*
 * Runs the callback as a suspend function when it changes and clears the file state when it
 * returns true.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import java.io.File

@Composable
internal fun OutputType(callback: Callback, state: MutableState<File?>) {
    LaunchedEffect(callback) {
        if ((callback as suspend () -> Boolean)()) {
            state.value = null
        }
    }
}
