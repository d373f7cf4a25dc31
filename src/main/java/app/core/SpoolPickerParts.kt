// The Spoolman relation picker (SpoolPickerDialog over SpoolListContent) and its pieces:
// its host (the states the dialog's constructor takes and the search load that DeferredAction
// runs), its load (ComposeWidgets.loadSpools, the load-more click SubmitClickHandler), its rows and its search field.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SpoolPickerParts {
    /**
     * One record offered by the picker (ComposeWidgets.ItemInfo): a vendor's name and empty-spool weight, a filament's
     * name, vendor and material, a spool's filament and remaining weight; the chosen one is marked, and [pinned] marks
     * the chosen record shown apart from the loaded page. A click picks it.
     */
    @JvmStatic
    @Composable
    fun PickerRow(item: SelectableItem, selected: Boolean, pinned: Boolean, onClick: () -> Any?) {
        val (title, subtitle) = when (item) {
            is Vendor -> item.value.name to item.value.emptySpoolWeight?.let { "空盘 " + ComposeWidgets.formatNumber(it) + " g" }
            is SpoolRecordState -> item.value.name to listOfNotNull(item.value.vendor?.name, item.value.material).joinToString(" · ")
            is Spool -> (item.value.filament?.name ?: "料盘 #${item.id}") to item.value.remainingWeight?.let { ComposeWidgets.formatNumber(it) + " g" }
            else -> "#${item.id}" to null
        }
        OptionRow(title ?: "#${item.id}", subtitle, selected, onClick, Modifier.testTag("spoolman-pick-${item.id}"), if (pinned) "当前" else null)
    }

    /** A picker row: title, line, whether it is the chosen one (marked 已选), its click, a badge (当前); ComposeWidgets.w draws the option that takes no record (不关联厂商) with it. */
    @JvmStatic
    @Composable
    fun OptionRow(title: String, subtitle: String?, selected: Boolean, onClick: () -> Any?, modifier: Modifier?, badge: String?) {
        Row(
            (modifier ?: Modifier).fillMaxWidth().selectable(selected = selected, onClick = { onClick() }).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                if (!subtitle.isNullOrEmpty()) Text(subtitle, fontSize = 12.sp)
            }
            if (badge != null) Text(badge, fontSize = 12.sp)
            if (selected) Text("已选", fontSize = 12.sp)
        }
    }

    /** The failure of the last load, above the records already loaded (ErrorStateLambda). */
    @JvmStatic
    @Composable
    fun ErrorRow(message: String) {
        Text(message, color = Color(0xFFB3261E), fontSize = 12.sp, modifier = Modifier.fillMaxWidth().testTag("spoolman-picker-error"))
    }

    /** Clears the search (TrailingContent 5); [icon] is the 清除搜索 icon. */
    @JvmStatic
    @Composable
    fun ClearButton(searchText: MutableState<String>, icon: ComposableContent) {
        TextButton(onClick = { searchText.value = "" }) { icon.invoke(currentComposer, 0) }
    }

    /** The colours of the picker's search field (ComposeWidgets.createDetailTheme): the outlined field's own. */
    @JvmStatic
    @Composable
    fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors()

    /** The picker's search field (TextFields.textField): one line, with its placeholder and icons. */
    @JvmStatic
    @Composable
    fun SearchField(
        value: String,
        onValueChange: (String) -> Any?,
        modifier: Modifier,
        placeholder: ComposableContent?,
        leadingIcon: ComposableContent?,
        trailingIcon: ComposableContent?,
        singleLine: Boolean,
        shape: Shape,
        colors: TextFieldColors,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier.testTag("spoolman-picker-search"),
            placeholder = placeholder?.let { { it.invoke(currentComposer, 0) } },
            leadingIcon = leadingIcon?.let { { it.invoke(currentComposer, 0) } },
            trailingIcon = trailingIcon?.let { { it.invoke(currentComposer, 0) } },
            singleLine = singleLine,
            shape = shape,
            colors = colors,
        )
    }
}

/** A loaded record as the picker holds it. */
private fun selectable(record: Any): SelectableItem = when (record) {
    is SpoolmanSpoolRecord -> Spool(record)
    is FilamentSnapshot -> SpoolRecordState(record)
    is SpoolmanVendorRecord -> Vendor(record)
    else -> throw IllegalArgumentException(record.toString())
}

/**
 * Loads the picker's records of kind [loadLocal] through [localSpoolsState] (the printer session's Spoolman lists), searched
 * by name for the text in [snackbarMessage], 50 at a time (SpoolmanListQuery's page). [showSyncEmptyHint] starts again
 * from the first page (a new search or a retry: the records are replaced, so a search that finds nothing shows the
 * picker's empty hint, and [autoSyncAttempted] is true meanwhile); otherwise the next page is added to [localSpools]
 * (the load-more row), unless a load runs already. [syncStatus] is true while a load runs, [cloudSpools] tells whether
 * a full page came back (more may follow), [syncError] holds the failure. Each load takes the next number of
 * [syncing]; an answer that a later load overtook is dropped. (The names are the ones the call gives.)
 */
