// The content of AgentSettingsPanels.renderTextInputDialog: the
// title, the dialog's two text fields (its two remembered text states) and its actions, cancel (onDismiss) and confirm
// (onConfirm with both texts).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * The dialog's callbacks and its two text states are held here. Each invoke composes the content
 * into the given composer, so the fields are read afresh on every composition.
 */
class TextInputDialogContent(
    private val onDismiss: ValueProvider,
    private val isVisible: Boolean,
    private val title: String,
    private val onConfirm: ComposeContentAction,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 must be the Composer. p1 and p3 (the changed flags) are not read, so this content never
     * skips and always recomposes in full.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        // isVisible changes nothing that the files show.
        val content: @Composable () -> Unit = {
            Text(title, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(first.value as String, { first.value = it }, Modifier.fillMaxWidth(), singleLine = true)
            OutlinedTextField(second.value as String, { second.value = it }, Modifier.fillMaxWidth(), singleLine = true)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The first button only calls onDismiss and leaves both texts as they are.
                TextButton({ onDismiss.invoke() }) { Text("\u53d6\u6d88") }
                // The texts are read from the states at click time, so edits made since the last
                // composition are included.
                TextButton({ onConfirm.invoke(first.value, second.value) }) { Text("\u786e\u5b9a") }
            }
        }
        // Both states must hold Strings, or the casts above throw ClassCastException when the
        // content runs.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
