// Compose Arrangement values (Arrangement object and spacedBy) under the names the Java files read them by.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val end: Arrangement.Horizontal = Arrangement.End
    @JvmField val END: Arrangement.Horizontal = Arrangement.End
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    // Row arrangements: Start is Row's default.
    @JvmField val rowDefault: Arrangement.Horizontal = Arrangement.Start
    @JvmField val rowStart: Arrangement.Horizontal = Arrangement.Start
    @JvmField val row: Arrangement.Horizontal = Arrangement.Start
    @JvmField val defaultRow: Arrangement.Horizontal = Arrangement.Start
    /** A dialog's button row, placed at the end. */
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.End

    // Column arrangements: Top is Column's default.
    @JvmField val columnDefault: Arrangement.Vertical = Arrangement.Top
    @JvmField val textColumn: Arrangement.Vertical = Arrangement.Top
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val VERTICAL: Arrangement.Vertical = Arrangement.Top
    @JvmField val cardColumn: Arrangement.Vertical = Arrangement.Top
    /** A full-size card column: header at the top, value at the bottom. */
    @JvmField val column: Arrangement.Vertical = Arrangement.SpaceBetween
    /** A summary column centred in its fixed height. */
    @JvmField val arrangement: Arrangement.Vertical = Arrangement.Center

    /** Arrangement.spacedBy(space): a fixed gap between children, usable for rows and columns. */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    /** Arrangement.spacedBy(space, alignment): a row's gap, the children placed by the alignment. */
    @JvmStatic fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(Dp(space), alignment)

    @JvmStatic fun spacedByAligned(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        spacedBy(space, alignment)
}
