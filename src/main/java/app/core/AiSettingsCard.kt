// The application section's AI diagnosis card (the "AI 诊断" card with its provider row, SettingsSlotLambda's default case): the row's "配置 AI 供应商" opens SidePanelContent (AiProviderPanel, through AiSettingsRows) over the view model's AiDiagnosisManager.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/**
 * The AI card ("AI 诊断", SettingsSectionsKt.SettingsCard): the provider row, SettingsSlotLambda's
 * default case (Cloud AI or the custom provider, unavailable while Cloud is offline; the subtitle names the active
 * provider) and, once the row is clicked, SidePanelContent with the manager's mode, the saved provider as the
 * form's draft (blank key: the stored one stays), the Cloud AI state and the setup state.
 */
@Composable
fun ApplicationAiCard(content: MainScaffoldContent) {
    val manager = content.viewModel.aiDiagnosis
    val online = !content.isLocal
    // The session and its entitlement reach the manager from the view model (PairingSuspendLambda's pair).
    LaunchedEffect(manager, online) {
        manager.setPreferCloudPrinterModel(online)
    }
    val mode = followed(manager.mode) { it }
    val draft = followed(manager.customConfig) { config -> config?.let { AiProviderDraft(it.baseUrl, it.model, "") } }
    val cloud = followed(manager.cloudStatus) { it }
    val setup = followed(manager.resultState) { it }
    val open = remember { mutableStateOf<Any?>(false) }
    val active = manager.activeConfig.collectAsState().value
    val composer = UiComposer.of(currentComposer)
    val colors = (composer.consume(ThemeLocal.CURRENT_THEME) as DeckWorkbenchTokens).colors
    // The card's body is the provider row (SettingsSlotLambda's default case): "AI 诊断服务" or
    // "OpenAI 兼容供应商", the subtitle (offline, Cloud AI, 未配置 or the provider), clicked ("配置 AI 供应商") it sets [open].
    val body = SettingsSlotLambda(mode.value, online, active, manager, colors, open)
    SettingsSectionsKt.SettingsCard("AI 诊断", placeholderIcon("Outlined.Psychology"),
        Controls.testTag(Modifier, "settings-workbench-group-application-ai"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(1779767635, body, composer), composer, 12582918, 88)
    if (open.value == true) {
        val close = remember { object : AR { override fun b(): Any? { open.value = false; return null } } }
        // The panel reads its flag (SidePanelContent's isLocal, AiProviderPanel's isOffline) as "Cloud is online": it shows
        // the offline notice and an offline quota card when the flag is false.
        val panel = remember(manager, online) { SidePanelContent(manager, online, close, mode, draft, cloud, setup) }
        Column(Modifier.fillMaxWidth().height(560.dp), verticalArrangement = Arrangement.Top) {
            panel.invoke(this, zH(0f), zH(16f), currentComposer, 0)
        }
    }
}

/** A MutableState that follows [flow] through [map] (SidePanelContent reads its states as MutableState). */
@Composable
private fun <T, R> followed(flow: StateFlow<T>, map: (T) -> R): MutableState<R> {
    val state = remember(flow) { mutableStateOf(map(flow.value)) }
    LaunchedEffect(flow) { flow.collect { state.value = map(it) } }
    return state
}
