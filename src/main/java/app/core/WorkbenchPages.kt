// The file workbench's views that PrintPageContent, TabBar and WorkbenchScreen call, in plain forms: file browser, queue and history tabs, dialogs, grid, timelapse viewer.
@file:JvmName("WorkbenchPages")
package app.core

import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The models tab's file browser (the local route's file management): DirectoryPage over one
 * directory of the printer's gcodes root, read here (GcodeListResult: its folders and G-code files with size, date
 * and thumbnail, the root's permissions and the disk usage). The page's states live here: the folder, the banner, the
 * reload number, the upload request, the entries to delete, the new-folder dialog, the selection, the listing and the
 * file whose details show; its actions (print, delete, upload, new folder) run here and reload the folder. Changes
 * need [editable], printing needs [printingAllowed]. Below 600 dp the page shows the details in a dialog; the upload,
 * which the wide page shows in its detail panel, is then a dialog of its own. The entries to delete are confirmed in
 * [DeleteFilesDialog] (the delete confirmation).
 */
@Composable
fun FileBrowserScreen(uiState: FilesUiState, holder: StateHolderWrapper, editable: Boolean, printingAllowed: Boolean, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val printer = uiState.activePrinterId
    val path = remember(printer) { mutableStateOf("") }
    val banner = remember(printer) { mutableStateOf<String?>(null) }
    val reload = remember { mutableIntStateOf(0) }
    val upload = remember(printer) { mutableStateOf<L60?>(null) }
    val deleting = remember(printer) { mutableStateOf<List<ConfigFile>?>(null) }
    val newFolder = remember(printer) { mutableStateOf(false) }
    val selection = remember(printer, path.value) { mutableStateOf<Set<String>>(emptySet()) }
    val listing = remember(printer) { mutableStateOf<GcodeListResult?>(null) }
    val loading = remember(printer) { mutableStateOf(true) }
    val loadError = remember(printer) { mutableStateOf<String?>(null) }
    val working = remember { mutableStateOf(false) }
    val details = remember(printer) { mutableStateOf<ConfigFile?>(null) }
    val client = remember(holder.state.baseUrl) { MoonrakerClient(holder.state.baseUrl) }
    LaunchedEffect(printer, path.value, reload.intValue) {
        loading.value = listing.value?.path != path.value
        loadError.value = null
        try {
            listing.value = SuspendInvoker(client, "gcodes", path.value)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            listing.value = null
            loadError.value = e.message ?: e.toString()
        } finally {
            loading.value = false
        }
    }
    suspend fun act(block: suspend () -> Unit) {
        working.value = true
        banner.value = null
        try {
            block()
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            banner.value = e.message ?: e.toString()
        } finally {
            working.value = false
            reload.intValue++
        }
    }
    val callbacks = NO(
        print = { file -> act { holder.state.printFile(file.path) } },
        delete = { entries ->
            act {
                try {
                    for (entry in entries) {
                        if (entry.type == FileType.DIRECTORY) withContext(Dispatchers.IO) { holder.state.deleteDirectoryCoroutine(client, entry.path) }
                        else holder.state.deleteFile("gcodes", entry.path)
                    }
                } finally {
                    deleting.value = null
                    selection.value = emptySet()
                    if (entries.any { it.path == details.value?.path }) details.value = null
                    // Removing the folder being shown goes up to its parent.
                    if (entries.any { it.type == FileType.DIRECTORY && it.path == path.value }) path.value = path.value.substringBeforeLast('/', "")
                }
            }
        },
    )
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            upload.value = null
        } else {
            upload.value = L60(uri.lastPathSegment?.substringAfterLast('/') ?: "")
            scope.launch {
                try {
                    // The checked upload (a writable folder without that name), as a file action of the connection.
                    act {
                        val name = pickedDocument(context.contentResolver, uri).first
                        uploadGcodeFile(client, path.value, holder.state, name, { reload.intValue++ }, { banner.value = it }, context.contentResolver, uri)
                    }
                } finally {
                    upload.value = null
                }
            }
        }
    }
    val colors = ThemeLocal.tokensLocal.current.colors
    BoxWithConstraints(modifier.fillMaxSize()) {
        DirectoryPage(details, editable, uiState, path, banner, reload, upload, deleting, newFolder, listing.value?.files.orEmpty(), selection,
            listing, colors, loading, loadError, printingAllowed, scope, callbacks, picker, working).invoke(this, currentComposer, 0)
        if (maxWidth < 600.dp && upload.value != null) {
            val dismiss = ValueProvider {
                if (upload.value?.fileName == null) upload.value = null
                Unit
            }
            DeckComponents.deckModal(dismiss, true, 0f, 0f, 0f, 0L,
                CommonUtilsKt.rememberLambda(-1102462845, ZL(any(details), colors, uiState, printingAllowed, scope, callbacks, picker, any(upload), any(deleting), any(listing), any(working)),
                    currentComposer), UiComposer.of(currentComposer), 0x180000, 60)
        }
    }
    // The entries to delete (the selection, the current folder, or the shown file) ask first, at any width.
    deleting.value?.let { entries ->
        DeleteFilesDialog(entries.all { it.type == FileType.DIRECTORY }, entries, working.value, onCancel = { deleting.value = null },
            onDelete = { scope.launch { callbacks.delete(entries) } })
    }
    if (newFolder.value) {
        var name by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { newFolder.value = false },
            title = { Text("新建目录") },
            text = { OutlinedTextField(name, { name = it }, singleLine = true, label = { Text("名称") }) },
            confirmButton = {
                TextButton(enabled = name.isNotBlank(), onClick = {
                    newFolder.value = false
                    val dir = if (path.value.isEmpty()) name.trim() else "${path.value}/${name.trim()}"
                    // The checked steps (a writable parent without that entry), as a file action of the connection.
                    scope.launch { act { withContext(Dispatchers.IO) { CreateDirectoryCoroutine(dir, holder.state).run(client) } } }
                }) { Text("创建") }
            },
            dismissButton = { TextButton(onClick = { newFolder.value = false }) { Text("取消") } },
        )
    }
}

