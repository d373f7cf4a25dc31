// The console screen's two panels (h11.w, h11.u: compiled bodies absent): the output with the input line in plain material3, and the
// macro panel, the deck card around the first commit's body DeckComposable classId 0.
@file:JvmName("ConsolePanels")

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The console output (each line, the newest last) over the G-code input and its send button. */
@Composable
fun consolePanel(lines: List<*>, listState: LazyListState, text: String, inputEnabled: Boolean, baseSize: Float, spacing: Float,
                 modifier: Modifier, onTextChange: Callback, onSend: ValueProvider) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        LazyColumn(Modifier.weight(1f).fillMaxWidth().testTag("console-lines"), state = listState) {
            items(lines) { line -> Text(line.toString(), style = MaterialTheme.typography.bodySmall) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            OutlinedTextField(text, { onTextChange.invoke(it) }, Modifier.weight(1f).testTag("console-input"),
                enabled = inputEnabled, singleLine = true, placeholder = { Text("G-code") })
            Button(onClick = { onSend.invoke() }, enabled = inputEnabled && text.isNotBlank(),
                modifier = Modifier.testTag("console-send")) { Text("发送") }
        }
    }
}

/**
 * The macro panel: the deck card (DeckComponents.deckCard with the theme's card corner) with the first commit's body
 * (DeckComposable classId 0: the title "宏" over the macro list of ListItemsBuilder/ListItemContent, or "未发现宏");
 * a row takes taps while [enabled] and not [locked], and runs its macro through [onMacro].
 */
@Composable
fun macroPanel(macros: List<*>, enabled: Boolean, locked: Boolean, baseSize: Float, spacing: Float, modifier: Modifier, onMacro: Callback) {
    val composer = UiComposer.of(currentComposer)
    val tokens = ThemeLocal.tokensLocal.current
    val body = CommonUtilsKt.rememberRetainedHandle(-1873520611, DeckComposable(spacing, baseSize, macros, enabled, locked, onMacro, tokens.colors), composer)
    DeckComponents.deckCard(tokens.shapes.card, modifier, null, null, null, body, composer, 0, 28)
}
