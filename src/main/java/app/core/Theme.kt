// The padding values the Java files hold as Theme (button and card content paddings, new Theme(start, top, end, bottom) in dp): a served androidx.compose.foundation.layout.PaddingValues.
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class Theme(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) : PaddingValues {
    private val values: PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = values.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp = values.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = values.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp = values.calculateBottomPadding()

    // calculateStartPadding(layoutDirection) in dp.
    fun startPadding(layoutDirection: LayoutDirection): Float = values.calculateStartPadding(layoutDirection).value

    // calculateEndPadding(layoutDirection) in dp.
    fun endPadding(layoutDirection: LayoutDirection): Float = values.calculateEndPadding(layoutDirection).value

    override fun equals(other: Any?): Boolean = other is Theme && other.values == values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = values.toString()

    companion object {
        // The layout-node constructor (ComposeUiNode.Constructor), read (and null-checked) before a layout node is emitted.
        @JvmField val defaults: Any = NodeFactory.CONSTRUCTOR
    }
}
