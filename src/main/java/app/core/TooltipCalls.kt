// Compose-compiled wrappers of material3 tooltip pieces whose JVM names Java can't call (mangled), for the agent panels' icon actions with a tooltip.
package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.PopupPositionProvider

/** TooltipDefaults.rememberPlainTooltipPositionProvider() with its default spacing. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun plainTooltipPositionProvider(): PopupPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()

/** The tooltip of an icon action: PlainTooltip showing text. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun plainTooltipText(scope: TooltipScope, text: String) {
    with(scope) {
        PlainTooltip { Text(text) }
    }
}
