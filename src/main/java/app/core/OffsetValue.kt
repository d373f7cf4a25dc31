// Boxed androidx.compose.ui.geometry.Offset values as the Java files hold them (the value class's box/unbox and x/y are mangled for Java).
package app.core

import androidx.compose.ui.geometry.Offset

object OffsetValue {
    // The packed offset, boxed as the served Offset.
    @JvmStatic @JvmName("box") fun box(packed: Long): Offset? = Offset(packed)

    // The packed long of a boxed Offset.
    @JvmStatic fun unbox(offset: Any?): Long = (offset as Offset).packedValue

    @JvmStatic fun x(packed: Long): Float = Offset(packed).x

    @JvmStatic fun y(packed: Long): Float = Offset(packed).y
}
