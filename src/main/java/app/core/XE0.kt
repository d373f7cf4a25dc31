// Obfuscated RoundedCornerShape helpers the Java files call as XE0.*: each maps onto androidx.compose.foundation.shape (Dp as float).
package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object XE0 {
    // CircleShape.
    @JvmField val a: RoundedCornerShape = CircleShape

    // RoundedCornerShape(size).
    @JvmStatic @JvmName("a") fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    // RoundedCornerShape(topStart, topEnd, 0.dp, 0.dp): the top corners rounded, as for a sheet at the bottom.
    @JvmStatic @JvmName("b") fun b(topStart: Dp, topEnd: Dp): RoundedCornerShape =
        RoundedCornerShape(topStart = topStart, topEnd = topEnd, bottomEnd = 0.dp, bottomStart = 0.dp)
}
