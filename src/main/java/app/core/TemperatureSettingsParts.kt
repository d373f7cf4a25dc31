// The pieces of the temperature overview settings panel (TemperatureSettingsPanel, "温度曲线设置") that it calls:
// the compact layout's button row (VendorDetailsLambda); the apply button's label is
// PanelSingletons.buttonContent.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.TreeSet

/**
 * The compact layout's buttons under the sensor list: cancel ([onDismiss]) and save, which hands the choice (null in
 * automatic mode, else the ticked names still among [availableNames]) and [printerId] to [onSave] (FilteredSetAction, as
 * the wide layout's save button does).
 */
class VendorDetailsLambda(
    private val onDismiss: ValueProvider,
    private val onSave: (Any?, Any?) -> Any?,
    private val automaticState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val availableNames: TreeSet<Any?>,
    private val printerId: String?,
) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = runOn(first) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton({ onDismiss.invoke() }, Modifier.weight(1f)) { Text("取消") }
            Button({ FilteredSetAction(onSave, availableNames, printerId, automaticState, selectionState).invoke() }, Modifier.weight(1f)) {
                Text("保存")
            }
        }
    }
}

/** Runs a plain composable body on the composer a compiled lambda was handed. */
private fun runOn(composer: Any?, content: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    return Unit
}
