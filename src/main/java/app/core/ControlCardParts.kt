// The control dashboard's card chrome and sheet bodies whose compiled bodies are absent (CardContainer.container, the macro card's body, the add-card sheet's choices), plainly in material3.
@file:JvmName("ControlCardParts")
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A dashboard card's container (CardContainer.container): a card in [modifier] drawing [content] in a
 * column; a tap runs [onClick] and a long press [onLongClick] (labelled [actionLabel]), each when given.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun cardContainer(size: DashboardSize?, cellWidth: Float, cellHeight: Float, modifier: Modifier, onClick: ClearCallback?,
                  onLongClick: ClearCallback?, actionLabel: String?, content: ComposableContent) {
    val clickable = if (onClick != null || onLongClick != null) {
        modifier.combinedClickable(
            onClickLabel = actionLabel,
            onLongClick = onLongClick?.let { long -> { long.invoke(); Unit } },
            onClick = { onClick?.invoke(); Unit },
        )
    } else modifier
    Card(modifier = clickable) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            content.invokeScoped(this, currentComposer, 6)
        }
    }
}

/** The macro card's body (MacroEditorContent): its title, its command or description and, when it runs, what a tap does. */
@Composable
fun macroEditorBody(title: String, description: String?, enabled: Boolean, hasParameters: Boolean, command: String?) {
    Text(title, style = MaterialTheme.typography.titleSmall)
    if (!command.isNullOrEmpty()) Text(command, style = MaterialTheme.typography.bodySmall)
    if (!description.isNullOrEmpty()) Text(description, style = MaterialTheme.typography.bodySmall)
    if (enabled) Text(if (hasParameters) "输入宏参数" else "执行宏", style = MaterialTheme.typography.labelSmall)
}
