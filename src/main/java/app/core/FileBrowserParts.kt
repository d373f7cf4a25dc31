// The pieces of the file browser (DirectoryPage, GcodeFileListPanel) that they construct: the toolbar's and page's callbacks (JT, Z0, iN, r6), the list's items (a6 kind 15), the
// compact layout's details dialog content (ZL), the page's callbacks (NO), the upload request (L60), the narrow toolbar's
// menu (MenuContent) and the wide toolbar's "up" icon (HeaderContent kind 1).
package app.core

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a plain composable body on the composer a compiled lambda was handed. */
private fun runOn(composer: Any?, content: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    return Unit
}

/**
 * The page's callbacks on one state: 20 goes up a folder (the path's parent), 21 asks for an upload (an [L60]
 * request), 22 opens the new-folder dialog, 23 closes the file's details.
 */
class JT(private val state: MutableState<Any?>, private val kind: Int) : AR {
    override fun b(): Any {
        when (kind) {
            20 -> state.value = (state.value as String).substringBeforeLast('/', "")
            21 -> state.value = L60()
            22 -> state.value = true
            23 -> state.value = null
            else -> throw IllegalArgumentException("JT kind $kind")
        }
        return Unit
    }
}

/**
 * The page's callbacks on two states: 16 reloads the folder (clears the banner in [first], counts up the reload
 * number in [second]); 17 asks to remove the current folder ([first] the path) through the delete confirmation
 * ([second] the entries to delete).
 */
class Z0(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Int) : AR {
    override fun b(): Any {
        when (kind) {
            16 -> {
                first.value = null
                second.value = (second.value as Int) + 1
            }
            17 -> {
                val path = first.value as String
                second.value = listOf(ConfigFile(path.substringAfterLast('/'), path, FileType.DIRECTORY, 0L, 0L, "rw", "", 0, 0))
            }
            else -> throw IllegalArgumentException("Z0 kind $kind")
        }
        return Unit
    }
}

/** kind 8: selects every entry of the folder ([selection] holds their paths); when all are selected already, none. */
class iN(private val kind: Int, private val entries: List<*>, private val selection: MutableState<Any?>) : AR {
    override fun b(): Any {
        val all = entries.map { (it as ConfigFile).path }.toSet()
        selection.value = if (all.isNotEmpty() && selection.value == all) emptySet<String>() else all
        return Unit
    }
}

/** kind 20: asks to delete the selected entries: they go into [items], which the delete confirmation shows. */
class r6(private val entries: List<*>, private val selection: MutableState<Any?>, private val items: MutableState<Any?>, private val kind: Int) : AR {
    override fun b(): Any {
        val selected = selection.value as Set<*>
        items.value = entries.filter { (it as ConfigFile).path in selected }
        return Unit
    }
}

/**
 * kind 15: the folder's list (LazyColumn content): a row per entry, tagged by its path; a folder's row opens it
 * ([path]), a file's row shows its details ([details]); each row's box selects it ([selection]).
 */
class a6(private val kind: Int, private val entries: List<*>, private val path: MutableState<Any?>, private val selection: MutableState<Any?>,
    private val details: MutableState<Any?>) : BR {
    override fun a(p1: Any?): Any {
        val scope = p1 as LazyListScope
        scope.items(entries.size, key = { (entries[it] as ConfigFile).path }) { index ->
            EntryRow(entries[index] as ConfigFile, path, selection, details)
        }
        return Unit
    }
}

@Composable
private fun EntryRow(entry: ConfigFile, path: MutableState<Any?>, selection: MutableState<Any?>, details: MutableState<Any?>) {
    val selected = (selection.value as Set<*>).contains(entry.path)
    val directory = entry.type == FileType.DIRECTORY
    Row(
        Modifier.fillMaxWidth().testTag(if (directory) "workbench-dir-${entry.path}" else "workbench-file-${entry.path}")
            .clickable {
                if (directory) {
                    path.value = entry.path
                    details.value = null
                } else {
                    details.value = entry
                }
            }.padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(selected, { on ->
            @Suppress("UNCHECKED_CAST")
            val set = selection.value as Set<String>
            selection.value = if (on) set + entry.path else set - entry.path
        })
        if (directory) {
            Text("文件夹 ${entry.name}", Modifier.weight(1f))
        } else {
            if (entry.thumbnailPath.isNotEmpty()) EntryThumbnail(entry.thumbnailPath, 48f) else Box(Modifier.size(48.dp))
            Column(Modifier.weight(1f).padding(start = 8.dp)) {
                Text(entry.name)
                Text(WorkbenchComposablesKt.formatSizeAndDate(entry.size, entry.modified))
            }
        }
    }
}

