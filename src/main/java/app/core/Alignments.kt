// Compose Alignment constants (Alignment.Companion) under the names the Java files read them by.
package app.core

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val horizontalStart: Alignment.Horizontal = Alignment.Start
    @JvmField val end: Alignment.Horizontal = Alignment.End
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val horizontalCenter: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_VERTICAL: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val BOTTOM: Alignment.Vertical = Alignment.Bottom

    @JvmField val center: Alignment = Alignment.Center
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val boxCenter: Alignment = Alignment.Center
    @JvmField val iconCenter: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val centerStart: Alignment = Alignment.CenterStart
}