suspend fun loadSpools(
    loadLocal: RelationResource,
    localSpoolsState: PrinterSession,
    syncing: MutableLongState,
    localSpools: MutableState<List<SelectableItem>>,
    cloudSpools: MutableState<Boolean>,
    syncError: MutableState<String?>,
    autoSyncAttempted: MutableState<Boolean>,
    snackbarMessage: MutableState<String?>,
    syncStatus: MutableState<Boolean>,
    showSyncEmptyHint: Boolean,
) {
    if (!showSyncEmptyHint && syncStatus.value) return
    val token = syncing.longValue + 1
    syncing.longValue = token
    syncStatus.value = true
    if (showSyncEmptyHint) autoSyncAttempted.value = true
    syncError.value = null
    val offset = if (showSyncEmptyHint) 0 else localSpools.value.size
    val byName = if (loadLocal == RelationResource.SPOOL) "filament.name" else "name"
    val result: Result<List<Any>> = runCatching {
        val query = SpoolmanListQuery((snackbarMessage.value ?: "").trim(), SortField.NAME, false, "$byName:asc", offset, 0)
        when (loadLocal) {
            RelationResource.SPOOL -> localSpoolsState.requestRefresh(query)
            RelationResource.FILAMENT -> localSpoolsState.requestDelta(query)
            RelationResource.VENDOR -> localSpoolsState.requestReset(query)
        }.getOrThrow()
    }
    if (syncing.longValue != token) return
    result.onSuccess { page ->
        val rows = page.map(::selectable)
        localSpools.value = if (showSyncEmptyHint) rows else localSpools.value + rows
        cloudSpools.value = page.size >= 50
    }.onFailure { syncError.value = it.message ?: it.toString() }
    autoSyncAttempted.value = false
    syncStatus.value = false
}

/** The picker's load-more click (PanelContent 1): loads the next page (loadSpools without starting again). */
class SubmitClickHandler(
    private val scope: CoroutineScope,
    private val resource: RelationResource,
    private val session: PrinterSession,
    private val generation: MutableLongState,
    private val busy: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val search: MutableState<String?>,
    private val items: MutableState<List<SelectableItem>>,
    private val hasMore: MutableState<Boolean>,
) : ClearCallback {
    override fun invoke(): Any {
        scope.launch { loadSpools(resource, session, generation, items, hasMore, error, loading, search, busy, false) }
        return Unit
    }
}

/**
 * The Spoolman relation picker of a form field (the spool form's 耗材, the filament form's 厂商):
 * SpoolPickerDialog in DeckComponents.deckDialog, over the states its constructor takes. The search (and a retry) loads
 * through DeferredAction (mode 1: StartSyncCoroutine, loadSpools from the first page), a short pause
 * after each change of the text. [selected] is the record chosen now (its id marked, shown apart while the loaded page
 * lacks it); [allowNone] offers 不关联 (the vendor). A pick hands the record (null for none) to [onPick]; [onDismiss] closes.
 */
@Composable
fun SpoolmanRelationPicker(
    session: PrinterSession,
    resource: RelationResource,
    selected: SelectableItem?,
    allowNone: Boolean,
    onPick: (SelectableItem?) -> Unit,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val searchText = remember(resource) { mutableStateOf("") }
    val items = remember(resource) { mutableStateOf<List<SelectableItem>>(emptyList()) }
    val error = remember(resource) { mutableStateOf<String?>(null) }
    val loading = remember(resource) { mutableStateOf(false) }
    val busy = remember(resource) { mutableStateOf(false) }
    val hasMore = remember(resource) { mutableStateOf(false) }
    val generation = remember(resource) { mutableLongStateOf(0L) }
    val retry = remember(resource) { mutableLongStateOf(0L) }
    val search = remember(resource, session) {
        DeferredAction(scope, resource, session, generation, items, hasMore, error, loading, searchText, busy)
    }
    LaunchedEffect(resource, searchText.value, retry.longValue) {
        if (searchText.value.isNotEmpty()) delay(300)
        search.invoke()
    }
    val tokens = ThemeLocal.tokensLocal.current
    val colors = tokens.colors
    val close = remember(onDismiss) { ClearCallback { onDismiss(); Unit } }
    val pick = remember(onPick) { Callback { onPick(it as SelectableItem?); Unit } }
    val palette = DeckComponents.buttonColors(ButtonStyle.PRIMARY, UiComposer.of(currentComposer))
    val body = SpoolPickerDialog(
        RoundedCornerShape(16.dp), colors, resource, close, searchText, RoundedCornerShape(12.dp), busy, allowNone, selected,
        selected?.id, pick, error, items, hasMore, scope, generation, loading, session, retry, palette,
    )
    DeckComponents.deckDialog(close, true, true, false, CommonUtilsKt.rememberLambda(-1536032213, body, currentComposer),
        UiComposer.of(currentComposer), 0, 14)
}
