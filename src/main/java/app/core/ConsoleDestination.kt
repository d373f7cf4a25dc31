// DestinationHost's entry for ConsoleScreen: the console body (ConsoleLayout) over the session store's control state and console, sending through Connection.sendConsoleCommand; the folded macros with their search; with a bound agent, its remote G-code switch.
package app.core

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope

/**
 * The console screen as DestinationHost shows it: the session's console (the commands sent and the
 * printer's responses, the newest last) over the G-code input, and the printer's console macros. The input is
 * open while the printer is connected and offers the console; the header's action goes back on the
 * scaffold's back stack. On a narrow window the macros fold behind a button that opens them in a dialog.
 */
@Composable
fun ConsoleDestination(content: MainScaffoldContent) {
    val viewModel = content.viewModel
    val flow = remember(viewModel) { ControlUiStates.flowOf(viewModel.connection, viewModel.viewModelScope) }
    val state by flow.collectAsState()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val inputText: MutableState<Any?> = remember { mutableStateOf("") }
    val history: MutableState<Any?> = remember(state.activePrinterId) { mutableStateOf(emptyList<String>()) }
    val macroPanel: MutableState<Any?> = remember { mutableStateOf(false) }
    val back = ValueProvider {
        if (content.backStack.size > 1) content.backStack.removeAt(content.backStack.size - 1)
        Unit
    }
    val features = state.transportCapabilities?.features
    val connected = state.snapshot.connected
    val lines = ArrayList(state.messages.map { GcodeResponses.lineOf(it) })
    // A printer with an agent bound to it (its address and access token kept): the console offers the agent's remote
    // G-code switch, read from the agent over its bound session when the console opens.
    val printer = state.activePrinter
    val bound = printer != null && printer.deviceId != null && !printer.agentAddress.isNullOrBlank() && !printer.agentToken.isNullOrBlank()
    LaunchedEffect(printer?.id, printer?.deviceId, bound) {
        if (bound) PrinterActions(viewModel.connection, viewModel.connection.manager).loadRemoteGcodePolicy(printer!!)
    }
    val layout = ConsoleLayout(ThemeLocal.tokensLocal.current.colors, bound || state.connectionRoute == ConnectionRoute.REMOTE_AGENT, !content.expanded,
        lines, listState, connected && features?.console == true, inputText, state, history, scope, content.controlActions, macroPanel, back,
        connected && features?.macroExecute == true && !state.busy)
    BoxWithConstraints(Modifier.fillMaxSize().testTag("console-screen")) {
        layout.invoke(this, currentComposer, 0)
    }
    // The folded macros (the layout's macro button flips macroPanel) open over the console, under the macro search, in
    // the macro panel at the portrait page's sizes (DeckComponents.deckLayoutMetrics: base 720, item gap 8), as the
    // layout draws it unfolded.
    if (macroPanel.value == true) {
        val onMacro = remember(scope, content.controlActions) { ControllerAction(scope, content.controlActions, 1) }
        val query = remember { mutableStateOf("") }
        val matching = state.consoleMacros.filter { it.toString().contains(query.value.trim(), ignoreCase = true) }
        Dialog(onDismissRequest = { macroPanel.value = false }) {
            Surface(shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(16.dp).testTag("console-macros")) {
                    macroSearch(query)
                    if (matching.isEmpty()) {
                        val colors = ThemeLocal.tokensLocal.current.colors
                        LazyColumn { item { ComposeContentLambda(3, state.consoleMacros, colors).invoke(this, currentComposer, 0) } }
                    } else {
                        macroPanel(matching, connected && features?.macroExecute == true && !state.busy, false, 720f, 8f, Modifier, onMacro)
                    }
                }
            }
        }
    }
}

/**
 * The macro search: [query] in a text field decorated by ComposeSlot kind 2 (the search icon, in the accent colour
 * while the field has the focus, and the hint 搜索宏 while the query is empty, beside the field), one 48 dp line high:
 * the decoration fills the field, so the field is bounded to leave the dialog's height to the macro panel.
 */
@Composable
private fun macroSearch(query: MutableState<String>) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val focused = remember { mutableStateOf(false) }
    val decoration = remember(colors) { ComposeSlot(colors, focused, query, 2) }
    BasicTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth().height(48.dp).testTag("console-macro-search").onFocusChanged { focused.value = it.isFocused },
        singleLine = true,
        textStyle = TextStyle(color = Color(colors.textPrimary.toULong()), fontSize = 14.sp),
        decorationBox = { inner ->
            @Suppress("UNCHECKED_CAST")
            val field = ComposeContentAction { composer, changed -> (inner as Function2<Composer, Int, Unit>).invoke(composer as Composer, changed as Int) }
            decoration.invoke(field, currentComposer, 0)
        },
    )
}
