// ColorValues (the four packed colours of a button: container, content, disabled container, disabled content) as material3's ButtonColors.
package app.core

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

object ButtonColorValues {
    @JvmStatic
    fun of(colors: ColorValues): ButtonColors =
        ButtonColors(Color(colors.first.toULong()), Color(colors.second.toULong()), Color(colors.third.toULong()), Color(colors.fourth.toULong()))
}
