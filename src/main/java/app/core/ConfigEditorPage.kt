// The printer config editor page (ConfigEditorRoute): the states the page's body (ConfigEditorContent) works on, its
// header's save button (EditorTitleLambda), its file list pane (ConfigBodyLambda), the save of the text read back from
// the editor and the question asked before unsaved changes are dropped.
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * The config editor of the active printer. The page's states: the open file (FileInfo: path, text, hash), busy
 * (loading or saving), unsaved, ready (the editor page holds the file's text), the status message, the save's outcome
 * (saved), the text being written, the text read back from the editor for saving, the action waiting for the answer
 * to "drop the unsaved changes?", the file's revision (one more for each load) and the file list's folder, listing and
 * loading mark.
 */
@Composable
fun ConfigEditorDestination(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val session by connection.stateFlow.collectAsState()
    val repository = remember(connection) { Repository(connection) }
    val bridge = remember { EditorThemeBridge() }
    val focus = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    fun state(value: Any?): MutableState<Any?> = mutableStateOf(value)
    val file = remember { state(null) }
    val busy = remember { state(false) }
    val unsaved = remember { state(false) }
    val ready = remember { state(false) }
    val writing = remember { state(null) }
    val status = remember { state(null) }
    val saveRequest = remember { state(null) }
    val saved = remember { state(false) }
    val parked = remember { state(null) }
    val folder = remember { state("") }
    val listing = remember { state(null) }
    val listLoading = remember { state(false) }
    val revision = remember { Um0(0) }
    val colors = ThemeLocal.tokensLocal.current.colors
    val back = remember(content.backStack) {
        ValueProvider {
            if (content.backStack.size > 1) content.backStack.removeAt(content.backStack.size - 1)
            Unit
        }
    }
    // The text read back from the editor is written over the open file (SaveConfigCoroutine), unless it changed meanwhile.
    LaunchedEffect(Unit) {
        snapshotFlow { saveRequest.value }.collect { request ->
            val text = request as String? ?: return@collect
            val opened = file.value as FileInfo? ?: return@collect
            saveRequest.value = null
            writing.value = text
            busy.value = true
            status.value = null
            @Suppress("UNCHECKED_CAST")
            (SaveConfigCoroutine(repository, opened, text, revision.g(), revision, file, unsaved, status, saved, writing, busy, null)
                as suspend CoroutineScope.() -> Any?).invoke(this@LaunchedEffect)
        }
    }
    val body = ConfigEditorContent(file, busy, focus, unsaved, ready, writing, status, back, saveRequest, saved, parked,
        settingsPrinterUiState(session), colors, bridge, listState, folder, scope, repository, listing, listLoading, revision,
        RoundedCornerShape(8.dp))
    Column(Modifier.fillMaxSize().testTag("config-editor-screen")) {
        val waiting = parked.value as ValueProvider?
        if (waiting != null) {
            DropChangesQuestion(colors, { parked.value = null; waiting.invoke() }, { parked.value = null })
        }
        BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
            body.invoke(this, currentComposer, 0)
        }
    }
}

/** The question before unsaved changes are dropped (another file opened, the file closed or the page left). */
@Composable
private fun DropChangesQuestion(colors: ThemeColors, onDrop: () -> Unit, onKeep: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("config-editor-discard"),
        verticalAlignment = Alignment.CenterVertically) {
        Text("当前文件有未保存的修改，放弃修改？", Modifier.weight(1f), color = Color(colors.warning.toULong()), fontSize = 13.sp)
        TextButton(onKeep) { Text("继续编辑") }
        TextButton(onDrop) { Text("放弃修改") }
    }
}

/**
 * The header's save button: 保存 while the open file has unsaved changes, the editor is ready, nothing is loading or
 * saving and the printer's Moonraker allows config editing; it reads the editor's text back (TaskRunner2's editor
 * kind), which the page then saves. While the text is written it reads 保存中.
 */
class EditorTitleLambda(
    private val dimens: LayoutDimens, private val printer: SettingsPrinterUiState, private val colors: ThemeColors,
    private val bridge: EditorThemeBridge, private val status: MutableState<Any?>, private val writing: MutableState<Any?>,
    private val unsaved: MutableState<Any?>, private val ready: MutableState<Any?>, private val busy: MutableState<Any?>,
    private val saveRequest: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = {
                val allowed = printer.transportCapabilities?.features?.configEdit == true
                val enabled = allowed && unsaved.value == true && ready.value == true && busy.value != true
                Button({ TaskRunner2(bridge, status, saveRequest, 29).invoke() }, Modifier.testTag("config-editor-save"), enabled = enabled) {
                    Text(if (writing.value != null) "保存中" else "保存")
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}

/**
 * The file list pane: the printer's config folder [folder] ("" the root) as ConfigDirLoader lists it, its folders and
 * .cfg files; a folder opens in the pane, a file in the editor (PathDispatcher: at once, or after the question while
 * the open file has unsaved changes). The open file is marked.
 */
class ConfigBodyLambda(
    private val listState: LazyListState, private val folder: MutableState<Any?>, private val unsaved: MutableState<Any?>,
    private val busy: MutableState<Any?>, private val focus: FocusManager, private val scope: CoroutineScope,
    private val status: MutableState<Any?>, private val writing: MutableState<Any?>, private val repository: Repository,
    private val ready: MutableState<Any?>, private val file: MutableState<Any?>, private val colors: ThemeColors,
    private val listing: MutableState<Any?>, private val listLoading: MutableState<Any?>, private val revision: Counter2,
    private val saved: MutableState<Any?>, private val parked: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = { FileList() }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }

    @Composable
    private fun FileList() {
        val path = folder.value as String
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(path) {
            ConfigDirLoader(repository, listLoading as MutableState<Boolean>, status as MutableState<String?>,
                folder as MutableState<String>, listing as MutableState<ConfigDirResult?>).run()
        }
        val open = remember(this) { PathDispatcher(unsaved, focus, scope, file, repository, busy, status, writing, revision, ready, saved, parked) }
        val dir = listing.value as ConfigDirResult?
        val entries = dir?.files.orEmpty().filter { it.type == FileType.DIRECTORY || it.name.endsWith(".cfg") }
        val openPath = (file.value as FileInfo?)?.path
        LazyColumn(Modifier.fillMaxSize().testTag("config-editor-files"), state = listState) {
            if (path.isNotEmpty()) {
                item { Entry("..", false) { folder.value = parentPath(path) } }
            }
            if (listLoading.value == true && dir == null) {
                item { Text("正在读取配置目录", Modifier.padding(12.dp), color = Color(colors.textSecondary.toULong())) }
            }
            items(entries, key = { it.path }) { entry ->
                if (entry.type == FileType.DIRECTORY) {
                    Entry(entry.name + "/", false) { folder.value = entry.path }
                } else {
                    Entry(entry.name, entry.path == openPath) { open.invoke(entry.path) }
                }
            }
        }
    }

    @Composable
    private fun Entry(label: String, selected: Boolean, onClick: () -> Unit) {
        val color = if (selected) colors.accent else colors.textPrimary
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp)) {
            Text(label, color = Color(color.toULong()), fontSize = 14.sp)
            Spacer(Modifier.width(4.dp))
        }
    }
}
