// The extruder's controls on the motion page: the side panel beside the jog controls (extruderControls: 挤出调参 and the
// extruder card), the extruder card (extruder, length, speed, 挤出 / 回抽), the pressure advance section and the tuning
// dialog (挤出调参) that shows them; the compiled restart blocks (ExtruderControlsUpdateScope, SlotLambda 0, ContentLambda3,
// DialogLambda 0, ApiCall 0, TaskRunner 6, DeckSidePanelBody2) call these.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.util.Locale

/** The lengths (mm) and speeds (mm/s) a manual extrusion offers, within what CommandValidator allows (50 mm, 10 mm/s). */
private val LENGTHS = listOf(1.0, 2.0, 5.0, 10.0, 25.0, 50.0)
private val SPEEDS = listOf(1.0, 2.0, 5.0, 10.0)

/**
 * The extruder panel's own state on the motion page: the tuning dialog shown, the extruder chosen (null: the printer's
 * active one), the length and speed of a manual extrusion, and the pressure advance and smooth time being set (null:
 * the printer's).
 */
class SendCallback {
    @JvmField val visible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val extruder: MutableState<String?> = mutableStateOf(null)
    @JvmField val length: MutableState<Double> = mutableStateOf(10.0)
    @JvmField val speed: MutableState<Double> = mutableStateOf(5.0)
    @JvmField val advance: MutableState<Float?> = mutableStateOf(null)
    @JvmField val smoothTime: MutableState<Float?> = mutableStateOf(null)
}

/** The extruder the panel works on: the one chosen while the printer still has it, else the printer's active extruder. */
private fun chosenExtruder(snapshot: PrinterSnapshot, panel: SendCallback): String {
    val names = snapshot.extruders.keys.map { it.toString() }
    return panel.extruder.value?.takeIf { it in names } ?: snapshot.activeExtruder ?: names.sorted().firstOrNull() ?: "extruder"
}

private fun format(value: Double): String = if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()

/**
 * The 挤出调参 action: ExtruderTuneContent's icon button (tagged extruder-tune-action) with its tooltip
 * (StateVariants.tooltipContent, ActionButtonContent 18).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExtruderTuneAction(colors: ThemeColors, onClick: ValueProvider) {
    TooltipBox(plainTooltipPositionProvider(), { StateVariants.tooltipContent.invoke(this, currentComposer, 0) }, rememberTooltipState()) {
        ExtruderTuneContent(colors, 1f, onClick).invoke(currentComposer, 0)
    }
}

/**
 * The jog layout's side panel: 挤出调参 ([onAction] opens the tuning dialog, in a row at least [itemWidth] × [itemHeight])
 * over the extruder card, whose extrusions [onChange] launches; [spacing] apart.
 */
@Composable
fun extruderControls(
    state: ControlUiState, controller: PrinterController, sendCallback: SendCallback, itemWidth: Float, itemHeight: Float,
    spacing: Float, onAction: AR, onChange: BR, modifier: Modifier,
) {
    val colors = ThemeLocal.tokensLocal.current.colors
    Column(modifier.testTag("extruder-side-panel"), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        Row(Modifier.heightIn(min = itemHeight.dp).widthIn(min = itemWidth.dp), verticalAlignment = Alignment.CenterVertically) {
            ExtruderTuneAction(colors, ValueProvider { onAction.b() })
        }
        ExtruderCard(state, controller, sendCallback, Callback { onChange.a(it) })
    }
}

/**
 * The extruder card: the extruder (a choice only where the printer has several), the length and speed, then 回抽 and
 * 挤出 (StateVariants' labels), each an ExtrudeCoroutine (1 retracts, 0 extrudes) that [onAction] launches. Both are
 * offered only while CommandValidator allows extruder.manual_move on the printer's snapshot (a cold nozzle: its
 * can_extrude is false); its reason shows otherwise.
 */
@Composable
fun ExtruderCard(state: ControlUiState, controller: PrinterController, sendCallback: SendCallback, onAction: Callback) {
    val snapshot = state.snapshot
    val extruder = chosenExtruder(snapshot, sendCallback)
    val length = sendCallback.length.value
    val speed = sendCallback.speed.value
    val refused = refusal(manualMoveCommand(extruder, length, speed, null), snapshot)
    val enabled = refused == null && !state.busy
    Column(Modifier.testTag("extruder-card"), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val names = snapshot.extruders.keys.map { it.toString() }.sorted()
        if (names.size > 1) FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            names.forEach { name ->
                StepButton(name, name == extruder, true, ValueProvider { sendCallback.extruder.value = name; Unit }, Modifier.testTag("extruder-choice-$name"))
            }
        }
        label("挤出长度")
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            LENGTHS.forEach { value ->
                StepButton("${format(value)} mm", value == length, true, ValueProvider { sendCallback.length.value = value; Unit },
                    Modifier.testTag("extruder-length-${format(value)}"))
            }
        }
        label("挤出速度")
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            SPEEDS.forEach { value ->
                StepButton("${format(value)} mm/s", value == speed, true, ValueProvider { sendCallback.speed.value = value; Unit },
                    Modifier.testTag("extruder-speed-${format(value)}"))
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onAction.invoke(suspend { ExtrudeCoroutine(1, controller, -length, speed, extruder).invoke() }) },
                enabled = enabled, modifier = Modifier.testTag("extruder-retract")) { StateVariants.recallContent.invoke(this, currentComposer, 0) }
            Button(onClick = { onAction.invoke(suspend { ExtrudeCoroutine(0, controller, length, speed, extruder).invoke() }) },
                enabled = enabled, modifier = Modifier.testTag("extruder-extrude")) { StateVariants.ejectContent.invoke(this, currentComposer, 0) }
        }
        refused?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("extruder-refused")) }
    }
}

