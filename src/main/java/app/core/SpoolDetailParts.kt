// The spool detail's pieces that the spool screens call: the side panel's header
// (ComposeWidgets.showActionDialog), the detail's fields (SpoolDetailBody; a spool's section ComposeWidgets.showSpoolDetails), its delete label (DetailLambdas) and the
// detail's host (ComposeWidgets.deductSpoolUsage) around SpoolDetailContent.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object DetailLambdas {
    /** The label of the detail's delete button (an OutlinedButton's content). */
    @JvmField
    val deleteContent: @Composable RowScope.() -> Unit = { Text("删除") }
}

object SpoolDetailParts {
    /**
     * A side panel's header (ComposeWidgets.showActionDialog): the title over its subtitle, then the
     * panel's extra action ([onAction], 编辑 in the spool detail, off while [busy]) and its close
     * ([onClose]); the callers leave either out by passing null.
     */
    @JvmStatic
    @Composable
    fun PanelHeader(title: String, subtitle: String, busy: Boolean, onClose: ValueProvider?, modifier: Modifier?, onAction: ValueProvider?) {
        val colors = ThemeLocal.tokens.current.colors
        Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Text(subtitle, fontSize = 12.sp, color = Color(colors.textSecondary.toULong()))
            }
            if (onAction != null) TextButton(onClick = { onAction.invoke() }, enabled = !busy) { Text("编辑") }
            if (onClose != null) TextButton(onClick = { onClose.invoke() }) { Text("关闭") }
        }
    }

    /**
     * The detail's fields (SpoolDetailBody) of a filament (material and vendor) or a vendor (empty
     * spool weight); a spool's are its section's (SpoolFields). Fields without a value are left out.
     */
    @JvmStatic
    @Composable
    fun DetailFields(item: SelectableItem, @Suppress("UNUSED_PARAMETER") activeSpoolId: Int?) {
        val fields: List<Pair<String, String?>> = when (item) {
            is SpoolRecordState -> listOf("材质" to item.value.material, "厂商" to item.value.vendor?.name)
            is Vendor -> listOf("空盘重量" to item.value.emptySpoolWeight?.let { ComposeWidgets.formatNumber(it) + " g" })
            else -> emptyList()
        }
        FieldRows(fields)
    }

    /**
     * A spool's fields in its detail section (ComposeWidgets.showSpoolDetails, drawn by SpoolPanelContent kind 0): its
     * filament, material, remaining weight and place, and whether it is the printer's active spool ([active]).
     */
    @JvmStatic
    @Composable
    fun SpoolFields(spool: SpoolmanSpoolRecord, active: Boolean) {
        FieldRows(
            listOf(
                "耗材" to (spool.filament?.displayName ?: spool.filament?.name),
                "材质" to spool.filament?.material,
                "剩余重量" to spool.remainingWeight?.let { ComposeWidgets.formatNumber(it) + " g" },
                "位置" to spool.location,
                "状态" to if (active) "活动料盘" else null,
            ),
        )
    }

    @Composable
    private fun FieldRows(fields: List<Pair<String, String?>>) {
        val colors = ThemeLocal.tokens.current.colors
        for ((label, value) in fields) {
            if (value.isNullOrEmpty()) continue
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(label, fontSize = 13.sp, color = Color(colors.textSecondary.toULong()))
                Text(value, fontSize = 13.sp, modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * The record's detail (ComposeWidgets.deductSpoolUsage) in a side panel:
     * SpoolDetailContent with its header's close ([onClose]) and edit ([onEdit]) actions, the set/clear
     * active spool button for a spool (ActionLambda kind 14, then [onChanged]) and the delete button
     * ([onDelete]). [activeSpoolId] is the printer's active spool.
     */
    @JvmStatic
    @Composable
    fun SpoolDetailPanel(
        uiState: FilamentUiState, session: PrinterSession, item: SelectableItem, activeSpoolId: Int?,
        onClose: ValueProvider, onEdit: ValueProvider, onChanged: ValueProvider, onDelete: ValueProvider,
    ) {
        val scope = rememberCoroutineScope()
        // The states the detail body kept; SpoolDetailBody reads none of them.
        val listState = remember { mutableStateOf<Any?>(null) }
        val selectionState = remember { mutableStateOf<Any?>(null) }
        val busyState = remember { mutableStateOf(false) }
        val dialogState = remember { mutableStateOf(false) }
        val messageState = remember { mutableStateOf<String?>(null) }
        val colors = ThemeLocal.tokens.current.colors
        val palette = DeckComponents.buttonColors(ButtonStyle.SECONDARY, UiComposer.of(currentComposer))
        val panel = SpoolDetailContent(
            item, uiState, onClose, onEdit, activeSpoolId, listState, selectionState, RoundedCornerShape(12.dp), palette,
            busyState, dialogState, messageState, colors, scope, session, onChanged, onDelete,
        )
        Dialogs.adaptiveDialog(onClose, true, 0.46f, 420f, 620f, content = CommonUtilsKt.rememberLambda(-1527690843, panel, currentComposer))
    }
}
