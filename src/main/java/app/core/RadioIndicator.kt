// material3's RadioButton under the name the selection lists call it by (RadioIndicator.a); Java can't call the library's composable with its masks directly.
package app.core

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable

object RadioIndicator {
    /**
     * RadioButton(selected, onClick, enabled = enabled, colors = colors). The callers pass
     * RadioButton's masks without its modifier argument; the bit they set for the modifier (4)
     * falls on enabled here, which is then true, as RadioButton's own default.
     */
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(selected: Boolean, onClick: (() -> Unit)?, enabled: Boolean = true, colors: RadioButtonColors) {
        RadioButton(selected = selected, onClick = onClick, enabled = enabled, colors = colors)
    }
}
