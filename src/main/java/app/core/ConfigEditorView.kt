// The config editor's text view (ZC.g, the editor that ConfigEditorScreen kind 1 shows): the offline editor page in a
// WebView (WebViewFactory kind 1) under the theme's colours, keyed by file and revision, read-only while disabled; and
// the page's two panes (PrinterHelpers.SplitLayout).
@file:JvmName("ConfigEditorView")
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

private fun hex(packed: Long): String = String.format("#%06X", Color(packed.toULong()).toArgb() and 0xFFFFFF)

/** The editor page's colours from the app's theme (the page's background, text, accent, selection and gutter). */
fun editorTheme(colors: ThemeColors): ConfigEditorTheme = ConfigEditorTheme(colors === ThemeColors.DARK, hex(colors.surface),
    hex(colors.textPrimary), hex(colors.accent), hex(colors.accentContainer), hex(colors.surfaceVariant), hex(colors.textMuted),
    hex(colors.surfaceVariant))

/** A state that always holds the latest [value] (what the page's callbacks read when they fire). */
@Composable
private fun latest(value: Any?): MutableState<Any?> = remember { mutableStateOf(value) }.also { it.value = value }

/**
 * The editor for [text] (the file as loaded; [key] names the file and its revision): the page's edits call [onChanged],
 * its ready signal [onReady] (after the text is set), a failure [onError] with its message. A disabled editor takes no
 * input.
 */
@Composable
fun ConfigEditorWebView(key: String, text: String, bridge: EditorThemeBridge, onChanged: AR, onReady: AR, onError: BR,
                        modifier: Modifier, enabled: Boolean) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val theme = remember(colors) { editorTheme(colors) }
    val background = Color(colors.surface.toULong()).toArgb()
    val errorCallback = latest(Callback { onError.invoke(it) })
    val changeCallback = latest(ValueProvider { onChanged.invoke() })
    val themeState = latest(theme)
    val readyCallback = latest(ValueProvider { onReady.invoke() })
    AndroidView(
        factory = { context ->
            WebViewFactory(bridge, errorCallback, background, changeCallback, text, themeState, readyCallback).invoke(context) as OfflineWebView
        },
        modifier = modifier,
        onRelease = { view -> view.offlineLifecycle.destroyWebView(view, false) },
        update = { view -> WebViewSetup(bridge, key, enabled, background, theme).invoke(view) },
    )
}

/**
 * A page of two panes in [modifier]: side by side, [first] [firstWidth] dp wide and [second] in the rest, [spacing] dp
 * apart; in [singlePane], one at a time, [second] while [showSecond] and [first] otherwise.
 */
@Composable
fun SplitLayout(singlePane: Boolean, showSecond: Boolean, firstWidth: Float, spacing: Float, modifier: Modifier,
                first: ComposableContent2, second: ComposableContent2) {
    val composer = currentComposer
    if (singlePane) {
        Box(modifier) { if (showSecond) second.invoke(composer, 0) else first.invoke(composer, 0) }
    } else {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            Box(Modifier.width(firstWidth.dp).fillMaxHeight()) { first.invoke(composer, 0) }
            Box(Modifier.weight(1f).fillMaxHeight()) { second.invoke(composer, 0) }
        }
    }
}
