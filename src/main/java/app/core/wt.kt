// Obfuscated layout helpers the Java files call as wt.*: w pads a modifier by the safe-drawing window insets on the given sides.
@file:JvmName("wt")
package app.core

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The sides of a WindowInsetsSides bit mask (AllowRightInRtl 1, AllowRightInLtr 2, AllowLeftInRtl 4, AllowLeftInLtr 8, Top 16, Bottom 32). */
private fun sidesOf(mask: Int): WindowInsetsSides {
    var sides: WindowInsetsSides? = null
    fun add(bit: Int, side: WindowInsetsSides) {
        if (mask and bit == bit) sides = sides?.plus(side) ?: side
    }
    add(1 or 8, WindowInsetsSides.Start)
    add(2 or 4, WindowInsetsSides.End)
    add(16, WindowInsetsSides.Top)
    add(32, WindowInsetsSides.Bottom)
    return sides ?: WindowInsetsSides.Horizontal
}

/**
 * modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(sides)); bit 1 of [defaults] leaves
 * the sides at their default, the horizontal ones.
 */
fun w(sides: Int, defaults: Int, composer: Composer, modifier: Modifier): Modifier {
    val mask = if (defaults and 1 != 0) 15 else sides
    val insets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing }
    @Suppress("UNCHECKED_CAST")
    val safeDrawing = (insets as (Composer, Int) -> WindowInsets).invoke(composer, 0)
    return modifier.windowInsetsPadding(safeDrawing.only(sidesOf(mask)))
}
