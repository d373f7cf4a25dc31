// The Spoolman list's search bar and toolbar (ComposeWidgets.showSpoolSearchBar and showSpoolToolbar), which
// BoxWithConstraintsContent lays out side by side or stacked; in material3,
// over the search decoration (ComposeSlot's last kind) and icons (ContentLambda).
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object SpoolmanSearchParts {
    /** The name of a search field, as the forms title the same field. */
    @JvmStatic
    fun fieldLabel(field: SortField): String = when (field) {
        SortField.NAME -> "名称"
        SortField.MATERIAL -> "材质"
        SortField.VENDOR_NAME -> "厂商"
        SortField.LOT_NUMBER -> "批次"
        SortField.LOCATION -> "位置"
        SortField.ARTICLE_NUMBER -> "货号"
        SortField.EXTERNAL_ID -> "外部 ID"
    }

    /** The fields a record kind is searched by (those Spoolman filters it on, MoonrakerClient.buildListPath). */
    private fun fieldsOf(resource: RelationResource): List<SortField> = when (resource) {
        RelationResource.SPOOL -> listOf(SortField.NAME, SortField.MATERIAL, SortField.VENDOR_NAME, SortField.LOT_NUMBER, SortField.LOCATION)
        RelationResource.FILAMENT -> listOf(SortField.NAME, SortField.MATERIAL, SortField.VENDOR_NAME, SortField.ARTICLE_NUMBER, SortField.EXTERNAL_ID)
        RelationResource.VENDOR -> listOf(SortField.NAME, SortField.EXTERNAL_ID)
    }

    /**
     * The search field: [query] with its change ([onQueryChange]) in a text field framed by [shape], decorated by the
     * search decoration (ComposeSlot's last kind: the hint 搜索 plus the searched [field]'s name while
     * the query is empty, over the field) and, while there is a query, the 清除搜索 icon (ContentLambda's
     * last kind), which empties it.
     */
    @JvmStatic
    @Composable
    fun SearchBar(colors: ThemeColors, shape: RoundedCornerShape, query: String, onQueryChange: Callback, field: SortField, modifier: Modifier) {
        val decoration = remember(query, field, colors) { ComposeSlot(query, field, colors, 8) }
        Row(
            modifier.testTag("spoolman-search").border(1.dp, Color(colors.border.toULong()), shape).padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicTextField(
                value = query,
                onValueChange = { onQueryChange.invoke(it) },
                singleLine = true,
                textStyle = TextStyle(color = Color(colors.textPrimary.toULong()), fontSize = 14.sp),
                modifier = Modifier.weight(1f).padding(vertical = 14.dp),
                decorationBox = { inner -> decoration.invoke(inner, currentComposer, 0) },
            )
            if (query.isNotEmpty()) {
                IconButton(onClick = { onQueryChange.invoke("") }) { ContentLambda(colors, 4).invoke(currentComposer, 0) }
            }
        }
    }

    /**
     * The list's toolbar, laid into its parent's row: the searched field's menu ([fieldMenu] open, [onFieldChange]),
     * for spools the 包含归档料盘 chip (the label, ContentLambda kind 3; [onArchivedChange]), the order's
     * menu ([sort], [sortMenu] open, [onSortChange]: newest, name A-Z, name Z-A; spools are named by their filament),
     * 刷新 ([onRefresh]) and 新建 ([onCreate]), each off unless its flag says it takes clicks.
     */
    @JvmStatic
    @Composable
    fun Toolbar(
        resource: RelationResource, refreshEnabled: Boolean, onRefresh: ValueProvider, createEnabled: Boolean, onCreate: ValueProvider,
        field: SortField, includeArchived: Boolean, fieldMenu: MutableState<Any?>, colors: ThemeColors, onFieldChange: Callback,
        onArchivedChange: Callback, sort: String, sortMenu: MutableState<Any?>, onSortChange: Callback,
    ) {
        Box {
            TextButton(onClick = { fieldMenu.value = true }, modifier = Modifier.testTag("spoolman-field")) { Text(fieldLabel(field)) }
            DropdownMenu(expanded = fieldMenu.value == true, onDismissRequest = { fieldMenu.value = false }) {
                for (option in fieldsOf(resource)) {
                    DropdownMenuItem(text = { Text(fieldLabel(option)) }, onClick = { fieldMenu.value = false; onFieldChange.invoke(option) })
                }
            }
        }
        if (resource == RelationResource.SPOOL) {
            FilterChip(
                selected = includeArchived, onClick = { onArchivedChange.invoke(!includeArchived) },
                label = { ContentLambda(colors, 3).invoke(currentComposer, 0) }, modifier = Modifier.testTag("spoolman-archived"),
            )
        }
        val byName = if (resource == RelationResource.SPOOL) "filament.name" else "name"
        val orders = listOf("id:desc" to "最新", "$byName:asc" to "名称 A-Z", "$byName:desc" to "名称 Z-A")
        Box {
            TextButton(onClick = { sortMenu.value = true }, modifier = Modifier.testTag("spoolman-sort")) {
                Text(orders.firstOrNull { it.first == sort }?.second ?: sort)
            }
            DropdownMenu(expanded = sortMenu.value == true, onDismissRequest = { sortMenu.value = false }) {
                for ((value, label) in orders) {
                    DropdownMenuItem(text = { Text(label) }, onClick = { sortMenu.value = false; onSortChange.invoke(value) })
                }
            }
        }
        TextButton(onClick = { onRefresh.invoke() }, enabled = refreshEnabled, modifier = Modifier.testTag("spoolman-refresh")) { Text("刷新") }
        TextButton(onClick = { onCreate.invoke() }, enabled = createEnabled, modifier = Modifier.testTag("spoolman-create")) { Text("新建") }
    }
}
