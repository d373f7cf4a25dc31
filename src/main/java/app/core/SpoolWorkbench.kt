// The filament workbench's pieces whose bodies the first commit lacks: its tab and load effects, its metrics and the Spoolman list panel (ComposeWidgets.spoolmanPanel).
@file:JvmName("SpoolWorkbench")

package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Keeps the spool screen's tab among the visible ones: when the tab list changes and no longer
 * holds the current tab, the first visible tab is taken. completion is the runtime's (unused: the
 * effect invokes this block).
 */
class SpoolSelectionFlow(
    private val visibleTabs: List<*>,
    private val activeTab: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val first = visibleTabs.firstOrNull() ?: return
        if (activeTab.value !in visibleTabs) activeTab.value = first
    }
}

/**
 * The spool screen's load: asks Spoolman (through the printer's Moonraker) for its connection and
 * the active spool, and keeps both in the session store, whenever the printer, the tab, the job or
 * the active spool changes.
 */
class SpoolActionsFlow(
    private val uiState: FilamentUiState,
    private val actions: PrinterSession,
    @Suppress("UNUSED_PARAMETER") activeTab: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.connectionRoute == ConnectionRoute.REMOTE_AGENT) return
        refreshSpoolmanStatus(actions)
    }
}

/** Reads Spoolman's status and writes its connection flag and active spool id into the session store. */
suspend fun refreshSpoolmanStatus(session: PrinterSession) {
    val status = session.requestLatest().getOrNull()
    session.engine.updateState { state ->
        PrinterSessionState.copy(
            state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
            null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
            status?.activeSpoolId, status?.connected ?: false, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
            null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 0x0FFFFFFC,
        )
    }
}

/** Makes [spoolId] the printer's active spool (null clears it) and keeps what Moonraker reports in the store. */
suspend fun activateSpool(session: PrinterSession, spoolId: Int?): Result<Int?> {
    val result = session.requestById(spoolId)
    result.onSuccess { active ->
        session.engine.updateState { state ->
            PrinterSessionState.copy(
                state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                active, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 0x0FFFFFFE,
            )
        }
    }
    return result
}

/**
 * The spool detail's set/clear active spool (ActionLambda kind 14): makes [item] the printer's active
 * spool through [activateSpool], or clears the active spool (spool_id null) when [item] is the active
 * one already, then runs [onChanged] once Moonraker took it; [busyState] is true meanwhile.
 */
class ActiveSpoolTask(
    private val session: PrinterSession,
    private val item: SelectableItem,
    private val onChanged: ValueProvider?,
    private val busyState: MutableState<Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busyState?.value = true
        try {
            val active = session.engine.currentState().activeSpoolId
            activateSpool(session, if (active == item.id) null else item.id).onSuccess { onChanged?.invoke() }
        } finally {
            busyState?.value = false
        }
    }
}

/**
 * The tool slot picked on the tools tab: switches the printer to that tool (T<index>, the
 * toolchanger's tool-select command), then refreshes what Spoolman reports (the active spool that
 * the tool's slot shows) for the printer. index is the tool's number.
 */
class SessionTask(
    private val session: PrinterSession,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoonrakerClient(session.engine.baseUrl).sendGcode("T$index")
        refreshSpoolmanStatus(session)
    }
}

/**
 * The filament workbench's metrics for one box size. contentWidth is the page's scale, which the
 * header (DeckComponents.printerHeader) takes; cardInset and cardGap are the header's status and row
 * heights; maxHeight is the height of the header's tab row (DeckComponents.deckTabs).
 */
class WorkbenchDimens(
    @JvmField val width: Float,
    @JvmField val maxHeight: Float,
    @JvmField val compactMode: Boolean,
    @JvmField val horizontalPadding: Float,
    @JvmField val topPadding: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val contentWidth: Float,
    @JvmField val cardInset: Float,
    @JvmField val cardGap: Float,
    @JvmField val sectionSpacing: Float,
)

/**
 * The workbench metrics of a box: compact below 600 wide (or on a compact window), padding 16
 * there and 24 otherwise, content at most 960 wide; both header heights and the tab row's are the
 * header's row height, touchTargetSize of the content width.
 */
fun workbenchDimens(maxWidth: Float, maxHeight: Float, dark: Boolean?, window: Any?): WorkbenchDimens {
    val compact = maxWidth < 600f || (window as? WindowSize)?.isCompact() == true
    val padding = if (compact) 16f else 24f
    val content = (maxWidth - 2 * padding).coerceIn(0f, 960f)
    val height = DeckComponents.touchTargetSize(content)
    return WorkbenchDimens(
        maxWidth, height, compact, padding, if (compact) 12f else 20f, padding, content,
        height, height, if (compact) 12f else 16f,
    )
}

