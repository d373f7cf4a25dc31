// The temperature screen (CommonHelpers.renderEntries): every temperature sensor of the printer with its reading and target; a heater opens the value editor, whose target goes to the printer.
@file:JvmName("CommonHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The temperature screen: each heater and sensor of the printer's heater configuration with its reading and target
 * (as the snapshot reports them); a writable one that the printer reports opens the value editor for its
 * target, confirmed as the control panel's editor is (StatefulLambda's kind 4). [onBack] leaves the screen.
 */
@Composable
fun renderEntries(state: ControlUiState, manager: PrinterController, onBack: ValueProvider) {
    val snapshot = state.snapshot
    val scope = rememberCoroutineScope()
    val editing: MutableState<Any?> = remember(state.activePrinterId) { mutableStateOf(null) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row {
            Text("温度", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = { onBack.invoke() }) { Text("返回") }
        }
        // The heaters (each extruder, the bed, the chamber) first, then the other sensors.
        val heaters = state.heaterConfiguration
        val heaterComponents = (heaters?.extruders?.values.orEmpty() + listOfNotNull(heaters?.bed, heaters?.chamber))
            .map { HeaterComponent(it.objectName, it, null, null, 12) }
        val sensors = heaterComponents + heaters?.sensors.orEmpty().filter { s -> heaterComponents.none { it.objectName == s.objectName } }
        if (sensors.isEmpty()) Text("没有温度传感器")
        for (component in sensors) {
            val reading = snapshot.temperatureReadings[component.objectName] as? SyncCallback ?: when (component.objectName) {
                heaters?.bed?.objectName -> snapshot.bed
                heaters?.chamber?.objectName -> snapshot.chamber
                else -> heaters?.extruders?.entries?.firstOrNull { it.value.objectName == component.objectName }?.key
                    ?.let { tool -> snapshot.nozzles[tool] as? SyncCallback ?: if (tool == 0) snapshot.nozzle else null }
            }
            val objectState = snapshot.getObjectState(component.objectName)
            val editable = component.isWritable && snapshot.connected && objectState.available && objectState.accessible
            val title = ControlCardUi.stripPrefix(component.objectName)
            Row(
                Modifier.fillMaxWidth().testTag("temperature-entry-${component.objectName}")
                    .clickable(enabled = editable) { editing.value = TemperatureColumn(title, component, reading?.target ?: 0) }
                    .padding(vertical = 8.dp),
            ) {
                Text(title, Modifier.weight(1f))
                Text(if (reading != null) "${reading.temperature}°C" else "--")
                if (component.isWritable && reading != null) Text("  目标 ${reading.target}°C")
            }
        }
    }
    val target = editing.value as? TemperatureColumn ?: return
    val input: MutableState<Any?> = remember(target) { mutableStateOf(target.currentValue().toString()) }
    val value = (input.value as? String)?.toIntOrNull()
    val limits = target.component.limits()
    val valid = value != null && limits != null && limits.isInRange(value)
    val objectState = snapshot.getObjectState(target.component.objectName)
    val canConfirm = snapshot.connected && objectState.available && objectState.accessible
    val dismiss = ValueProvider { editing.value = null; Unit }
    val confirm = remember(target, scope, manager) { StatefulLambda(target, scope, editing, manager, 4) }
    Dialog(onDismissRequest = { dismiss.invoke() }) {
        Surface(shape = MaterialTheme.shapes.large) {
            valueEditorBody(target, state.busy, dismiss, input, target.valueKind(), ThemeLocal.tokensLocal.current.colors,
                canConfirm && !state.busy && valid, value, confirm, null, valid, limits, canConfirm)
        }
    }
}

/** The temperature screen as DestinationHost shows it for TemperatureScreen: the nav-entry content (ContentLambda8 kind 1). */
@Composable
fun TemperatureDestination(content: MainScaffoldContent) = ControlEntryContent(content, TemperatureScreen.INSTANCE, 1)
