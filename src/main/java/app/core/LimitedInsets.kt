// WindowInsets.only(sides) (foundation-layout) as the class the Java files construct, with the sides packed as the ints of InsetSides.
package app.core

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/** The insets limited to the packed sides; equal when the insets and sides are. */
class LimitedInsets(private val insets: WindowInsets, private val sides: Int) : WindowInsets by InsetSides.limit(insets, sides) {
    override fun equals(other: Any?): Boolean = other is LimitedInsets && other.insets == insets && other.sides == sides

    override fun hashCode(): Int = insets.hashCode() * 31 + sides

    override fun toString(): String = "LimitedInsets($insets, $sides)"
}

/** WindowInsetsSides' bits as ints: Start 9, End 6, Left 10, Right 5, Top 16, Bottom 32. */
object InsetSides {
    /** The start side (WindowInsetsSides.Start). */
    @JvmField val START: Int = 9

    /** Left and right (WindowInsetsSides.Horizontal). */
    @JvmField val HORIZONTAL: Int = 15

    /** Top and bottom (WindowInsetsSides.Vertical). */
    @JvmField val VERTICAL: Int = 48

    /** insets.only(sides) for the packed sides; no side gives no insets. */
    @JvmStatic
    fun limit(insets: WindowInsets, bits: Int): WindowInsets {
        val parts = listOfNotNull(
            WindowInsetsSides.Left.takeIf { bits and 10 == 10 },
            WindowInsetsSides.Right.takeIf { bits and 5 == 5 },
            WindowInsetsSides.Start.takeIf { bits and 9 == 9 },
            WindowInsetsSides.End.takeIf { bits and 6 == 6 },
            WindowInsetsSides.Top.takeIf { bits and 16 != 0 },
            WindowInsetsSides.Bottom.takeIf { bits and 32 != 0 },
        )
        if (parts.isEmpty()) return WindowInsets(0, 0, 0, 0)
        return insets.only(parts.reduce { a, b -> a + b })
    }
}
