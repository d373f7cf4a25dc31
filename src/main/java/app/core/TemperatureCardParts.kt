// The temperature overview card's bodies whose compiled code is absent (TemperatureOverviewKt.renderTemperatureCard): its items dialog and the header's time-range menu, plainly in material3.
@file:JvmName("TemperatureCardParts")
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** One item of the card: its label, reading and target; a tap opens its value editor through [onEdit] (SyncTask kind 0) when it can be set. */
@Composable
private fun overviewItemRow(item: SyncRequest, online: Boolean, readOnly: Boolean, onEdit: SettingsContent?, colors: ThemeColors) {
    val state = item.state
    val editable = !readOnly && online && onEdit != null && state != null && item.component.isWritable && item.targetAvailable
    val modifier = Modifier.fillMaxWidth().testTag("temperature-overview-item:" + item.name)
    Row((if (editable) modifier.clickable { SyncTask(onEdit, item, state, 0).invoke() } else modifier).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(item.label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(if (state == null) "--°C" else "${state.temperature}°C", style = MaterialTheme.typography.bodyMedium)
        if (state != null && item.targetAvailable && state.target > 0) {
            Text(" →${state.target}°", color = Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The time-range menu of the overview card's header (TimeRangeMenuContent): one item per range of TemperatureOverviewKt.spacingSteps,
 * labelled by TimerLabelLambda ("N 分钟", the current [rangeMinutes] in the selected colour); a pick goes to
 * [onTimeRangeChange] and closes the menu ([menuState]).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun timeRangeMenuItems(onTimeRangeChange: Callback, rangeMinutes: Int, colors: ThemeColors, menuState: MutableState<Any?>) {
    for (step in TemperatureOverviewKt.spacingSteps) {
        val minutes = (step as Number).toInt()
        val label = CommonUtilsKt.rememberRetainedHandle(-1312544470, TimerLabelLambda(minutes, rangeMinutes, colors), UiComposer.of(currentComposer))
        DropdownMenuItem(text = label as @Composable () -> Unit,
            onClick = {
                onTimeRangeChange.invoke(minutes)
                menuState.value = false
            })
    }
}

/**
 * The overview card's items dialog (HistoryDialogContent, renderHistoryDialog's content): every item with its reading and target,
 * a tap opening its value editor ([onEdit]) unless [editMode]; 关闭 runs [onDismiss].
 */
@Composable
fun historyDialogBody(onDismiss: ValueProvider, colors: ThemeColors, items: List<*>, online: Boolean, editMode: Boolean, onEdit: SettingsContent?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("温度明细", style = MaterialTheme.typography.titleMedium)
        for (item in items.filterIsInstance<SyncRequest>()) overviewItemRow(item, online, editMode, onEdit, colors)
        TextButton(onClick = { onDismiss.invoke() }, modifier = Modifier.align(Alignment.End)) { Text("关闭") }
    }
}

/** A card's tap (DeckComponents.clickableCard): [modifier] clickable with [label] when [onClick] is given, else [modifier] itself. */
fun clickableCardModifier(modifier: Modifier, onClick: ValueProvider?, label: String?): Modifier =
    if (onClick == null) modifier else modifier.clickable(onClickLabel = label) { onClick.invoke() }
