// The typography local the Java files read text styles from (TypographyLocals.local and its other names): material3's LocalTypography (t11.a) seen as app.core.Typography.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object TypographyLocals {
    /** The current material3 typography (LocalTypography), under the style names of app.core.Typography. */
    @JvmField
    val local: ProvidableCompositionLocal<Typography> =
        compositionLocalWithComputedDefaultOf { Typography.of(t11.a.currentValue) }

    @JvmField
    val localTypography: ProvidableCompositionLocal<Typography> = local

    @JvmField
    val LOCAL: ProvidableCompositionLocal<Typography> = local

    @JvmField
    val a: ProvidableCompositionLocal<Typography> = local
}
