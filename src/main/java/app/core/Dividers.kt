// material3's HorizontalDivider under a name Java can call (the library's JVM name is mangled for its Dp and Color parameters).
package app.core

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Dividers {
    /** HorizontalDivider(modifier, thickness, color); the callers' changed and defaults masks are its own. */
    @JvmStatic
    @JvmName("horizontal")
    @Composable
    fun horizontal(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) {
        HorizontalDivider(modifier, thickness, color)
    }
}
