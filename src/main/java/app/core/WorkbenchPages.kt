// The file workbench's views whose bodies are not in the first commit, written plainly from their callers (PrintPageContent, TabBar, WorkbenchScreen): file browser, queue and history tabs, dialogs, grid, timelapse viewer.
@file:JvmName("WorkbenchPages")
package app.core

import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
 * The models tab's file browser (the local route's file management): the folders and G-code files
 * of one directory of the printer's gcodes root, with their size, date and thumbnail; opening a
 * folder, going up, uploading a G-code file into the directory, making and removing a folder,
 * deleting and printing a file. Changes need [editable], printing needs [printingAllowed].
 */
@Composable
fun FileBrowserScreen(uiState: FilesUiState, holder: StateHolderWrapper, editable: Boolean, printingAllowed: Boolean, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var path by remember(uiState.activePrinterId) { mutableStateOf("") }
    var reload by remember { mutableIntStateOf(0) }
    var listing by remember(uiState.activePrinterId) { mutableStateOf<GcodeListResult?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    var working by remember { mutableStateOf(false) }
    var newFolder by remember { mutableStateOf<String?>(null) }
    val client = remember(holder.state.baseUrl) { MoonrakerClient(holder.state.baseUrl) }
    LaunchedEffect(uiState.activePrinterId, path, reload) {
        error = null
        listing = try {
            client.requestWithBody<GcodeListResult>("gcodes", path)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            error = e.message ?: e.toString()
            null
        }
    }
    fun act(block: suspend () -> Unit) {
        scope.launch {
            working = true
            error = null
            try {
                block()
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e
            } catch (e: Throwable) {
                error = e.message ?: e.toString()
            } finally {
                working = false
                reload++
            }
        }
    }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) act { uploadGcode(client, path, context.contentResolver, uri) }
    }
    Column(modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(if (path.isEmpty()) "gcodes" else "gcodes/$path", Modifier.weight(1f))
            if (path.isNotEmpty()) {
                TextButton(onClick = { path = path.substringBeforeLast('/', "") }) { Text("上一级") }
            }
            if (editable) {
                TextButton(onClick = { newFolder = "" }, enabled = !working) { Text("新建文件夹") }
                TextButton(onClick = { picker.launch("*/*") }, enabled = !working) { Text("上传 G-code") }
            }
        }
        if (working) CircularProgressIndicator()
        error?.let { Text(it, color = Color(0xFFB3261E)) }
        val entries = listing?.files
        when {
            entries == null && error == null -> Text("正在加载文件…")
            entries == null -> TextButton(onClick = { reload++ }) { Text("重试") }
            entries.isEmpty() -> Text("此文件夹为空")
            else -> Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                for (entry in entries) androidx.compose.runtime.key(entry.path) {
                    if (entry.type == FileType.DIRECTORY) {
                        Row(Modifier.fillMaxWidth().testTag("workbench-dir-${entry.path}").clickable { path = entry.path }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text("文件夹 ${entry.name}", Modifier.weight(1f))
                            if (editable) TextButton(onClick = { act { withContext(Dispatchers.IO) { holder.state.deleteDirectoryCoroutine(client, entry.path) } } }, enabled = !working) { Text("删除文件夹") }
                        }
                    } else {
                        Row(Modifier.fillMaxWidth().testTag("workbench-file-${entry.path}").padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            if (entry.thumbnailPath.isNotEmpty()) GcodeThumbnail(client, entry.thumbnailPath)
                            Column(Modifier.weight(1f)) {
                                Text(entry.name)
                                Text(WorkbenchComposablesKt.formatSizeAndDate(entry.size, entry.modified))
                            }
                            if (printingAllowed) TextButton(onClick = { act { holder.state.printFile(entry.path) } }, enabled = !working) { Text("打印") }
                            if (editable) TextButton(onClick = { act { holder.state.deleteFile("gcodes", entry.path) } }, enabled = !working) { Text("删除") }
                        }
                    }
                }
            }
        }
    }
    newFolder?.let { name ->
        AlertDialog(
            onDismissRequest = { newFolder = null },
            title = { Text("新建文件夹") },
            text = { OutlinedTextField(name, { newFolder = it }, singleLine = true, label = { Text("名称") }) },
            confirmButton = {
                TextButton(enabled = name.isNotBlank(), onClick = {
                    newFolder = null
                    // The first commit's checked steps (a writable parent without that entry), as a file action of the connection.
                    act { withContext(Dispatchers.IO) { CreateDirectoryCoroutine(if (path.isEmpty()) name.trim() else "$path/${name.trim()}", holder.state).run(client) } }
                }) { Text("创建") }
            },
            dismissButton = { TextButton(onClick = { newFolder = null }) { Text("取消") } },
        )
    }
}

