// The motion panel (JogControls' part): the toolhead position with jog buttons per axis and step (in 分轴步距条 mode the
// per-axis step bars, MotionControls.MotionBarsControl), homing and releasing the motors, sent to the active printer; shown
// in the dashboard's wide motion card and as the motion screen (with the extruder's controls).
@file:JvmName("JogControls")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/** The jog steps offered, in mm. */
private val JOG_STEPS = listOf(0.1, 1.0, 10.0)

/**
 * The wide motion card: the motion panel on the dashboard, or in 分轴步距条 mode the step bars with 全部归零, XY 归零 and
 * 释放电机 (asking first) over them, as the motion dashboard's bars branch lays them out; [action] opens the full motion
 * screen.
 */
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
            if (printerState.motionControlMode == MotionControlMode.BARS) {
                val scope = rememberCoroutineScope()
                var confirmRelease by remember { mutableStateOf(false) }
                var releasing by remember { mutableStateOf(false) }
                val store = printerStatus.store
                MotionBars(printerState, store, enabled, Modifier.fillMaxWidth().weight(1f)) { confirmRelease = true }
                printerState.lastCommandError?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("motion-error")) }
                if (confirmRelease) {
                    ReleaseMotorsDialog(releasing, enabled && printerState.snapshot.connected, { confirmRelease = false }) {
                        scope.launch {
                            releasing = true
                            try {
                                store.disableMotors()
                            } finally {
                                releasing = false
                                confirmRelease = false
                            }
                        }
                    }
                }
            } else {
                MotionPanel(printerState, printerStatus.store, enabled)
            }
        }
    }
}

/**
 * The motion screen: the motion panel over the whole page, with a way back, and the extruder's controls. Where the page
 * is wide enough the extruder side panel (extruderControls) stands beside the motion panel, as in the jog layout, and
 * its 挤出调参 opens the tuning dialog with pressure advance alone; on a narrower page 挤出调参 is in the header and the
 * dialog holds the extruder card too. The extruder's commands run in the page's scope.
 */
@Composable
fun showMotionControlPanel(state: ControlUiState, manager: PrinterController, onBack: ValueProvider) {
    val scope = rememberCoroutineScope()
    val panel = remember { SendCallback() }
    @Suppress("UNCHECKED_CAST")
    val launch = remember(scope) { BR { job -> scope.launch { (job as suspend () -> Any?).invoke() }; Unit } }
    val openTuning = remember(panel) { AR { panel.visible.value = true; Unit } }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val side = maxWidth >= 520.dp
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(CardKind.MOTION.label, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                if (!side) ExtruderTuneAction(ThemeLocal.tokensLocal.current.colors, ValueProvider { openTuning.b() })
                TextButton(onClick = { onBack.invoke() }) { Text("返回") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Column(Modifier.weight(1f)) { MotionPanel(state, manager.store, !state.busy) }
                if (side) extruderControls(state, manager, panel, 48f, 40f, 8f, openTuning, launch, Modifier.width(280.dp))
            }
        }
        if (panel.visible.value) {
            TuningDialog(state, manager, panel, if (side) TuningDialogState.PRESSURE_ADVANCE else TuningDialogState.ALL, launch,
                AR { panel.visible.value = false; Unit })
        }
    }
}

/**
 * The position, the homing buttons (all, XY, Z) and a row of - / + per axis that moves it by the chosen step, once
 * X, Y and Z are homed; in 分轴步距条 mode the step bars (MotionBars) stand for the steps and rows. Everything is disabled
 * while the printer is disconnected or [enabled] is off; a refused command shows as the store's last command error.
 */