private fun SpoolmanSpoolRecord.title(): String =
    filament?.displayName ?: filament?.name ?: "料盘 #$id"

private fun parseDouble(text: String): Double? = text.trim().takeIf { it.isNotEmpty() }?.toDoubleOrNull()

/**
 * One Spoolman list (spools, filaments or vendors) with its search, sort, create, edit, delete and,
 * for spools, the active-spool action. The filter lives in [filter] (one per record kind), so it
 * stays while the user switches tabs.
 */
@Composable
fun SpoolmanResourcePanel(
    uiState: FilamentUiState,
    session: PrinterSession,
    resource: RelationResource,
    filter: FilterState,
    dims: WorkbenchDimens,
    modifier: Modifier,
) {
    val scope = rememberCoroutineScope()
    var query by remember(resource) { @Suppress("UNCHECKED_CAST") (filter.query as MutableState<String>) }
    var sort by remember(resource) { @Suppress("UNCHECKED_CAST") (filter.sortOrder as MutableState<String>) }
    val items = remember(resource) { mutableStateOf<List<Any>>(emptyList()) }
    val error = remember(resource) { mutableStateOf<String?>(null) }
    var reload by remember(resource) { mutableIntStateOf(0) }
    val editing = remember(resource) { mutableStateOf<Any?>(null) }
    val opened = remember(resource) { mutableStateOf<SpoolmanSpoolRecord?>(null) }
    var creating by remember(resource) { mutableStateOf(false) }
    val locked = uiState.busy

    LaunchedEffect(resource, query, sort, reload, uiState.activePrinterId) {
        val search = SpoolmanListQuery(query, filter.category.value as SortField, filter.selected.value as Boolean, sort, 0, 0)
        val result: Result<List<Any>> = when (resource) {
            RelationResource.SPOOL -> session.requestRefresh(search)
            RelationResource.FILAMENT -> session.requestDelta(search)
            RelationResource.VENDOR -> session.requestReset(search)
        }
        result.onSuccess { items.value = it; error.value = null }.onFailure { error.value = it.message ?: it.toString() }
    }

    fun run(action: suspend () -> Result<*>) {
        scope.launch {
            action().onSuccess { error.value = null; editing.value = null; creating = false; reload++ }
                .onFailure { error.value = it.message ?: it.toString() }
        }
    }

    val spacing = DeckComponents.itemSpacing(dims.contentWidth)
    Column(modifier.padding(top = spacing.dp), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = query, onValueChange = { query = it }, singleLine = true,
                label = { Text("搜索" + ComposeWidgets.getTypeLabel(resource)) },
                modifier = Modifier.weight(1f).testTag("spoolman-search"),
            )
            // Spools are named by their filament; the order goes newest, name A-Z, name Z-A.
            val byName = if (resource == RelationResource.SPOOL) "filament.name" else "name"
            val (nextSort, sortLabel) = when (sort) {
                "id:desc" -> "$byName:asc" to "最新"
                "$byName:asc" -> "$byName:desc" to "名称 A-Z"
                else -> "id:desc" to "名称 Z-A"
            }
            TextButton(onClick = { sort = nextSort }, modifier = Modifier.testTag("spoolman-sort")) { Text(sortLabel) }
            TextButton(onClick = { creating = true }, enabled = !locked, modifier = Modifier.testTag("spoolman-create")) { Text("新建") }
        }
        val target = editing.value
        if (creating || target != null) {
            SpoolmanEditor(resource, target, onDismiss = { editing.value = null; creating = false }, onSave = { values ->
                run { saveRecord(session, resource, target, values) }
            }, onDelete = target?.let { { run { deleteRecord(session, resource, it) } } })
        }
        // A spool's row opens its detail (the first commit's SpoolDetailContent): edit, set/clear active spool, delete.
        opened.value?.let { spool ->
            val close = remember(spool) { ValueProvider { opened.value = null; Unit } }
            val edit = remember(spool) { ValueProvider { opened.value = null; editing.value = spool; Unit } }
            val changed = remember(spool) { ValueProvider { reload++; Unit } }
            val delete = remember(spool) { ValueProvider { opened.value = null; run { deleteRecord(session, resource, spool) }; Unit } }
            ComposeWidgets.deductSpoolUsage(uiState, session, Spool(spool), uiState.activeSpoolId, close, edit, changed, delete, currentComposer, 0)
        }
        error.value?.let { Text(it, modifier = Modifier.testTag("spoolman-error")) }
        if (items.value.isEmpty() && error.value == null) Text("没有" + ComposeWidgets.getTypeLabel(resource))
        // A vendor's or filament's row opens it in the editor.
        val onEdit = remember(resource) { Callback { editing.value = it; Unit } }
        SpoolmanRecordList(resource, items.value, locked, onEdit, spacing, Modifier.weight(1f)) { item ->
            val id = item.id
            val title = item.title()
            val detail = listOfNotNull(
                item.filament?.material, item.remainingWeight?.let { ComposeWidgets.formatNumber(it) + " g" }, item.location,
            ).joinToString(" · ")
            Row(
                Modifier.fillMaxWidth().testTag("spoolman-row-$id").clickable(enabled = !locked) { opened.value = item },
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Column(Modifier.weight(1f)) {
                    Text("#$id $title", fontWeight = FontWeight.Medium)
                    if (detail.isNotEmpty()) Text(detail, fontSize = 12.sp)
                }
                if (uiState.activeSpoolId == item.id) {
                    Text("当前", modifier = Modifier.testTag("spoolman-active-$id"))
                } else {
                    TextButton(onClick = { run { activateSpool(session, item.id) } }, enabled = !locked,
                        modifier = Modifier.testTag("spoolman-activate-$id")) { Text("设为当前") }
                }
            }
        }
    }

}

