// Boxed androidx.compose.ui.unit.Velocity values as the Java files hold them (the value class's constructor and box are hidden from Java).
package app.core

import androidx.compose.ui.unit.Velocity

object VelocityValue {
    // The packed velocity (x in the high 32 bits, y in the low, as float bits), boxed as the served Velocity.
    @JvmStatic @JvmName("box") fun box(packed: Long): Velocity? =
        Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
