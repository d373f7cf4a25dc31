// The dashboard destination's page: the control dashboard's cards (CardContents, JogControls) over the session store's control state, with the value editor their taps open, and the motion screen that the motion card opens.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A value the editor asks for: its title, the value it starts from, the values it accepts (the control panel's editor's
 * ranges, ControlCardUi.ConfirmDialog), and what sends the new one (true when the printer took it).
 */
private class ValueEdit(val title: String, val initial: Int, val accepts: (Int) -> Boolean, val send: suspend (Int) -> Boolean)

/**
 * The dashboard as DestinationHost shows it for DashboardDestination: one card per placed card of the
 * control preferences (the default cards while none is saved), in their order. A temperature, fan or speed card opens the value editor, whose
 * value goes to the printer; the motion card opens the motion screen; the status card pauses,
 * resumes or cancels the print.
 */
@Composable
fun DashboardPage(content: MainScaffoldContent) {
    val viewModel = content.viewModel
    val connection = viewModel.connection
    val flow = remember(viewModel) { ControlUiStates.flowOf(connection, viewModel.viewModelScope) }
    val state by flow.collectAsState()
    val scope = rememberCoroutineScope()
    var edit by remember { mutableStateOf<ValueEdit?>(null) }
    val snapshot = state.snapshot
    val heaters = state.heaterConfiguration ?: ConnectionSettings()
    val size = DashboardSize(1, 1)
    val printControl: (String) -> Unit = { method -> scope.launch { connection.controlPrint(method) } }
    // The webcam card opens the camera page on the printer's default webcam, else its first listed one.
    val openCamera: () -> Unit = {
        val webcams = state.webcams.filterIsInstance<PrinterWebcam>()
        val uid = state.controlCardPreferences.defaultWebcamUid?.takeIf { id -> webcams.any { it.uid == id } } ?: webcams.firstOrNull()?.uid
        content.backStack.add(Camera(uid))
    }
    CompositionLocalProvider(LocalPrintControl provides printControl, LocalOpenCamera provides openCamera) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("dashboard"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No saved layout yet: the dashboard's default cards.
            val cards = state.controlCardPreferences.cards.filterIsInstance<Card>().ifEmpty { CardLayoutKt.defaultCards }
            for (card in cards) {
                val modifier = Modifier.fillMaxWidth()
                val title = card.objectName ?: card.kind.label
                when (card.kind) {
                    CardKind.NOZZLE, CardKind.BED, CardKind.CHAMBER, CardKind.EXTRA_TEMPERATURE -> {
                        val heater = when (card.kind) {
                            CardKind.NOZZLE -> heaters.extruders[0]
                            CardKind.BED -> heaters.bed
                            CardKind.CHAMBER -> heaters.chamber
                            else -> null
                        }
                        val name = card.objectName ?: heater?.objectName
                        // A configured heater is its own component (as the temperature overview builds it); other sensors are listed.
                        val component = heaters.sensors.firstOrNull { it.objectName == name }
                            ?: heater?.takeIf { it.objectName == name }?.let { HeaterComponent(it.objectName, it, null, null, 12) }
                        val reading = name?.let { snapshot.temperatureReadings[it] as? SyncCallback } ?: when (card.kind) {
                            CardKind.NOZZLE -> snapshot.nozzle
                            CardKind.BED -> snapshot.bed
                            CardKind.CHAMBER -> snapshot.chamber
                            else -> null
                        }
                        val open: (() -> Any?)? = if (component != null && component.isWritable && snapshot.connected) {
                            { edit = ValueEdit(card.kind.label, reading?.target ?: 0, { component.limits()?.isInRange(it) == true }) { connection.resetTemperatureFlag(component, it) } }
                        } else null
                        CardContents.TemperatureControlCard(card.kind.label, reading ?: SyncCallback(), component, 0, snapshot.connected,
                            reading != null, component != null, size, 0f, 1f, modifier, open, null)
                    }
                    CardKind.FAN -> {
                        val fan = heaters.fans.firstOrNull { if (card.objectName == null) it.isDefaultType else it.objectName == card.objectName }
                        val level = fan?.let { (snapshot.fanPercents[it.objectName] as? Number)?.toInt() ?: if (it.isDefaultType) snapshot.fanPercent else 0 } ?: 0
                        val open: (() -> Any?)? = if (fan != null && snapshot.connected) {
                            { edit = ValueEdit(title, level, { it in 0..100 }) { connection.resetFanFlag(fan, it) } }
                        } else null
                        CardContents.FanCard(fan?.objectName ?: title, level, fan, snapshot.connected, fan != null, size, 0f, 1f, modifier, open, null)
                    }
                    CardKind.SPEED -> {
                        val availability = snapshot.fieldAvailability
                        val open: (() -> Any?)? = if (snapshot.connected && availability.hasSpeedFactor) {
                            { edit = ValueEdit("速度", snapshot.speedPercent, { it in 1..300 }) { connection.resetSpeedFlag(it) } }
                        } else null
                        CardContents.SpeedFlowControlCard(snapshot.speedPercent, snapshot.extrudePercent, snapshot.connected,
                            availability.hasSpeedFactor, availability.hasExtrudeFactor, size, 0f, 1f, modifier, open)
                    }
                    CardKind.MOTION -> {
                        val features = state.transportCapabilities?.features
                        val openMotion: (() -> Any?)? = if (features?.motionControl == true) {
                            { content.backStack.add(JogScreen.INSTANCE) }
                        } else null
                        CardContents.renderStatusCard(snapshot, size, 0f, 1f, modifier, openMotion, features?.basicControl == true)
                    }
                    CardKind.LIGHTING -> {
                        val light = heaters.lights.firstOrNull { it.objectName == card.objectName }
                        val lightState = light?.let { snapshot.lightingStates[it.objectName] as? LightingState }
                        CardContents.renderLightingCard(title, light, lightState, heaters.lights.isNotEmpty(), snapshot.connected,
                            light != null && snapshot.isObjectActive(light.objectName), state.busy, size, 0f, 1f, modifier, null, null, null)
                    }
                    CardKind.DEVICE_STATUS -> CardContents.renderWebcamCard(snapshot, size, 0f, 1f, modifier, state.printerHeroImage)
                    CardKind.CONSOLE -> {
                        // As the control panel's cards (PrinterCard's quick launch, given onOpenConsole): the console's lines in the
                        // card's own size; opens the console, withheld while busy.
                        val openConsole: (() -> Any?)? = if (!state.busy && state.transportCapabilities?.features?.console == true) {
                            { content.backStack.add(ConsoleScreen.INSTANCE) }
                        } else null
                        CardContents.QuickLaunch(state.messages, card.size(), 0f, 1f, modifier, openConsole)
                    }
                    else -> {}
                }
            }
        }
    }
    // As the control panel's editor (FlagResetTask): it closes once the printer took the value, and stays open otherwise.
    edit?.let { current -> ValueEditor(current, onDismiss = { edit = null }) { value -> scope.launch { if (current.send(value)) edit = null } } }
}

