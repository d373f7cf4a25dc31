// The file browser's parts that DirectoryPage calls: the
// toolbar (GcodeFileListPanel in a BoxWithConstraints), the status message and the detail panel.
@file:JvmName("DirectoryComponents")
package app.core

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The browser's toolbar: "gcodes / [path]" with the disk [usage], the selection count, and the folder's actions
 * (up, reload, upload, new folder, select all, delete the selected entries, remove the current folder) laid out by
 * GcodeFileListPanel for the width it gets. Changes need the root to be [writable] and the page
 * [editable].
 */
fun toolbar(path: String, usage: DiskUsage?, writable: Boolean, editable: Boolean, busy: Boolean, selectedCount: Int,
    onUp: AR, onReload: AR, onUpload: AR, onRemoveFolder: AR, onNewFolder: AR, onSelectAll: AR, onDeleteSelected: AR, composer: Composer, changed: Int) =
    // The files call it with one change mask (R8 dropped the second that thirteen parameters take), so it runs its body as a composable lambda.
    runOn(composer) { Toolbar(path, usage, writable, editable, busy, selectedCount, onUp, onReload, onUpload, onRemoveFolder, onNewFolder, onSelectAll, onDeleteSelected) }

@Composable
private fun Toolbar(path: String, usage: DiskUsage?, writable: Boolean, editable: Boolean, busy: Boolean, selectedCount: Int,
    onUp: AR, onReload: AR, onUpload: AR, onRemoveFolder: AR, onNewFolder: AR, onSelectAll: AR, onDeleteSelected: AR) {
    val colors = ThemeLocal.tokensLocal.current.colors
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        GcodeFileListPanel(selectedCount, colors, path, provider(onUp), provider(onReload), editable, writable && editable, busy,
            provider(onUpload), provider(onNewFolder), provider(onSelectAll), provider(onDeleteSelected), provider(onRemoveFolder), usage)
            .invoke(this, currentComposer, 0)
    }
}

private fun provider(action: AR) = ValueProvider { action.b() }

/** Runs a plain composable body on the composer the files hand over. */
private fun runOn(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A status in place of the list: [title] over [subtitle], centred. */
@Composable
fun statusMessage(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title)
        Text(subtitle, color = colorOf(ThemeLocal.tokensLocal.current.colors.textSecondary))
    }
}

/**
 * The wide layout's panel beside the list: the pending upload or the selected file's details (see [DetailBody]).
 */
fun detailPanel(config: FilesUiState, printingAllowed: Boolean, details: MutableState<Any?>, scope: CoroutineScope, callbacks: NO,
    launcher: ManagedActivityResultLauncher<String, Uri?>, upload: MutableState<Any?>, deleting: MutableState<Any?>, listing: MutableState<Any?>,
    working: MutableState<Any?>, modifier: Modifier, composer: Composer, changed: Int) = runOn(composer) {
    // Called with one change mask like the toolbar; the body reads the states each time.
    Column(modifier.padding(start = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DetailBody(config, printingAllowed, details, scope, callbacks, launcher, upload, deleting, listing, working)
    }
}

/**
 * The detail panel's content: an upload (pick the file for the current folder, or the one under way), else the file
 * in [details] (thumbnail, size and date, print, close, and delete, which puts it into [deleting] for the host's
 * confirmation), else a hint. Actions are off while the page is [working] or the printer busy.
 */
@Composable
fun DetailBody(config: FilesUiState, printingAllowed: Boolean, details: MutableState<Any?>, scope: CoroutineScope, callbacks: NO,
    launcher: ManagedActivityResultLauncher<String, Uri?>, upload: MutableState<Any?>, deleting: MutableState<Any?>, listing: MutableState<Any?>,
    working: MutableState<Any?>) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val enabled = working.value != true && !config.busy
    val result = listing.value as GcodeListResult?
    val request = upload.value as L60?
    val file = details.value as ConfigFile?
    when {
        request != null -> Column(Modifier.testTag("workbench-upload"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val folder = result?.path.orEmpty()
            Text("上传 G-code")
            Text(if (folder.isEmpty()) "到 gcodes" else "到 gcodes / $folder", color = colorOf(colors.textSecondary))
            if (request.fileName != null) {
                Text("正在上传 ${request.fileName}")
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { launcher.launch("*/*") }, enabled = enabled) { Text("选择文件") }
                    TextButton(onClick = { upload.value = null }) { Text("取消") }
                }
            }
        }
        file != null -> Column(Modifier.testTag("workbench-details"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(file.name, Modifier.weight(1f))
                IconButton(onClick = { details.value = null }) { PrinterActionContent(colors, 17).invoke(currentComposer, 0) }
            }
            if (file.thumbnailPath.isNotEmpty()) EntryThumbnail(file.thumbnailPath, 160f)
            Text(WorkbenchComposablesKt.formatSizeAndDate(file.size, file.modified), color = colorOf(colors.textSecondary))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (printingAllowed) Button(onClick = { scope.launch { callbacks.print(file) } }, enabled = enabled) { Text("打印") }
                if (result?.root?.isWritable() == true) OutlinedButton(onClick = { deleting.value = listOf(file) }, enabled = enabled) { Text("删除") }
            }
        }
        else -> Text("选择文件查看详情", color = colorOf(colors.textSecondary))
    }
}