/** A page state as the untyped state the pieces take. */
@Suppress("UNCHECKED_CAST")
private fun any(state: MutableState<*>) = state as MutableState<Any?>

/**
 * Uploads the document [uri] into directory [dir] of the gcodes root under its display name (the
 * URI's last segment when the provider gives none), through UploadTask: the
 * name and size the picker's provider reports go in as its references (Moonraker's multipart
 * upload, MoonrakerUpload.kt).
 */
suspend fun uploadGcode(client: MoonrakerClient, dir: String, resolver: android.content.ContentResolver, uri: Uri) {
    val (displayName, length) = pickedDocument(resolver, uri)
    val name = Ref.ObjectRef<Any?>().apply { element = displayName }
    val size = Ref.ObjectRef<Any?>().apply { element = length }
    UploadTask.upload(client, dir, name, size, resolver, uri)
}

/** The picked document's display name (the URI's last segment when its provider gives none) and size, as its provider reports them. */
private suspend fun pickedDocument(resolver: android.content.ContentResolver, uri: Uri): Pair<String, Long?> {
    var name: String? = null
    var size: Long? = null
    withContext(Dispatchers.IO) {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                name = c.getString(0)
                size = if (c.isNull(1)) null else c.getLong(1)
            }
        }
    }
    return (name ?: uri.lastPathSegment?.substringAfterLast('/') ?: "upload.gcode") to size
}

/**
 * A delete button of the file browser that asks first: it opens [DeleteFilesDialog] for [paths] (an empty folder
 * when [emptyDirectory]), whose delete closes it and runs [onDelete]. While [busy] the button and the dialog's
 * buttons are disabled.
 */
@Composable
fun ConfirmDeleteButton(label: String, emptyDirectory: Boolean, paths: List<String>, busy: Boolean, onDelete: () -> Unit) {
    var asking by remember { mutableStateOf(false) }
    TextButton(onClick = { asking = true }, enabled = !busy) { Text(label) }
    if (asking) {
        DeleteFilesDialog(emptyDirectory, paths, busy, onCancel = { asking = false }, onDelete = {
            asking = false
            onDelete()
        })
    }
}

/**
 * The delete confirmation: the "$this$DeckDialog" content DeckPanelLambda kind 2 (删除空目录 with
 * 仅空目录可删除 for an empty folder, else 删除文件 with 将删除 N 个 G-code 文件 for [items]; cancel, then the red
 * delete) in DeckComponents.deckDialog, which back or a tap beside it cancels. The dialog's corner is the theme's
 * dialog corner and the buttons' its standard corner, as the other confirm dialogs take them.
 */
