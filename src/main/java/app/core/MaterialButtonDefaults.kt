// material3 ButtonDefaults as the files call it: a(...) is buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) with the callers' masks.
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object MaterialButtonDefaults {
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /** ButtonDefaults.ContentPadding, the padding inside a button. */
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    /** buttonColors from a caller that passes only the default mask (bit 4: disabled container, bit 8: disabled content). */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        val colors: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(
                Color(containerColor.toULong()),
                Color(contentColor.toULong()),
                if (defaults and 4 != 0) Color.Unspecified else Color(disabledContainerColor.toULong()),
                if (defaults and 8 != 0) Color.Unspecified else Color(disabledContentColor.toULong()),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (colors as (Composer, Int) -> ButtonColors).invoke(composer, 0)
    }
}
