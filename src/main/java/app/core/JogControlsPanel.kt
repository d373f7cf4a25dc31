// The motion panel (JogControls' part): the toolhead position with jog buttons per axis and step, and homing, sent to the active printer; shown in the dashboard's wide motion card and as the motion screen.
@file:JvmName("JogControls")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** The jog steps offered, in mm. */
private val JOG_STEPS = listOf(0.1, 1.0, 10.0)

/** The wide motion card: the motion panel on the dashboard; [action] opens the full motion screen. */
@Composable
fun ControlScreen(
    printerState: ControlUiState, printerStatus: PrinterController, modifier: Modifier, cardHeight: Float,
    header: MotionDashboardHeader, size: DashboardSize, action: (() -> Any?)?, enabled: Boolean,
) {
    Card(modifier.testTag("card-motion")) {
        Column(Modifier.padding(12.dp)) {
            Row {
                Text(CardKind.MOTION.label, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                if (action != null) TextButton(onClick = { action() }) { Text("更多") }
            }
            MotionPanel(printerState, printerStatus.store, enabled)
        }
    }
}

/** The motion screen: the motion panel over the whole page, with a way back. */
@Composable
fun showMotionControlPanel(state: ControlUiState, manager: PrinterController, onBack: ValueProvider) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row {
            Text(CardKind.MOTION.label, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = { onBack.invoke() }) { Text("返回") }
        }
        MotionPanel(state, manager.store, !state.busy)
    }
}

/**
 * The position, the homing buttons (all, XY, Z) and a row of - / + per axis that moves it by the chosen step, once
 * X, Y and Z are homed. Everything is disabled while the printer is disconnected or [enabled] is off; a refused
 * command shows as the store's last command error.
 */
@Composable
fun MotionPanel(state: ControlUiState, store: Connection, enabled: Boolean) {
    val scope = rememberCoroutineScope()
    val snapshot = state.snapshot
    val active = enabled && snapshot.connected
    var step by remember { mutableDoubleStateOf(1.0) }
    // Jogging waits for X, Y and Z to be homed: an unhomed move is refused by the printer part-way.
    val homed = snapshot.homedAxes.orEmpty().lowercase().let { axes -> "xyz".all { it in axes } }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(CardContents.positionText(snapshot), modifier = Modifier.testTag("motion-position"))
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            listOf("XYZ" to "全部归零", "XY" to "XY 归零", "Z" to "Z 归零").forEach { (axes, label) ->
                OutlinedButton(onClick = { scope.launch { store.homeAxes(axes) } }, enabled = active,
                    modifier = Modifier.testTag("motion-home-$axes")) { Text(label) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            JOG_STEPS.forEach { value ->
                FilterChip(selected = step == value, onClick = { step = value }, label = { Text("$value mm") },
                    modifier = Modifier.testTag("motion-step-$value"))
            }
        }
        if (active && !homed) Text("请先归零 XYZ 轴", color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("motion-not-homed"))
        listOf("X", "Y", "Z").forEach { axis ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(axis, modifier = Modifier.padding(top = 12.dp))
                OutlinedButton(onClick = { scope.launch { store.jogAxis(axis, -step, if (axis == "Z") 10.0 else 50.0) } },
                    enabled = active && homed, modifier = Modifier.testTag("motion-jog-$axis-minus")) { Text("$axis-") }
                OutlinedButton(onClick = { scope.launch { store.jogAxis(axis, step, if (axis == "Z") 10.0 else 50.0) } },
                    enabled = active && homed, modifier = Modifier.testTag("motion-jog-$axis-plus")) { Text("$axis+") }
            }
        }
        state.lastCommandError?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("motion-error")) }
    }
}

/**
 * The motion card's coordinates (ControlDashboardRenderer kind 1): X, Y and Z of [position] with two decimals while the
 * position is [live], "--" for each otherwise or where the position holds no number.
 */
fun formatPositions(live: Boolean, position: List<*>?): ArrayList<String> =
    ArrayList((0 until 3).map { i -> (position?.getOrNull(i) as? Number)?.takeIf { live }?.let { "%.2f".format(it.toDouble()) } ?: "--" })
