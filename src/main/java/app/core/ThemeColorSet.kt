// The colour scheme as ThemeColors3 reads it (ThemeColorSet, tokenA..tokenAj): the served androidx.compose.material3.ColorScheme, its colours as packed longs in the scheme's constructor order.
package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import java.util.WeakHashMap

/**
 * The runtime provides the real ColorScheme through LocalColorScheme (ThemeColors3.LightColors); [of] gives
 * its colours under the files' field names, one instance per scheme. The letters follow the
 * ColorScheme constructor: A primary, B onPrimary, C primaryContainer, D onPrimaryContainer,
 * E inversePrimary, F secondary ... Z onErrorContainer (X3 is onError), Aa outline ... Aj
 * surfaceContainerLowest.
 */
class ThemeColorSet private constructor(val scheme: ColorScheme) {
    @JvmField val tokenA = p(scheme.primary)
    @JvmField val tokenB = p(scheme.onPrimary)
    @JvmField val tokenC = p(scheme.primaryContainer)
    @JvmField val tokenD = p(scheme.onPrimaryContainer)
    @JvmField val tokenE = p(scheme.inversePrimary)
    @JvmField val tokenF = p(scheme.secondary)
    @JvmField val tokenG = p(scheme.onSecondary)
    @JvmField val tokenH = p(scheme.secondaryContainer)
    @JvmField val tokenI = p(scheme.onSecondaryContainer)
    @JvmField val tokenJ = p(scheme.tertiary)
    @JvmField val tokenK = p(scheme.onTertiary)
    @JvmField val tokenL = p(scheme.tertiaryContainer)
    @JvmField val tokenM = p(scheme.onTertiaryContainer)
    @JvmField val tokenN = p(scheme.background)
    @JvmField val tokenO = p(scheme.onBackground)
    @JvmField val tokenP = p(scheme.surface)
    @JvmField val tokenQ = p(scheme.onSurface)
    @JvmField val tokenR = p(scheme.surfaceVariant)
    @JvmField val tokenS = p(scheme.onSurfaceVariant)
    @JvmField val tokenT = p(scheme.surfaceTint)
    @JvmField val tokenU = p(scheme.inverseSurface)
    @JvmField val tokenV = p(scheme.inverseOnSurface)
    @JvmField val tokenW = p(scheme.error)
    @JvmField val tokenX3 = p(scheme.onError)
    @JvmField val tokenY = p(scheme.errorContainer)
    @JvmField val tokenZ = p(scheme.onErrorContainer)
    @JvmField val tokenAa = p(scheme.outline)
    @JvmField val tokenAb = p(scheme.outlineVariant)
    @JvmField val tokenAc = p(scheme.scrim)
    @JvmField val tokenAd = p(scheme.surfaceBright)
    @JvmField val tokenAe = p(scheme.surfaceDim)
    @JvmField val tokenAf = p(scheme.surfaceContainer)
    @JvmField val tokenAg = p(scheme.surfaceContainerHigh)
    @JvmField val tokenAh = p(scheme.surfaceContainerHighest)
    @JvmField val tokenAi = p(scheme.surfaceContainerLow)
    @JvmField val tokenAj = p(scheme.surfaceContainerLowest)

    // Button colour sets built once per scheme by PaddingDefaults (as material3 caches them on its ColorScheme).
    @JvmField var cachedDefaultColors: ColorValues? = null
    @JvmField var cachedSecondaryColors: ColorValues? = null
    @JvmField var cachedDisabledColors: ColorValues? = null

    companion object {
        private val cache = WeakHashMap<ColorScheme, ThemeColorSet>()

        private fun p(color: Color): Long = color.value.toLong()

        /** The ColorScheme of 36 packed colours in its constructor order (Java cannot call that constructor: its colours are value classes). */
        @JvmStatic
        fun scheme(vararg colors: Long): ColorScheme {
            val c = colors.map { Color(it.toULong()) }
            return ColorScheme(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17],
                c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35])
        }

        /** The provided ColorScheme (or a ThemeColorSet) as this type. */
        @JvmStatic
        fun of(scheme: Any?): ThemeColorSet = scheme as? ThemeColorSet
            ?: synchronized(cache) { cache.getOrPut(scheme as ColorScheme) { ThemeColorSet(scheme) } }
    }
}
