// Compose Alignment constants (Alignment.Companion) under the names the Java files read them by.
package app.core

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val horizontalStart: Alignment.Horizontal = Alignment.Start
    @JvmField val end: Alignment.Horizontal = Alignment.End
    /** The print job summary's total (PrintJobSummary's second stat), at the row's end. */
    @JvmField val accent: Alignment.Horizontal = Alignment.End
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

    // Column cross-axis alignments read under column/value names (Column's default Start).
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val column: Alignment.Horizontal = Alignment.Start
    @JvmField val COLUMN: Alignment.Horizontal = Alignment.Start
    @JvmField val columnHorizontal: Alignment.Horizontal = Alignment.Start
    @JvmField val valueText: Alignment.Horizontal = Alignment.Start
    /** The alignment inside a row's spacedBy arrangement (dialog buttons at the end). */
    @JvmField val rowHorizontal: Alignment.Horizontal = Alignment.End

    // Row cross-axis alignments: explicit ones centre vertically, defaulted ones are Top.
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val row: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowVertical: Alignment.Vertical = Alignment.Top
    @JvmField val defaultRow: Alignment.Vertical = Alignment.Top

    // Box content alignments.
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val primary: Alignment = Alignment.TopStart
    @JvmField val EXPANDED: Alignment = Alignment.TopStart
    @JvmField val COLLAPSED: Alignment = Alignment.CenterStart
    @JvmField val textFieldAlignment: Alignment = Alignment.CenterStart
    @JvmField val iconAlignment: Alignment = Alignment.Center
    @JvmField val ITEM_ALIGNMENT: Alignment = Alignment.Center
    @JvmField val ACTION_ALIGNMENT: Alignment = Alignment.Center
}