@Composable
fun MotionPanel(state: ControlUiState, store: Connection, enabled: Boolean) {
    val scope = rememberCoroutineScope()
    val snapshot = state.snapshot
    val active = enabled && snapshot.connected
    var step by remember { mutableDoubleStateOf(1.0) }
    var confirmRelease by remember { mutableStateOf(false) }
    var releasing by remember { mutableStateOf(false) }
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
        // Releasing the motors asks first (ReleaseMotorsDialog); the axes then need homing again.
        OutlinedButton(onClick = { confirmRelease = true }, enabled = active, modifier = Modifier.testTag("motion-release")) {
            DialogContent.ACTION_6.invoke(currentComposer, 0)
        }
        if (confirmRelease) {
            ReleaseMotorsDialog(releasing, active, { confirmRelease = false }) {
                scope.launch {
                    releasing = true
                    try {
                        store.disableMotors()
                    } finally {
                        releasing = false
                        confirmRelease = false
                    }
                }
            }
        }
        val bars = state.motionControlMode == MotionControlMode.BARS
        if (!bars) Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            JOG_STEPS.forEach { value ->
                FilterChip(selected = step == value, onClick = { step = value }, label = { Text("$value mm") },
                    modifier = Modifier.testTag("motion-step-$value"))
            }
        }
        if (active && !homed) Text("请先归零 XYZ 轴", color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("motion-not-homed"))
        if (bars) MotionBars(state, store, enabled, Modifier.fillMaxWidth(), null)
        else listOf("X", "Y", "Z").forEach { axis ->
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
 * The per-axis step bars (MotionControls.MotionBarsControl): each bar homes its axis and moves it by the bar's steps,
 * sent like the panel's buttons; a move before X, Y and Z are homed is refused before anything is sent (jogHomed).
 * With [onRelease] (the motion card) 全部归零, XY 归零 and 释放电机 stand over the bars; the leveling tile that the
 * motion dashboard puts beside them (MotionControls.LevelingAction) is not in the build.
 */
@Composable
private fun MotionBars(state: ControlUiState, store: Connection, enabled: Boolean, modifier: Modifier, onRelease: (() -> Unit)?) {
    val scope = rememberCoroutineScope()
    val snapshot = state.snapshot
    val onHomeAxis = remember(store, scope) { Callback { axis -> scope.launch { store.homeAxes(axis as String) }; Unit } }
    val onJog = remember(store, scope) { ComposeContentAction { axis, distance -> scope.launch { store.jogHomed(axis as String, distance as Double) }; Unit } }
    val actions = onRelease != null
    MotionControls.MotionBarsControl(snapshot, state.connectionRoute, motionAvailability(snapshot, enabled), onHomeAxis, onJog, modifier,
        if (actions) ValueProvider { scope.launch { store.homeAxes("XYZ") }; Unit } else null,
        if (actions) ValueProvider { scope.launch { store.homeAxes("XY") }; Unit } else null,
        onRelease?.let { release -> ValueProvider { release(); Unit } }, null, actions, enabled, false,
        UiComposer.of(currentComposer), 0, 0, 0)
}

/** Why motion is locked for the bars (MotionControlAvailability's lock): free, or refused by CommandValidator. */
private enum class MotionLock : MotionControlLock { FREE, LOCKED }

/**
 * The bars' availability: on while [enabled] and CommandValidator allows homing on [snapshot] (connected, its state
 * synced, no print running), else off with the validator's reason; its label is the homed state, as the status card
 * shows it.
 */
private fun motionAvailability(snapshot: PrinterSnapshot, enabled: Boolean): MotionControlAvailability {
    val reason = refusal(PrinterCommands.`createCommand$default`("motion.home", mapOf("axes" to "XYZ"), null, 0), snapshot)
    val homed = snapshot.homedAxes.orEmpty().uppercase()
    val label = reason ?: if (homed.isEmpty()) "未归零" else "已归零 $homed"
    return MotionControlAvailability(if (reason == null) MotionLock.FREE else MotionLock.LOCKED, enabled && reason == null, label, reason)
}

/**
 * Jogs [axis] by [distance] as the panel's buttons do, once X, Y and Z are homed; before that the move is refused before
 * anything is sent (an unhomed move is refused by the printer part-way), with the panel's homing hint as the store's
 * last command error.
 */
private suspend fun Connection.jogHomed(axis: String, distance: Double): Boolean {
    val homed = currentState().snapshot?.homedAxes.orEmpty().lowercase()
    if (!"xyz".all { it in homed }) return keepOutcome(NotSentOutcome("", "请先归零 XYZ 轴"))
    return jogAxis(axis, distance, if (axis == "Z") 10.0 else 50.0)
}

/** A bar jog button's label (JogButtonContent): the signed step, whole numbers without decimals, muted while off. */
@Composable
fun JogStepLabel(distance: Double, enabled: Boolean, colors: ThemeColors, labelSize: Long) {
    val step = Math.abs(distance).let { if (it % 1.0 == 0.0) it.toInt().toString() else it.toString() }
    Text((if (distance > 0) "+" else "-") + step, color = Color((if (enabled) colors.primary else colors.textMuted).toULong()),
        fontSize = TextUnit(Float.fromBits(labelSize.toInt()), TextUnitType(labelSize and 0xFF00000000L)), maxLines = 1)
}

/** A bar's home button content (HomeButtonContent): the home icon (left out where the button is [narrow]) and the axis, in the axis' homing colour. */
@Composable
fun AxisHomeLabel(enabled: Boolean, axisColor: Long, narrow: Boolean, axis: String, compact: Boolean) {
    val tint = Color(axisColor.toULong()).copy(alpha = if (enabled) 1f else 0.5f)
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (!narrow) Icon(CommonUtilsKt.getHomeIcon(), null, Modifier.size(14.dp), tint = tint)
        Text(axis, color = tint, fontSize = if (compact) 12.sp else 14.sp, maxLines = 1)
    }
}

