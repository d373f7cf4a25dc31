// The Spoolman forms' composables (ComposeWidgets.TitledField, showSelectField, showSelectableOptions, showPanel and
// readOnlyExtraFields), in material3.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object SpoolmanFormFields {
    /**
     * One text field of the form under its title: a required one marks its title, a numeric one
     * takes a decimal keyboard, and only the comment is more than one line. The callers leave
     * readOnly at its default.
     */
    @JvmStatic
    @Composable
    fun TitledField(
        label: String,
        value: String,
        onValueChange: (String) -> Any?,
        required: Boolean = false,
        numeric: Boolean = false,
        readOnly: Boolean = false,
        singleLine: Boolean = true,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            label = { Text(if (required) "$label *" else label) },
            keyboardOptions = if (numeric) KeyboardOptions(keyboardType = KeyboardType.Decimal) else KeyboardOptions.Default,
            singleLine = singleLine,
        )
    }

    /**
     * A relation of the form (a filament's vendor, a spool's filament): its title, the chosen
     * record's name and detail (both null while none is chosen), a button that opens the picker
     * and, where the relation may be empty, one that clears it. Both are off while not enabled.
     */
    @JvmStatic
    @Composable
    fun showSelectField(
        label: String,
        value: String?,
        subtitle: String?,
        required: Boolean,
        enabled: Boolean,
        onPick: () -> Any?,
        onClear: (() -> Any?)? = null,
        modifier: Modifier,
    ) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.weight(1f)) {
                Text(if (required) "$label *" else label, fontSize = 12.sp)
                Text(value ?: "未选择")
                if (subtitle != null) Text(subtitle, fontSize = 12.sp)
            }
            TextButton(onClick = { onPick() }, enabled = enabled) { Text("选择") }
            if (onClear != null) TextButton(onClick = { onClear() }, enabled = enabled) { Text("清除") }
        }
    }

    /**
     * One choice among options (each a Pair2 of its value and its label), the chosen one marked;
     * picking one reports its value (the colour panel's multi-colour direction).
     */
    @JvmStatic
    @Composable
    fun showSelectableOptions(options: List<Pair2>, selected: Any?, onSelect: (Any?) -> Any?) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (option in options) {
                Row(
                    Modifier.selectable(selected = option.first == selected, onClick = { onSelect(option.first) }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = option.first == selected, onClick = null)
                    Text(option.second as String)
                }
            }
        }
    }

    /** One titled panel of a form; its content is the runtime's composable lambda over the panel's column. */
    @JvmStatic
    @Composable
    fun showPanel(title: String, content: ComposableContent) {
        OutlinedCard(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, fontWeight = FontWeight.Bold)
                content.invoke(this, currentComposer, 0)
            }
        }
    }

    /** The record's extra fields (Spoolman's custom fields), shown as they are stored and not edited; none shows nothing. */
    @JvmStatic
    @Composable
    fun readOnlyExtraFields(fields: Map<*, *>) {
        for ((key, value) in fields) {
            Text("$key: $value", fontSize = 12.sp)
        }
    }
}