/**
 * Pressure advance (0 to 1) and, where the printer reports it, its smooth time (0 to 0.2 s): the printer's values, a
 * slider for each (starting at the printer's value) and 应用压力提前, which [onAction] launches as
 * Connection.setPressureAdvance once CommandValidator allows it.
 */
@Composable
fun PressureAdvanceSection(state: ControlUiState, controller: PrinterController, sendCallback: SendCallback, onAction: Callback) {
    val snapshot = state.snapshot
    val extruder = chosenExtruder(snapshot, sendCallback)
    val current = snapshot.extruders[extruder] as? ExtruderRuntimeState
    val withSmoothTime = snapshot.getObjectFlags(extruder).smoothTime
    val advance = sendCallback.advance.value ?: current?.pressureAdvance?.toFloat() ?: 0f
    val smoothTime = sendCallback.smoothTime.value ?: current?.smoothTime?.toFloat() ?: 0f
    val sentAdvance = Math.round(advance * 1000.0) / 1000.0
    val sentSmoothTime = if (withSmoothTime) Math.round(smoothTime * 1000.0) / 1000.0 else null
    val refused = refusal(pressureAdvanceCommand(extruder, sentAdvance, sentSmoothTime, null), snapshot)
    Column(Modifier.testTag("extruder-pressure-advance"), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val printer = listOfNotNull(current?.pressureAdvance?.let { "压力提前 %.3f".format(Locale.ROOT, it) },
            current?.smoothTime?.let { "平滑时间 %.3f s".format(Locale.ROOT, it) })
        if (printer.isNotEmpty()) Row(Modifier.testTag("extruder-pressure-advance-current")) { label("当前 " + printer.joinToString(" · ")) }
        ValueSlider("压力提前", "%.3f".format(Locale.ROOT, sentAdvance), advance, BR { sendCallback.advance.value = it as Float; Unit },
            FloatRangeBounds(0f, 1f), !state.busy, 0)
        if (withSmoothTime) ValueSlider("平滑时间", "%.3f s".format(Locale.ROOT, sentSmoothTime), smoothTime,
            BR { sendCallback.smoothTime.value = it as Float; Unit }, FloatRangeBounds(0f, 0.2f), !state.busy, 0)
        Button(onClick = {
            onAction.invoke(suspend {
                // Once the printer took the values, the sliders follow the printer's again.
                if (controller.store.setPressureAdvance(extruder, sentAdvance, sentSmoothTime)) {
                    sendCallback.advance.value = null
                    sendCallback.smoothTime.value = null
                }
            })
        }, enabled = refused == null && !state.busy, modifier = Modifier.testTag("extruder-apply-pressure-advance")) {
            StateVariants.applyPressureContent.invoke(this, currentComposer, 0)
        }
        refused?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * 挤出调参 in the deck dialog: its body DeckSidePanelBody2 in a scrolling column, the extruder card over the pressure
 * advance section in [mode] ALL (the page has no side panel), the section alone otherwise; [onAction] launches their
 * commands, [onDismiss] closes it.
 */
@Composable
fun TuningDialog(state: ControlUiState, controller: PrinterController, sendCallback: SendCallback, mode: TuningDialogState, onAction: BR, onDismiss: AR) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val body = DeckSidePanelBody2(mode, state, controller, sendCallback, Callback { onAction.a(it) }, colors, 12f)
    val content = ComposedDialogBody {
        Column(Modifier.widthIn(max = 420.dp).verticalScroll(rememberScrollState()).padding(16.dp).testTag("extruder-tuning-dialog"),
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(Modifier.weight(1f)) { StateVariants.extractParamsContent.invoke(currentComposer, 0) }
                TextButton(onClick = { onDismiss.b() }) { ActionButtonContent.CloseButton.invoke(this, currentComposer, 0) }
            }
            body.invoke(this, currentComposer, 0)
        }
    }
    DeckComponents.deckDialog(ValueProvider { onDismiss.b() }, true, true, false, CommonUtilsKt.rememberLambda(-1394720123, content, currentComposer),
        UiComposer.of(currentComposer), 0, 14)
}

/** A composable body as the deck dialog's content ("$this$DeckDialog", whose members no body calls). */
internal class ComposedDialogBody(private val body: @Composable () -> Unit) : BodyContent {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}

/** A value on a slider: [title] and [valueText] over it, [value] within [valueRange] in [steps] steps (0: continuous). */
@Composable
fun ValueSlider(title: String, valueText: String, value: Float, onValueChange: BR, valueRange: FloatRangeBounds, enabled: Boolean, steps: Int,
                onValueChangeFinished: AR? = null) {
    Column {
        Row {
            Text(title, modifier = Modifier.weight(1f))
            Text(valueText)
        }
        Slider(value, { onValueChange.a(it) }, Modifier.testTag("value-slider-$title"), enabled,
            onValueChangeFinished = onValueChangeFinished?.let { finished -> { finished.b() } }, steps = steps, valueRange = valueRange)
    }
}

/** A step choice (an extruder, a length, a speed): a chip showing [label], [selected] when it is the one in force. */
@Composable
fun StepButton(label: String, selected: Boolean, enabled: Boolean, onClick: ValueProvider, modifier: Modifier) {
    FilterChip(selected, { onClick.invoke() }, { ApiCall(label, 0, 0).invoke(currentComposer, 0) }, modifier, enabled)
}

/** A small label (a section's caption, a chip's text). */
@Composable
fun label(text: String) {
    Text(text, style = MaterialTheme.typography.labelMedium)
}