/** The motion screen as DestinationHost shows it for JogScreen: the nav-entry content (ContentLambda8 kind 0). */
@Composable
fun DashboardJogPage(content: MainScaffoldContent) = ControlEntryContent(content, JogScreen.INSTANCE, 0)

/**
 * A control destination's nav entry as ContentLambda8 draws it (kind 0 the motion panel, any other the
 * temperatures) over the printer's control state, its back action popping the scaffold's back stack.
 */
@Composable
fun ControlEntryContent(content: MainScaffoldContent, key: Any, kind: Int) {
    val viewModel = content.viewModel
    val flow = remember(viewModel) { ControlUiStates.flowOf(viewModel.connection, viewModel.viewModelScope) }
    val holder = remember(flow) { mutableStateOf(flow.value) }
    LaunchedEffect(flow) { flow.collect { holder.value = it } }
    val entry = remember(viewModel, content.backStack, holder, kind) {
        ContentLambda8(PrinterController(viewModel.connection, null), content.backStack, holder, kind)
    }
    entry.invoke(key, currentComposer, 0)
}

/** The value editor: a whole number, sent when confirmed; 确定 is off while the number is out of the edit's range. */
@Composable
private fun ValueEditor(edit: ValueEdit, onDismiss: () -> Unit, onConfirm: (Int) -> Unit) {
    var text by remember(edit) { mutableStateOf(edit.initial.toString()) }
    val value = text.trim().toIntOrNull()?.takeIf(edit.accepts)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(edit.title) },
        text = {
            OutlinedTextField(text, { text = it }, singleLine = true, modifier = Modifier.testTag("value-editor-field"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        },
        confirmButton = { TextButton(onClick = { value?.let(onConfirm) }, enabled = value != null) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
