/*
 * Reads the pointer's position and invokes repository as a suspend function, with density as its
 * receiver and that position as its argument.
 */
package app.core

import androidx.compose.ui.input.pointer.PointerInputChange

internal class TimedRequest(private val repository: BodyContent, private val density: CancellableDensity, private val pointer: PointerInputChange) {
    suspend fun run() {
        val position = pointer.position
        (repository as suspend CancellableDensity.(androidx.compose.ui.geometry.Offset) -> Any?)(density, position)
    }
}