/**
 * The records of one Spoolman list in a lazy column (the first commit's list is a lazy column
 * tagged "spoolman-list", SpoolmanListContent): vendors and filaments through the first commit's
 * item content, ItemListContent (kind 0 vendors, 1 filaments; editable rows, off while [locked]),
 * spools through [spoolRow].
 */
@Composable
private fun SpoolmanRecordList(
    resource: RelationResource,
    records: List<Any>,
    locked: Boolean,
    onEdit: Callback,
    spacing: Float,
    modifier: Modifier,
    spoolRow: @Composable (SpoolmanSpoolRecord) -> Unit,
) {
    LazyColumn(modifier.fillMaxWidth().testTag("spoolman-list"), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        if (resource == RelationResource.SPOOL) {
            items(records.size) { index -> spoolRow(records[index] as SpoolmanSpoolRecord) }
        } else {
            val rows = ItemListContent(records, true, onEdit, !locked, if (resource == RelationResource.VENDOR) 0 else 1)
            items(records.size) { index -> rows.invoke(this, index, currentComposer, 0) }
        }
    }
}

/** The editor's fields per kind: spools name their filament, weight and place; filaments and vendors their name and more. */
private fun editorFields(resource: RelationResource, target: Any?): List<Pair<String, String>> = when (resource) {
    RelationResource.SPOOL -> (target as SpoolmanSpoolRecord?).let { s ->
        listOf("耗材 ID" to (s?.filament?.id?.toString() ?: ""), "剩余重量 (g)" to (s?.remainingWeight?.let { ComposeWidgets.formatNumber(it) } ?: ""),
            "位置" to (s?.location ?: ""))
    }
    RelationResource.FILAMENT -> (target as FilamentSnapshot?).let { f ->
        listOf("名称" to (f?.name ?: ""), "材质" to (f?.material ?: ""), "厂商 ID" to (f?.vendor?.spoolId?.toString() ?: ""))
    }
    RelationResource.VENDOR -> (target as SpoolmanVendorRecord?).let { v ->
        listOf("名称" to (v?.name ?: ""), "空盘重量 (g)" to (v?.emptySpoolWeight?.let { ComposeWidgets.formatNumber(it) } ?: ""))
    }
}

