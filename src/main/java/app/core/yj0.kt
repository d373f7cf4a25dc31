// Offset statics under the name yj0: the served androidx.compose.ui.geometry.Offset operations the Java files call on packed offsets (boxed offsets are the real Offset; see OffsetValue).
package app.core

import androidx.compose.ui.geometry.Offset

object yj0 {
    /** Offset.minus: first - second. */
    @JvmStatic fun f(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue

    /** Offset equality of two packed values. */
    @JvmStatic fun b(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

    /** Offset.toString, e.g. "Offset(1.0, 2.0)". */
    @JvmStatic fun i(packed: Long): String = Offset(packed).toString()
}
