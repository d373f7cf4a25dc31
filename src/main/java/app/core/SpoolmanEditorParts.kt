// The pieces of the Spoolman create/edit panel (DeckSidePanel, "创建…"/"编辑 Spoolman 记录") that it calls:
// its error line (ComposeWidgets.renderWeightRow) and the compact layout's save row (DeckContent2).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

object SpoolmanEditorParts {
    /** The panel's error line (the last save's failure) in the theme's error colour. */
    @JvmStatic
    @Composable
    fun ErrorLine(message: String, modifier: Modifier?) {
        val colors = ThemeLocal.tokens.current.colors
        Text(message, modifier ?: Modifier, color = Color(colors.error.toULong()), fontSize = 13.sp)
    }
}

/** Runs a plain composable body on the composer a compiled lambda was handed. */
private fun drawOn(composer: Any?, content: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    return Unit
}

/**
 * The compact layout's actions under the form: the full-width save button, off while [saving] holds true or [uiState] is
 * busy; it runs [save] in [scope] through LaunchTask mode 0 (saving on meanwhile, the failure into [error], [onSaved]
 * after a save that went through), as the wide layout's button does.
 */
class DeckContent2(
    private val scope: CoroutineScope,
    private val saving: MutableState<*>,
    private val error: MutableState<*>,
    private val save: Callback,
    private val onSaved: ValueProvider,
    private val uiState: FilamentUiState,
) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = drawOn(first) {
        val busy = saving.value as Boolean
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(
                onClick = { LaunchTask(scope, save, onSaved, saving, error, 0).invoke() },
                enabled = !busy && !uiState.busy,
                modifier = Modifier.weight(1f).heightIn(min = 48.dp),
            ) {
                if (busy) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                Text(if (busy) "保存中" else "保存")
            }
        }
    }
}
