// Java-callable forms of compose-ui's layout-node API on packed Constraints (whose Kotlin forms are name-mangled): the base of the Java layout-modifier nodes, Measurable.measure, and the Constraints getters/helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * A LayoutModifierNode whose measure takes the constraints as their packed long: the Java node classes
 * override measure(scope, measurable, constraints); the intrinsics are LayoutModifierNode's defaults.
 */
abstract class PackedLayoutNode : ModifierNode(), LayoutModifierNode {
    final override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure(this, measurable, constraints.value)

    abstract fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}

/** Measurable.measure(Constraints) on packed constraints. */
object Measurables {
    @JvmStatic
    fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))
}

/** The getters of a packed Constraints. */
object ConstraintsUtil {
    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}

/** Constraints.offset / constrainWidth / constrainHeight on packed constraints. */
object ConstraintUtils {
    @JvmStatic
    fun offset(horizontal: Int, vertical: Int, constraints: Long): Long =
        Constraints(constraints).offset(horizontal, vertical).value

    /** otherConstraints coerced into constraints (Constraints.constrain). */
    @JvmStatic
    fun constrain(constraints: Long, otherConstraints: Long): Long =
        Constraints(constraints).constrain(Constraints(otherConstraints)).value

    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    @JvmStatic
    fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)

    /** Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight), packed. */
    @JvmStatic
    fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight).value
}

/** A boxed IntOffset (what a () -> IntOffset returns to Java) as its packed long: x in the high 32 bits, y in the low. */
object IntOffsets {
    @JvmStatic
    fun packed(offset: Any): Long = (offset as IntOffset).let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xffffffffL) }
}