@Composable
fun DeleteFilesDialog(emptyDirectory: Boolean, items: List<*>, busy: Boolean, onCancel: () -> Unit, onDelete: () -> Unit) {
    val tokens = ThemeLocal.tokensLocal.current
    val cancel = ClearCallback.of(onCancel)
    val body = DeckPanelLambda(CornerShapes.rounded(tokens.shapes.titleStyle), tokens.colors, emptyDirectory, items,
        AR { onCancel() }, busy, CornerShapes.rounded(tokens.shapes.bodyStyle), AR { onDelete() })
    DeckComponents.deckDialog(cancel, true, true, false, CommonUtilsKt.rememberLambda(-1502372101, body, currentComposer),
        UiComposer.of(currentComposer), 0, 14)
}

/** The job queue tab: the queued jobs with remove and jump-to-front, and start, pause, clear and reload. */
@Composable
fun QueueTab(jobQueue: JobQueue?, loadState: AnnouncementLoadState?, error: String?, connected: Boolean, busy: Boolean, scale: Float,
    onReload: ValueProvider, onStart: ValueProvider, onPause: ValueProvider, onRemove: Callback, onReorder: Callback, onClear: ValueProvider) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val enabled = connected && !busy
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("队列状态：${jobQueue?.queueState ?: "-"}", Modifier.weight(1f))
            TextButton(onClick = { onReload.invoke() }) { Text("刷新") }
            TextButton(onClick = { onStart.invoke() }, enabled = enabled) { Text("开始") }
            TextButton(onClick = { onPause.invoke() }, enabled = enabled) { Text("暂停") }
            TextButton(onClick = { onClear.invoke() }, enabled = enabled) { Text("清空") }
        }
        val jobs = jobQueue?.jobs.orEmpty()
        when {
            loadState == AnnouncementLoadState.Loading && jobs.isEmpty() -> Text("正在加载队列…")
            loadState == AnnouncementLoadState.Error && jobs.isEmpty() -> Text(error ?: "队列加载失败")
            jobs.isEmpty() -> Text("队列为空")
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(jobs, key = { it.jobId }) { job ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(job.filename, Modifier.weight(1f))
                        TextButton(onClick = { onReorder.invoke(job.jobId) }, enabled = enabled) { Text("优先") }
                        TextButton(onClick = { onRemove.invoke(job.jobId) }, enabled = enabled) { Text("移除") }
                    }
                }
            }
        }
    }
}

/**
 * The print history tab: the newest jobs (tapping one opens it), with reload and clear. The jobs are the
 * history item content (ComposeLambda kind 2: each job's row, HistoryRows.JobRow, then a divider); while the printer
 * has more, the list ends in 加载更多 (DiagnosticItemContent kind 27), which loads the next page ([onLoadMore]).
 */
@Composable
fun HistoryTab(history: PrintHistory?, loadState: AnnouncementLoadState?, error: String?, scale: Float,
    onReload: ValueProvider, onClear: ValueProvider, onSelect: Callback, onLoadMore: ValueProvider) {
    val colors = ThemeLocal.tokensLocal.current.colors
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("共 ${history?.totalJobs ?: 0} 条记录", Modifier.weight(1f))
            TextButton(onClick = { onReload.invoke() }) { Text("刷新") }
            TextButton(onClick = { onClear.invoke() }) { Text("清空记录") }
        }
        val jobs = history?.jobs.orEmpty()
        when {
            loadState == AnnouncementLoadState.Loading && jobs.isEmpty() -> Text("正在加载记录…")
            loadState == AnnouncementLoadState.Error && jobs.isEmpty() -> Text(error ?: "记录加载失败")
            jobs.isEmpty() -> Text("暂无打印记录")
            else -> LazyColumn(Modifier.testTag("history-list")) {
                val rows = ComposeLambda(jobs, onSelect, colors)
                items(jobs.size, key = { jobs[it].jobId }) { index -> rows.invoke(this, index, currentComposer, 0) }
                if (history?.hasMore == true) {
                    item(key = "history-more") {
                        TextButton(onClick = { onLoadMore.invoke() }) { DiagnosticItemContent(27).invoke(this, currentComposer, 0) }
                    }
                }
            }
        }
    }
}

/** One history job: its file, status and times, with 再次加入队列 (DiagnosticItemContent kind 28) when [canReprint]. */
@Composable
fun HistoryEntryDialog(job: PrintHistoryJob, canReprint: Boolean, connected: Boolean, busy: Boolean, onDismiss: ValueProvider, onReprint: ValueProvider) {
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        title = { Text(job.filename) },
        text = {
            Column {
                Text("状态：${job.status}")
                job.printDurationSeconds?.let { Text("打印时长：${(it / 60).toInt()} 分钟") }
                job.filamentUsedMillimeters?.let { Text("耗材：${"%.1f".format(it / 1000)} m") }
            }
        },
        confirmButton = {
            if (canReprint) TextButton(onClick = { onReprint.invoke() }, enabled = connected && !busy) {
                DiagnosticItemContent(28).invoke(this, currentComposer, 0)
            }
        },
        dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("关闭") } },
    )
}

