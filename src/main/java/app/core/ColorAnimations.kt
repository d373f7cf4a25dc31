// animateColorAsState (androidx.compose.animation) under the name the compiled code calls it by; Java can't call the library's mangled name.
package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object ColorAnimations {
    /** animateColorAsState(targetValue, animationSpec, label): the colour animating toward targetValue. */
    @JvmStatic
    @JvmName("animateColor")
    @Composable
    fun animateColor(targetValue: Color, animationSpec: AnimationSpec<Color> = spring(), label: String = "ColorAnimation"): State<Color> =
        animateColorAsState(targetValue, animationSpec, label)
}