/** A G-code file's thumbnail (a path under the gcodes root), read from the printer. */
@Composable
private fun GcodeThumbnail(client: MoonrakerClient, thumbnailPath: String) {
    val bitmap by androidx.compose.runtime.produceState<ImageBitmap?>(null, client, thumbnailPath) {
        value = try {
            withContext(Dispatchers.IO) {
                // The listing gives the thumbnail's address (pickLargestThumbnail); a bare path is under the gcodes root.
                val http = if (thumbnailPath.contains("://")) java.net.URL(thumbnailPath).openConnection() as java.net.HttpURLConnection
                    else client.openConnection2("/server/files/gcodes/${PrinterStatusUtils.encodePath(thumbnailPath)}", "GET", null)
                try {
                    if (http.responseCode in 200..299) http.inputStream.use { BitmapFactory.decodeStream(it) }?.asImageBitmap() else null
                } finally {
                    http.disconnect()
                }
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
    bitmap?.let { Image(it, "缩略图", Modifier.size(48.dp)) } ?: Box(Modifier.size(48.dp))
}

/**
 * Uploads the document [uri] into directory [dir] of the gcodes root under its display name (the
 * URI's last segment when the provider gives none), through the first commit's UploadTask: the
 * name and size the picker's provider reports go in as its references (Moonraker's multipart
 * upload, MoonrakerUpload.kt).
 */
suspend fun uploadGcode(client: MoonrakerClient, dir: String, resolver: android.content.ContentResolver, uri: Uri) {
    val name = Ref.ObjectRef<Any?>()
    val size = Ref.ObjectRef<Any?>()
    withContext(Dispatchers.IO) {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                name.element = c.getString(0)
                size.element = if (c.isNull(1)) null else c.getLong(1)
            }
        }
    }
    if (name.element == null) name.element = uri.lastPathSegment?.substringAfterLast('/') ?: "upload.gcode"
    UploadTask.upload(client, dir, name, size, resolver, uri)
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
 * The print history tab: the newest jobs (tapping one opens it), with reload and clear. The jobs are the first commit's
 * history item content (ComposeLambda kind 2: each job's row, HistoryRows.JobRow, then a divider).
 */
@Composable
fun HistoryTab(history: PrintHistory?, loadState: AnnouncementLoadState?, error: String?, scale: Float,
    onReload: ValueProvider, onClear: ValueProvider, onSelect: Callback) {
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
            }
        }
    }
}

/** One history job: its file, status and times, with reprint when [canReprint]. */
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
            if (canReprint) TextButton(onClick = { onReprint.invoke() }, enabled = connected && !busy) { Text("重新打印") }
        },
        dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("关闭") } },
    )
}

/** A file's details: name, size and date, with print, add to queue and delete. */
@Composable
fun FileDetailsDialog(file: FileEntry, scale: Float, busy: Boolean, connected: Boolean, onDismiss: ValueProvider, onPrint: ValueProvider,
    onDelete: ValueProvider, printingAllowed: Boolean, onQueue: ValueProvider) {
    val enabled = connected && !busy
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        title = { Text(file.name) },
        text = { Text(WorkbenchComposablesKt.formatSizeAndDate(file.size, file.modified)) },
        confirmButton = {
            Row {
                if (printingAllowed) TextButton(onClick = { onPrint.invoke() }, enabled = enabled) { Text("打印") }
                TextButton(onClick = { onQueue.invoke() }, enabled = enabled) { Text("加入队列") }
                TextButton(onClick = { onDelete.invoke() }, enabled = enabled) { Text("删除") }
            }
        },
        // The close is the first commit's icon (PrinterActionContent kind 17, "关闭文件详情").
        dismissButton = { IconButton(onClick = { onDismiss.invoke() }) { PrinterActionContent(ThemeLocal.tokensLocal.current.colors, 17).invoke(currentComposer, 0) } },
    )
}

/** The files (variant 0) or timelapses grid's items: a card per item; tapping one selects it into [selected]. */
fun gridItems(scope: LazyGridScope, items: List<*>, selected: MutableState<Any?>) {
    scope.items(items) { item ->
        val title = when (item) {
            is FileEntry -> item.name
            is Timelapse -> item.name
            else -> item.toString()
        }
        Column(Modifier.fillMaxWidth().clickable { selected.value = item }.padding(8.dp)) {
            Text(title)
            if (item is FileEntry) Text(WorkbenchComposablesKt.formatSizeAndDate(item.size, item.modified))
        }
    }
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
