// The emergency stop button mode selector that AgentSettingsPanels.showSelectionSheet shows in its dialog (kind 1): the modes as radio rows and a cancel button.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The body deckDialog shows for a mode selector: the dialog's title, the options of the selected
 * mode's list as radio rows (a tap calls onSelect with that option) in a scrolling column, and a
 * cancel button that calls onDismiss.
 */
class SelectionSheetContent(
    @JvmField val onDismiss: ValueProvider,
    @JvmField val selected: EmergencyStopButtonMode,
    @JvmField val onSelect: Callback,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        val changed = changedArg as Int
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { SelectionSheetBody(this) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}

@Composable
private fun SelectionSheetBody(content: SelectionSheetContent) {
    val colors = ThemeLocal.tokens.current.colors
    Column(Modifier.fillMaxWidth().padding(20.dp).testTag("emergency-stop-mode-dialog")) {
        Text(
            "选择急停按钮模式",
            color = Color(colors.textPrimary.toULong()),
            fontWeight = FontWeight.SemiBold,
            style = TypographyLocals.local.current.title,
        )
        Spacer(Modifier.height(12.dp))
        Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())) {
            ComposeContentLambda(10, content.selected, content.onSelect).invoke(this, currentComposer, 0)
        }
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { content.onDismiss.invoke() }) {
                Text("取消", color = Color(colors.accent.toULong()))
            }
        }
    }
}