/**
 * A file's details: the card DeckContent in DeckComponents.deckDialog (variant 1 is the
 * "$this$DeckDialog" content that opens the constraints box around the variant-0 card): the file's name and close
 * button, its thumbnail, size and date (SwitchContent2), and the add to queue (only where the printer has a job
 * queue, [printingAllowed]), print and delete buttons, all off while disconnected or [busy]. The card's slots take
 * this call's values by their use: the busy flag is the one the close and every button wait on, the connection the
 * one the buttons need, the float the size its thumbnail scales with; the queue button (labelled 加入队列 by
 * AppDefaults.defaultConfig) is its primary action, print its second, delete its third, which asks for
 * confirmation first (its confirm state, kept here for the shown file). Its shapes are the theme's dialog and
 * button corners (as ControlCardUi.ConfirmActions takes them), its background the surface.
 */
@Composable
fun FileDetailsDialog(file: FileEntry, scale: Float, busy: Boolean, connected: Boolean, onDismiss: ValueProvider, onPrint: ValueProvider,
    onDelete: ValueProvider, printingAllowed: Boolean, onQueue: ValueProvider) {
    val tokens = ThemeLocal.tokensLocal.current
    val colors = tokens.colors
    val confirmDelete = remember(file) { mutableStateOf(false) }
    val close = remember(onDismiss) { AR { onDismiss.invoke() } }
    val delete = remember(onDelete) { AR { onDelete.invoke() } }
    val queue = remember(onQueue) { AR { onQueue.invoke() } }
    val print = remember(onPrint) { AR { onPrint.invoke() } }
    val body = DeckContent(
        CornerShapes.rounded(tokens.shapes.titleStyle), colors.surface, colors, file, close, busy, scale,
        CornerShapes.rounded(tokens.shapes.bodyStyle), confirmDelete, delete, connected, printingAllowed, queue, print, 1,
    )
    DeckComponents.deckDialog(onDismiss, !busy, !busy, false, CommonUtilsKt.rememberLambda(-1493623305, body, currentComposer),
        UiComposer.of(currentComposer), 0, 8)
}

/** The files or timelapses grid's items (GridItemsBuilder's): [count] cells, each drawn by [itemContent]. */
fun gridItems(scope: LazyGridScope, count: Int, itemContent: SettingsContent) {
    scope.items(count) { index -> itemContent.invoke(this, index, currentComposer, 0) }
}

/** The upload icon: an arrow up over a tray. */
val uploadIcon: ImageVector by lazy {
    ImageVector.Builder("Upload", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(9f, 16f); horizontalLineToRelative(6f); verticalLineToRelative(-6f); horizontalLineToRelative(4f)
        lineTo(12f, 3f); lineTo(5f, 10f); horizontalLineToRelative(4f); close()
        moveTo(5f, 18f); horizontalLineToRelative(14f); verticalLineToRelative(2f); horizontalLineTo(5f); close()
    }.build()
}

/** The timelapse viewer: the timelapse's name and file, and close (back closes it too, in WorkbenchScreen). */
@Composable
fun TimelapseViewer(timelapse: Timelapse, onDismiss: AR) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(timelapse.name, Modifier.weight(1f))
            TextButton(onClick = { onDismiss.b() }) { Text("关闭") }
        }
        Text("timelapse/${timelapse.id}")
    }
}

/** The document the upload picker returned (the pending upload, a Uri): uploaded into the gcodes root, then cleared. */
@Composable
fun PendingUpload(holder: StateHolderWrapper, pendingUpload: MutableState<Any?>) {
    val context = LocalContext.current
    val uri = pendingUpload.value as? Uri ?: return
    LaunchedEffect(uri) {
        try {
            uploadGcode(MoonrakerClient(holder.state.baseUrl), "", context.contentResolver, uri)
            suspendCoroutineUninterceptedOrReturn<Any?> { JobQueueCommand(holder, 4).a(it) }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            android.util.Log.w("Workbench", "upload failed", e)
        } finally {
            pendingUpload.value = null
        }
    }
}
