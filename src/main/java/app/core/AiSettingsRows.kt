// The settings AI provider panel (what SidePanelContent lays out through Coroutines.renderSidePanel):
// the body AiProviderPanel in the side panel's scrolling column, over the form's states, and its footer
// (TroubleshootButtons: clear for a custom provider, close, and test-and-save).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The AI provider panel for [mode]: AiProviderPanel (the provider picker, then the Cloud AI quota of [cloud] with its refresh,
 * or the custom provider's URL, model and key, filled from [draft]; a blank key keeps the stored one), then the setup
 * [status]'s notices. [online] is whether Cloud is online: the panel reads this flag (its field isOffline) as such, for its
 * offline notice and the quota card. The footer is drawn inside the scrolling body in the compact layout and under it
 * otherwise; its test-and-save hands an [AiProviderDraft] of the fields to [testAndSaveProvider]. [spacing] (dp) is the
 * panel's gap above the footer.
 */
@Composable
fun AiSettingsRows(
    mode: AiMode,
    status: AiProviderSetupState,
    online: Boolean,
    onClose: () -> Any?,
    clearProvider: () -> Any?,
    testAndSaveProvider: (Any?) -> Any?,
    spacing: Float,
    modifier: Modifier,
    draft: AiProviderDraft?,
    cloud: CloudAiSnapshot?,
    selectMode: (Any?) -> Any?,
    refreshCloudStatus: () -> Any?,
) {
    val colors = ThemeLocal.tokens.current.colors
    val url = remember(draft) { mutableStateOf(draft?.url ?: "") }
    val model = remember(draft) { mutableStateOf(draft?.model ?: "") }
    val key = remember(draft) { mutableStateOf(draft?.apiKey ?: "") }
    val keyShown = remember { mutableStateOf(false) }
    val compact = ComposeComponents.LocalAdaptiveLayout.current as Boolean
    val footer = ComposableContent2(ComposeContentAction { composer, _ ->
        runOn(composer) { AiPanelFooter(mode, status, onClose, clearProvider) { testAndSaveProvider(AiProviderDraft(url.value, model.value, key.value)) } }
    }, true, -1127345912)
    val keyLabel = if (draft != null) "API Key（留空则保留已保存的 Key）" else "API Key"
    val panel = AiProviderPanel(
        Callback { selectMode(it) }, mode, cloud ?: CloudAiSnapshot(), online, colors, ValueProvider { refreshCloudStatus() }, status,
        url, model, key, compact, footer, keyShown, keyLabel,
    )
    Column(modifier.testTag("settings-ai-rows")) {
        DeckComponents.weightedScrollColumn(
            ColumnItems.INSTANCE, Modifier, Arrangement.spacedBy(12.dp), Alignment.Start, ComposableContent2(panel, true, 1874432751),
            UiComposer.of(currentComposer), 0, 0,
        )
        if (!compact) {
            Spacer(Modifier.height(spacing.dp))
            footer.invoke(currentComposer, 0)
        }
    }
}

/**
 * The panel's footer: TroubleshootButtons (clear, for a custom provider; close; and test-and-save, which a
 * custom provider's form can run, with its spinner while a setup step runs); clear and close are off while one runs.
 */
@Composable
private fun AiPanelFooter(mode: AiMode, status: AiProviderSetupState, onClose: () -> Any?, clearProvider: () -> Any?, onSave: () -> Unit) {
    val custom = mode == AiMode.CUSTOM
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End), verticalAlignment = Alignment.CenterVertically) {
        TroubleshootButtons(custom, ValueProvider { clearProvider() }, status.busy, ValueProvider { onClose() }, ValueProvider { onSave() }, custom)
            .invoke(currentComposer, 0)
    }
}

/** Runs a plain composable body on the composer a compiled lambda was handed. */
private fun runOn(composer: Any?, content: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    return Unit
}