/** A G-code file's thumbnail, read from the address the listing gives (pickLargestThumbnail), [size] dp square. */
@Composable
fun EntryThumbnail(url: String, size: Float) {
    val bitmap by produceState<ImageBitmap?>(null, url) {
        value = try {
            withContext(Dispatchers.IO) {
                val http = java.net.URL(url).openConnection() as java.net.HttpURLConnection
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
    bitmap?.let { Image(it, "缩略图", Modifier.size(size.dp)) } ?: Box(Modifier.size(size.dp))
}

/**
 * The compact layout's details dialog (DirectoryPage's deckModal content): the detail panel's body in the modal's
 * column.
 */
class ZL(private val details: MutableState<Any?>, private val colors: ThemeColors, private val config: FilesUiState, private val printingAllowed: Boolean,
    private val scope: CoroutineScope, private val callbacks: NO, private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val upload: MutableState<Any?>, private val deleting: MutableState<Any?>, private val listing: MutableState<Any?>,
    private val working: MutableState<Any?>) : BodyContent {
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any = runOn(o2) {
        DetailBody(config, printingAllowed, details, scope, callbacks, launcher, upload, deleting, listing, working)
    }
}

/**
 * The file browser's actions on the printer, which FileBrowserScreen gives the page: each runs in the page's scope,
 * shows its failure in the banner and reloads the folder.
 */
class NO(
    @JvmField val print: suspend (ConfigFile) -> Unit,
    @JvmField val delete: suspend (List<ConfigFile>) -> Unit,
)

/** An upload into the current folder: asked for (the file to be picked) or, with [fileName], under way. */
class L60(@JvmField val fileName: String? = null)

/**
 * The narrow toolbar's menu ("文件操作"): new folder, select all, delete the selected entries (while some are) and
 * remove the current folder (inside one); each item closes the menu ([expanded]).
 */
class MenuContent(
    private val canDelete: Boolean, private val busy: Boolean, private val onNewFolder: ValueProvider, private val onSelectAll: ValueProvider,
    private val selectedCount: Int, private val onDeleteSelected: ValueProvider, private val folder: String, private val onRemoveFolder: ValueProvider,
    private val expanded: MutableState<Any?>,
) : BodyContent {
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any = runOn(o2) {
        val enabled = canDelete && !busy
        fun close(action: ValueProvider) {
            expanded.value = false
            action.invoke()
        }
        DropdownMenuItem(text = { Text("新建目录") }, onClick = { close(onNewFolder) }, enabled = enabled)
        DropdownMenuItem(text = { Text("全选文件") }, onClick = { close(onSelectAll) })
        if (selectedCount > 0) DropdownMenuItem(text = { Text("删除已选文件") }, onClick = { close(onDeleteSelected) }, enabled = !busy)
        if (folder.isNotEmpty()) DropdownMenuItem(text = { Text("删除当前空目录") }, onClick = { close(onRemoveFolder) }, enabled = enabled)
    }
}

/** kind 1: the wide toolbar's "up" icon, dimmed at the gcodes root ([folder] empty). */
class HeaderContent(private val folder: String?, private val colors: ThemeColors, private val kind: Int) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = runOn(first) {
        TintedVectorIcon.TintedVectorIcon(MiscUtils.getAutoMirroredArrowBack(), "上一级", null,
            if (folder.isNullOrEmpty()) colors.disabled else colors.onSurfaceColor, UiComposer.of(currentComposer), 48, 4)
    }
}

/** The panel's text colour as a Compose colour. */
internal fun colorOf(value: Long) = Color(value.toULong())
