// Obfuscated Arrangement (androidx.compose.foundation.layout.Arrangement) as the Java files read it as he.*: each maps onto the served member (spacedBy takes Dp, so Kotlin).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

object he {
    // Arrangement.Start (rows).
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    // Arrangement.End (action rows).
    @JvmField val b: Arrangement.Horizontal = Arrangement.End

    // Arrangement.Top (columns).
    @JvmField val c: Arrangement.Vertical = Arrangement.Top

    // Arrangement.Center (rows and columns).
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    // Arrangement.SpaceEvenly (the navigation bar's items).
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    // Arrangement.spacedBy(space.dp).
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    // Arrangement.spacedBy(space.dp, alignment).
    @JvmStatic fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
}