/** The bars' 全部归零 content (GroupedLambda 7): the home icon and 全部归零, shortened to 全部 while an XY button [shared] the row. */
@Composable
fun HomeAllLabel(colors: ThemeColors, shared: Boolean) {
    val tint = Color(colors.accentColor.toULong())
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(CommonUtilsKt.getHomeIcon(), null, Modifier.size(16.dp), tint = tint)
        Text(if (shared) "全部" else "全部归零", color = tint, fontSize = 12.sp, maxLines = 1)
    }
}

/**
 * Asks before the motors are released: 释放电机 (DialogContent 6) over 取消 and 释放 (HeroImageActions kind 1) in the deck
 * dialog, closed by back or a tap beside it; both wait while [busy], 释放 also while not [enabled].
 */
@Composable
private fun ReleaseMotorsDialog(busy: Boolean, enabled: Boolean, onCancel: () -> Unit, onRelease: () -> Unit) {
    val cancel = ValueProvider { onCancel(); Unit }
    val release = ValueProvider { onRelease(); Unit }
    val content = ComposedDialogBody {
        Column(Modifier.padding(20.dp).testTag("motion-release-dialog"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            DialogContent.ACTION_6.invoke(currentComposer, 0)
            Row(Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                HeroImageActions(cancel, busy, release, enabled).invoke(currentComposer, 0)
            }
        }
    }
    DeckComponents.deckDialog(cancel, true, true, false, CommonUtilsKt.rememberLambda(-1830462217, content, currentComposer),
        UiComposer.of(currentComposer), 0, 14)
}

/**
 * The motion card's coordinates (ControlDashboardRenderer kind 1): X, Y and Z of [position] with two decimals while the
 * position is [live], "--" for each otherwise or where the position holds no number.
 */
fun formatPositions(live: Boolean, position: List<*>?): ArrayList<String> =
    ArrayList((0 until 3).map { i -> (position?.getOrNull(i) as? Number)?.takeIf { live }?.let { "%.2f".format(it.toDouble()) } ?: "--" })
