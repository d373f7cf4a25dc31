// The filament workbench's pieces: its tab and load effects, its metrics and the Spoolman list panel (ComposeWidgets.spoolmanPanel), which hosts the search bar and toolbar layout (BoxWithConstraintsContent).
@file:JvmName("SpoolWorkbench")

package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyColumn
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

/**
 * Held while a status read or an activation asks Moonraker and writes its answer, so that a read begun before an
 * activation can't write its older active spool after the activation's.
 */
private val spoolStatusLock = Mutex()

/** Reads Spoolman's status and writes its connection flag and active spool id into the session store. */
suspend fun refreshSpoolmanStatus(session: PrinterSession) = spoolStatusLock.withLock {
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
suspend fun activateSpool(session: PrinterSession, spoolId: Int?): Result<Int?> = spoolStatusLock.withLock {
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
    result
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
    // The record being created or edited (NewResourceState or ExistingSelection) and the record whose detail is open.
    val editing = remember(resource) { mutableStateOf<Any?>(null) }
    val opened = remember(resource) { mutableStateOf<Any?>(null) }
    val locked = uiState.busy

    LaunchedEffect(resource, query, sort, filter.category.value, filter.selected.value, reload, uiState.activePrinterId) {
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
            action().onSuccess { error.value = null; reload++ }
                .onFailure { error.value = it.message ?: it.toString() }
        }
    }

    val spacing = DeckComponents.itemSpacing(dims.contentWidth)
    Column(modifier.padding(top = spacing.dp), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        // The search bar and toolbar, side by side from 600 wide and stacked below
        // (BoxWithConstraintsContent): the searched field, archived spools and the order live in [filter].
        val colors = ThemeLocal.tokens.current.colors
        val fieldMenu = remember(resource) { mutableStateOf<Any?>(false) }
        val sortMenu = remember(resource) { mutableStateOf<Any?>(false) }
        val create = remember(resource) { ResetStateAction(resource, opened, editing, 0) }
        val refresh = remember(resource) { ValueProvider { reload++; Unit } }
        val onQuery = remember(resource) { Callback { query = it as String; Unit } }
        val onField = remember(resource) { Callback { filter.category.value = it; Unit } }
        val onArchived = remember(resource) { Callback { filter.selected.value = it; Unit } }
        val onSort = remember(resource) { Callback { sort = it as String; Unit } }
        val toolbar = BoxWithConstraintsContent(
            colors, RoundedCornerShape(12.dp), query, onQuery, filter.category.value as SortField, resource, !locked, refresh, !locked, create,
            filter.selected.value as Boolean, fieldMenu, onField, onArchived, sort, sortMenu, onSort,
        )
        BoxWithConstraints(Modifier.fillMaxWidth()) { toolbar.invoke(this, currentComposer, 0) }
        // The create/edit panel (DeckSidePanel) over the record's form.
        (editing.value as EditTarget?)?.let { target ->
            val dismiss = remember(target) { { editing.value = null } }
            val saved = remember(target) { { editing.value = null; reload++; Unit } }
            SpoolmanEditor(uiState, session, target, dismiss, saved)
        }
        // A row opens its record's detail (SpoolDetailContent): edit, set/clear active spool (spools), delete.
        (opened.value as SelectableItem?)?.let { item ->
            val close = remember(item) { ValueProvider { opened.value = null; Unit } }
            val edit = remember(item) { ValueProvider { opened.value = null; editing.value = ExistingSelection(item); Unit } }
            val changed = remember(item) { ValueProvider { reload++; Unit } }
            val delete = remember(item) { ValueProvider { opened.value = null; run { deleteRecord(session, resource, recordOf(item)) }; Unit } }
            ComposeWidgets.deductSpoolUsage(uiState, session, item, uiState.activeSpoolId, close, edit, changed, delete, currentComposer, 0)
        }
        error.value?.let { Text(it, modifier = Modifier.testTag("spoolman-error")) }
        if (items.value.isEmpty() && error.value == null) Text("没有" + ComposeWidgets.getTypeLabel(resource))
        // A vendor's or filament's row opens its detail too.
        val onEdit = remember(resource) { Callback { opened.value = if (it is SpoolmanVendorRecord) Vendor(it) else SpoolRecordState(it as FilamentSnapshot); Unit } }
        SpoolmanRecordList(resource, items.value, locked, onEdit, spacing, Modifier.weight(1f)) { item ->
            val id = item.id
            val title = item.title()
            val detail = listOfNotNull(
                item.filament?.material, item.remainingWeight?.let { ComposeWidgets.formatNumber(it) + " g" }, item.location,
            ).joinToString(" · ")
            Row(
                Modifier.fillMaxWidth().testTag("spoolman-row-$id").clickable(enabled = !locked) { opened.value = Spool(item) },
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
 * The records of one Spoolman list in a lazy column (the list is a lazy column
 * tagged "spoolman-list", SpoolmanListContent): vendors and filaments through the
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

private suspend fun deleteRecord(session: PrinterSession, resource: RelationResource, target: Any): Result<*> = when (resource) {
    RelationResource.SPOOL -> session.requestIndex((target as SpoolmanSpoolRecord).id)
    RelationResource.FILAMENT -> session.requestCount((target as FilamentSnapshot).id)
    RelationResource.VENDOR -> session.requestOffset((target as SpoolmanVendorRecord).spoolId)
}

/** The record that a detail or an edit shows: a spool's, a filament's (SpoolRecordState) or a vendor's. */
private fun recordOf(item: SelectableItem): Any = when (item) {
    is Spool -> item.value
    is SpoolRecordState -> item.value
    is Vendor -> item.value
    else -> throw IllegalArgumentException(item.toString())
}

private fun text(value: String): String? = value.trim().takeIf { it.isNotEmpty() }

private fun numberText(value: Double?): String = value?.let { ComposeWidgets.formatNumber(it) } ?: ""

/**
 * The create/edit panel of one Spoolman record ([target]: a NewResourceState or an ExistingSelection),
 * DeckSidePanel in the side-panel dialog (Dialogs.adaptiveDialog): its header (the record's name, or the kind for a new
 * one, over 创建… / 编辑 Spoolman 记录, closed by [onDismiss]), the kind's form and the save button, which saves through
 * LaunchTask mode 0 (saving state, the failure as the panel's error line) and then runs [onSaved]. The forms are
 * a vendor's PanelLambda 8, a filament's SpoolmanFormPanel (its 厂商 field opens the relation picker on
 * vendors), a spool's PanelContent 0 (its 耗材 field, ComposeSlot 6, opens the relation picker on filaments).
 */
@Composable
private fun SpoolmanEditor(uiState: FilamentUiState, session: PrinterSession, target: EditTarget, onDismiss: () -> Unit, onSaved: () -> Unit) {
    val resource = target.kind
    val record: Any? = (target as? ExistingSelection)?.source?.let { recordOf(it) }
    val scope = rememberCoroutineScope()
    val saving = remember(target) { mutableStateOf(false) }
    val error = remember(target) { mutableStateOf<String?>(null) }
    fun field(value: String?) = mutableStateOf(value ?: "")
    val header: BodyContent
    val save: suspend () -> Result<*>
    when (resource) {
        RelationResource.VENDOR -> {
            val old = record as SpoolmanVendorRecord?
            val states = remember(target) { listOf(field(old?.name), field(old?.externalId), field(old?.emptySpoolWeight?.let(ComposeWidgets::formatNumber)), field(old?.comment)) }
            val (name, externalId, emptyWeight, comment) = states
            header = remember(target) { PanelLambda(old, name, externalId, emptyWeight, comment) }
            save = {
                val patch = VendorPatch(name.value.trim(), text(comment.value), parseDouble(emptyWeight.value), text(externalId.value))
                if (old == null) session.requestStream(patch) else session.requestTriple(old.spoolId, patch, old)
            }
        }
        RelationResource.FILAMENT -> {
            val old = record as FilamentSnapshot?
            val texts = remember(target) {
                listOf(
                    field(old?.name), field(old?.material), field(old?.articleNumber), field(old?.externalId), field(old?.diameter?.let(ComposeWidgets::formatNumber)),
                    field(old?.density?.let(ComposeWidgets::formatNumber)), field(old?.weight?.let(ComposeWidgets::formatNumber)),
                    field(old?.spoolWeight?.let(ComposeWidgets::formatNumber)), field(old?.price?.let(ComposeWidgets::formatNumber)),
                    field(old?.extruderTemp?.toString()), field(old?.bedTemp?.toString()), field(old?.colorHex),
                    field((old?.multiColorHexes as List<*>?)?.joinToString(",")), field(old?.comment),
                )
            }
            val picking = remember(target) { mutableStateOf(false) }
            val vendor = remember(target) { mutableStateOf(old?.vendor) }
            val direction = remember(target) { mutableStateOf(old?.multiColorDirection) }
            header = remember(target) {
                SpoolmanFormPanel(old, texts[0], uiState, picking, vendor, texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7],
                    texts[8], texts[9], texts[10], texts[11], texts[12], direction, texts[13])
            }
            if (picking.value) {
                SpoolmanRelationPicker(session, RelationResource.VENDOR, vendor.value?.let(::Vendor), true,
                    { vendor.value = (it as Vendor?)?.value; picking.value = false }, { picking.value = false })
            }
            save = {
                val t = texts.map { it.value }
                val draft = SpoolmanFilamentDraft(t[0].trim(), vendor.value?.spoolId, text(t[1]), parseDouble(t[8]), parseDouble(t[5]), parseDouble(t[4]),
                    parseDouble(t[6]), parseDouble(t[7]), text(t[2]), text(t[13]), t[9].trim().toIntOrNull(), t[10].trim().toIntOrNull(), text(t[11]),
                    t[12].split(',').mapNotNull { text(it) }, direction.value, text(t[3]))
                if (old == null) session.requestItem(draft) else session.requestWindow(old.id, draft, old)
            }
        }
        RelationResource.SPOOL -> {
            val old = record as SpoolmanSpoolRecord?
            // The inventory (initial, remaining and empty-spool weight, price) and the place (location, lot, comment).
            val texts = remember(target) {
                listOf(
                    field(old?.initialWeight?.let(ComposeWidgets::formatNumber)), field(old?.remainingWeight?.let(ComposeWidgets::formatNumber)),
                    field(old?.spoolWeight?.let(ComposeWidgets::formatNumber)), field(old?.price?.let(ComposeWidgets::formatNumber)),
                    field(old?.location), field(old?.lotNumber), field(old?.comment),
                )
            }
            val picking = remember(target) { mutableStateOf(false) }
            val filament = remember(target) { mutableStateOf(old?.filament) }
            header = remember(target) {
                PanelContent(old, uiState, picking, filament, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6])
            }
            if (picking.value) {
                SpoolmanRelationPicker(session, RelationResource.FILAMENT, filament.value?.let(::SpoolRecordState), false,
                    { filament.value = (it as SpoolRecordState?)?.value; picking.value = false }, { picking.value = false })
            }
            save = {
                val t = texts.map { it.value }
                val filamentId = filament.value?.id ?: throw IllegalArgumentException("请选择耗材")
                val draft = SpoolmanSpoolDraft(filamentId, parseDouble(t[3]), parseDouble(t[0]), parseDouble(t[2]), parseDouble(t[1]),
                    t[4], text(t[5]), text(t[6]), old?.archived ?: false)
                if (old == null) session.requestBatch(draft) else session.requestPair(old.id, draft, old)
            }
        }
    }
    val title = when (record) {
        is SpoolmanVendorRecord -> record.name
        is FilamentSnapshot -> record.name
        is SpoolmanSpoolRecord -> record.title()
        else -> ComposeWidgets.getTypeLabel(resource)
    }
    // The save as LaunchTask runs it: a suspend call that hands back its failure (null when it went through).
    val operation: suspend () -> Throwable? = { save().exceptionOrNull() }
    val saveAction = remember(target) { Callback { continuation -> @Suppress("UNCHECKED_CAST") (operation as (Any?) -> Any?).invoke(continuation) } }
    val close = remember(onDismiss) { ValueProvider { onDismiss(); Unit } }
    val confirm = remember(onSaved) { ValueProvider { onSaved(); Unit } }
    val colors = ThemeLocal.tokens.current.colors
    val palette = DeckComponents.buttonColors(ButtonStyle.PRIMARY, UiComposer.of(currentComposer))
    val content = CommonUtilsKt.rememberRetainedHandle(-1311450262, header, currentComposer)
    val panel = DeckSidePanel(
        title, target, uiState, close, content, palette, scope, saving, error, saveAction, confirm, RoundedCornerShape(12.dp), colors,
    )
    Dialogs.adaptiveDialog(close, true, 0.46f, 420f, 620f, content = CommonUtilsKt.rememberLambda(-1094231553, panel, currentComposer))
}

/** The workbench tab row's spacing. */
object WorkbenchTabDefaults {
    @JvmField
    val spacing: Float = 4f
}

/**
 * What the filament screen reads of the session state (toFilamentUiState), with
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

/**
 * The Filament destination: the spool screen over the media module's session store, drawn through the
 * entry content (ComposeLambda3 variant 2), which reads the screen's state from a holder and whose back
 * pops the scaffold's back stack (NavigateBackAction 0).
 */
@Composable
fun FilamentDestination(content: MainScaffoldContent) {
    val store = content.mediaActions.store
    val session = remember(store) { PrinterSession(store) }
    val state = content.mediaState.value as PrinterSessionState
    val holder = remember { mutableStateOf<Any?>(null) }
    holder.value = filamentUiStateOf(state)
    val entry = remember(session, content.backStack, holder, state.spoolmanConnected == true) {
        ComposeLambda3(2, session, content.backStack, holder, state.spoolmanConnected == true)
    }
    entry.invoke(FilamentScreen.INSTANCE, currentComposer, 0)
}
