// material3 SnackbarHost's default snackbar slot ({ Snackbar(it) }): the block of IndicatorDefaults.indicatorStyle.
package app.core

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

object IndicatorLambda {
    @JvmField val block: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
}
