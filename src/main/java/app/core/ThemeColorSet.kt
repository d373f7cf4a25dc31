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

        /** The provided ColorScheme (or a ThemeColorSet) as this type. */
        @JvmStatic
        fun of(scheme: Any?): ThemeColorSet = scheme as? ThemeColorSet
            ?: synchronized(cache) { cache.getOrPut(scheme as ColorScheme) { ThemeColorSet(scheme) } }
    }
}
