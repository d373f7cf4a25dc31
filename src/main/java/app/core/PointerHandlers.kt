// The pointer handler that the sheet box (InstallStatusContent variant 0) remembers once and keys on Unit:
// the box takes the taps on it, so they don't reach what lies under it.
package app.core

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object PointerHandlers {
    /** Taps on the box are taken and do nothing. */
    @JvmField
    val DEFAULT: PointerInputEventHandler = object : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            detectTapGestures { }
        }
    }
}