private suspend fun saveRecord(session: PrinterSession, resource: RelationResource, target: Any?, values: List<String>): Result<*> = runCatching {
    when (resource) {
        RelationResource.SPOOL -> {
            val old = target as SpoolmanSpoolRecord?
            val filamentId = values[0].trim().toIntOrNull() ?: throw IllegalArgumentException("请填写耗材 ID")
            val draft = SpoolmanSpoolDraft(filamentId, old?.price, old?.initialWeight, old?.spoolWeight, parseDouble(values[1]),
                values[2], old?.lotNumber, old?.comment, old?.archived ?: false)
            if (old == null) session.requestBatch(draft) else session.requestPair(old.id, draft, old)
        }
        RelationResource.FILAMENT -> {
            val old = target as FilamentSnapshot?
            val draft = SpoolmanFilamentDraft(values[0].trim(), values[2].trim().toIntOrNull(), values[1], old?.price, old?.density, old?.diameter,
                old?.weight, old?.spoolWeight, old?.articleNumber, old?.comment, old?.extruderTemp, old?.bedTemp, old?.colorHex,
                old?.multiColorHexes ?: emptyList<String>(), old?.multiColorDirection, old?.externalId)
            if (old == null) session.requestItem(draft) else session.requestWindow(old.id, draft, old)
        }
        RelationResource.VENDOR -> {
            val old = target as SpoolmanVendorRecord?
            val patch = VendorPatch(values[0].trim(), old?.comment, parseDouble(values[1]), old?.externalId)
            if (old == null) session.requestStream(patch) else session.requestTriple(old.spoolId, patch, old)
        }
    }.getOrThrow()
}

private suspend fun deleteRecord(session: PrinterSession, resource: RelationResource, target: Any): Result<*> = when (resource) {
    RelationResource.SPOOL -> session.requestIndex((target as SpoolmanSpoolRecord).id)
    RelationResource.FILAMENT -> session.requestCount((target as FilamentSnapshot).id)
    RelationResource.VENDOR -> session.requestOffset((target as SpoolmanVendorRecord).spoolId)
}

/** Create/edit form for one record, under the list's toolbar: its fields, save, delete (when editing) and cancel. */
@Composable
private fun SpoolmanEditor(resource: RelationResource, target: Any?, onDismiss: () -> Unit, onSave: (List<String>) -> Unit, onDelete: (() -> Unit)?) {
    val fields = remember(resource, target) { editorFields(resource, target) }
    val values = remember(resource, target) { fields.map { mutableStateOf(it.second) } }
    Column(Modifier.fillMaxWidth().testTag("spoolman-editor"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text((if (target == null) "新建" else "编辑") + ComposeWidgets.getTypeLabel(resource), fontWeight = FontWeight.Bold)
        fields.forEachIndexed { i, (label, _) ->
            OutlinedTextField(values[i].value, { values[i].value = it }, label = { Text(label) }, singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("spoolman-field-$i"))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onSave(values.map { it.value }) }, modifier = Modifier.testTag("spoolman-save")) { Text("保存") }
            if (onDelete != null) TextButton(onClick = onDelete, modifier = Modifier.testTag("spoolman-delete")) { Text("删除") }
            TextButton(onClick = onDismiss) { Text("取消") }
        }
    }
}

/** The workbench tab row's spacing. */
object WorkbenchTabDefaults {
    @JvmField
    val spacing: Float = 4f
}

/**
 * What the filament screen reads of the session state (the first commit's toFilamentUiState), with
 * the shell's fallbacks while the session has no printer yet: an empty snapshot, nothing offered
 * and no toolchanger.
 */
fun filamentUiStateOf(state: PrinterSessionState): FilamentUiState {
    val capabilities = state.transportCapabilities ?: TransportCapabilities(state.connectionRoute, PrinterShellStates.NO_FEATURES, null, 4)
    val toolchanger = state.toolchanger ?: ToolchangerSnapshot(
        0, 0, null, null, null, false, false, false, 0, 0.0, 0.0, 0.0, null, false, false, 0.0, false, null, null,
        null, null, null, false, null, null, null, false, 0, null, 0.0, 0.0, false, null, -1, 3,
    )
    return FilamentUiState(
        state.activePrinterId, state.snapshot ?: PrinterSnapshot(), state.connectionRoute, state.coordinatedConnectionState,
        capabilities, toolchanger, state.activeSpoolId, state.filamentPageVisible, state.busy,
    )
}

/** The Filament destination: the first commit's spool screen over the media module's session store. */
@Composable
fun FilamentDestination(content: MainScaffoldContent) {
    val store = content.mediaActions.store
    val session = remember(store) { PrinterSession(store) }
    val uiState = filamentUiStateOf(content.mediaState.value as PrinterSessionState)
    val backStack = content.backStack
    val navigateBack = remember(backStack) {
        object : ClearCallback {
            override fun invoke(): Any? {
                if (backStack.size > 1) backStack.removeAt(backStack.size - 1)
                return Unit
            }
        }
    }
    SpoolScreensKt.SpoolManagerScreen(
        uiState, session, (content.mediaState.value as PrinterSessionState).spoolmanConnected == true, navigateBack,
        UiComposer.of(androidx.compose.runtime.currentComposer), 0,
    )
}
