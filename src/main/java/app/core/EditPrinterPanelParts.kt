// The pieces of the edit-printer panel (DeckSidePanelContent2, "编辑打印机") that it calls:
// the field labels and the cancel label (PanelSingletons), the fields' supporting lines (FieldTrailing, DescriptionTrailing),
// the save button's content (ButtonContent 3), the compact layout's button row (CompactActions) and the fields' colours.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The panel's constant composable lambdas: the two field labels and the cancel button's label (and the temperature settings panel's save label). */
object PanelSingletons {
    @JvmField val titleFieldLabel = ComposableContent2(ComposeContentAction { composer, _ -> runOn(composer) { Text("名称") } }, false, -1905335215)
    @JvmField val descriptionFieldLabel =
        ComposableContent2(ComposeContentAction { composer, _ -> runOn(composer) { Text("Moonraker 地址") } }, false, 1286426506)
    @JvmField val cancelButtonContent = ComposableContent2(object : BodyContent {
        override fun invoke(o: Any?, o2: Any?, o3: Any?): Any = runOn(o2) { Text("取消") }
    }, false, -1171457262)
    /** The temperature overview settings panel's save button label (TemperatureSettingsPanel). */
    @JvmField val buttonContent = ComposableContent2(object : BodyContent {
        override fun invoke(o: Any?, o2: Any?, o3: Any?): Any = runOn(o2) { Text("保存") }
    }, false, -1171457263)
}

/** Runs a plain composable body on the composer a compiled lambda was handed. */
private fun runOn(composer: Any?, content: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    return Unit
}

/** kind 1: the name field's supporting line, shown while the name is not usable (blank). */
class FieldTrailing(private val valid: Boolean, private val state: MutableState<*>, private val kind: Int) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = runOn(first) {
        if (!valid) Text("名称不能为空")
    }
}

/** The address field's supporting line: how to write the address while it is not usable, else, when [changed], that saving reconnects. */
class DescriptionTrailing(private val changed: Boolean, private val valid: Boolean, private val state: MutableState<*>) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = runOn(first) {
        if (!valid) Text("填写 Moonraker 地址，例如 http://192.168.1.100:7125")
        else if (changed) Text("保存后将连接到新地址")
    }
}

/** kind 3: the save button's label, a small spinner while [saving]. */
class ButtonContent(private val kind: Int, private val saving: Boolean) : BodyContent {
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any = runOn(o2) {
        if (saving) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("保存")
    }
}

/**
 * The compact layout's buttons under the fields: cancel ([onDismiss], off while [saving]) and save, on when the name and the
 * address are usable and something changed, which hands the name and [address] to [onSave].
 */
class CompactActions(
    private val onDismiss: ValueProvider,
    private val saving: Boolean,
    private val onSave: ComposeContentAction,
    private val nameState: MutableState<*>,
    private val address: String,
    private val nameValid: Boolean,
    private val addressValid: Boolean,
    private val changed: Boolean,
) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = runOn(first) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
            OutlinedButton({ onDismiss.invoke() }, enabled = !saving) { Text("取消") }
            Button({ SaveAction(onSave, address, nameState, 0).invoke() }, enabled = nameValid && addressValid && changed && !saving) {
                ButtonContent(3, saving).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** The side panels' outlined fields in the theme's colours: its text, the accent while focused, its danger colour for errors. */
internal fun panelFieldColors(composer: Composer): TextFieldColors {
    val block: @Composable () -> TextFieldColors = {
        val colors = ThemeLocal.tokens.current.colors
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color(colors.textPrimary.toULong()),
            unfocusedTextColor = Color(colors.textPrimary.toULong()),
            focusedBorderColor = Color(colors.accent.toULong()),
            focusedLabelColor = Color(colors.accent.toULong()),
            cursorColor = Color(colors.accent.toULong()),
            errorBorderColor = Color(colors.danger.toULong()),
            errorLabelColor = Color(colors.danger.toULong()),
            errorSupportingTextColor = Color(colors.danger.toULong()),
        )
    }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> TextFieldColors).invoke(composer, 0)
}
