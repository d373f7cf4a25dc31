// The console screen's two panels (h11.w, h11.u): the output card and the macro panel, each the deck
// card around the body (DeckOutputCardContent, DeckComposable classId 0), and the output card's row and
// input (ItemCard.render, OutputTitle.expandableCard) in plain material3.
@file:JvmName("ConsolePanels")

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The console's output card: the deck card (DeckComponents.deckCard at the page's [baseSize]) with the body
 * (DeckOutputCardContent: the title "输出" over the console's [lines], the newest last, in a lazy list scrolled by [listState],
 * or "暂无输出", then the G-code input with its send). Each line goes with its index (its key in the list).
 */
@Composable
fun consolePanel(lines: List<*>, listState: LazyListState, text: String, inputEnabled: Boolean, baseSize: Float, spacing: Float,
                 modifier: Modifier, onTextChange: Callback, onSend: ValueProvider) {
    val composer = UiComposer.of(currentComposer)
    val colors = ThemeLocal.tokensLocal.current.colors
    val items = remember(lines) { ArrayList(lines.withIndex().toList()) }
    val body = CommonUtilsKt.rememberRetainedHandle(-1395718236,
        DeckOutputCardContent(spacing, baseSize, items, listState, colors, text, inputEnabled, onTextChange, onSend), composer)
    DeckComponents.deckCard(baseSize, modifier.testTag("console-lines"), null, null, null, body, composer, 0, 28)
}

/**
 * A line of the output card (ItemCard.render): sized as the card's "暂无输出" (1.8% of [size]), in a monospace font, a command
 * sent from the app ("> ") in the accent colour and an error the printer reported ("!! ") in the danger colour, as the
 * dashboard's console card shows them.
 */
@Composable
fun outputLine(line: String, size: Float) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val tone = when {
        line.startsWith("> ") -> colors.accent
        line.startsWith("!! ") -> colors.danger
        else -> colors.text
    }
    Text(line, Modifier.fillMaxWidth(), color = Color(tone.toULong()), fontSize = (size * 0.018f).sp, fontFamily = FontFamily.Monospace)
}

/**
 * The output card's G-code input (OutputTitle.expandableCard): the field and its send button, the card's gap (1% of [size])
 * apart; both take input while [enabled], the button only with some text.
 */
@Composable
fun consoleInput(text: String, enabled: Boolean, size: Float, onTextChange: Callback, onSend: ValueProvider) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((size * 0.01f).dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(text, { onTextChange.invoke(it) }, Modifier.weight(1f).testTag("console-input"),
            enabled = enabled, singleLine = true, placeholder = { Text("G-code") })
        Button(onClick = { onSend.invoke() }, enabled = enabled && text.isNotBlank(),
            modifier = Modifier.testTag("console-send")) { Text("发送") }
    }
}

/**
 * The macro panel: the deck card (DeckComponents.deckCard with the theme's card corner) with the body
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
