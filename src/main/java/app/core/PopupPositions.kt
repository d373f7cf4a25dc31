// Java access to compose-ui's PopupPositionProvider.calculatePosition, whose JVM name is mangled: IntSize and IntOffset as packed longs.
package app.core

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

object PopupPositions {
    /** provider.calculatePosition(anchorBounds, windowSize, layoutDirection, popupContentSize), the IntOffset packed (x high, y low). */
    @JvmStatic
    fun calculatePosition(provider: PopupPositionProvider, anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection,
        popupContentSize: Long): Long {
        val offset = provider.calculatePosition(anchorBounds, unpack(windowSize), layoutDirection, unpack(popupContentSize))
        return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    }

    private fun unpack(size: Long) = IntSize((size shr 32).toInt(), size.toInt())
}
