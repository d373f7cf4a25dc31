// Obfuscated name of material3 ButtonDefaults: a(...) is buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) with the callers' masks.
package app.core

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object Kk {
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
