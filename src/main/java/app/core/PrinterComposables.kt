/*
 * Compose panels and the printer screen that show printer data held in LoadState values, plus
 * suspend loaders that fill those states. Every panel goes through ResultContent, which picks a
 * spinner, an error with an optional retry button, or the content lambda from the state's data,
 * loading and message. The loaders mark a state as loading, call a PrinterActions fetch, then
 * replace the state with the new data or keep the old data beside an error message. printerScreen
 * holds one LoadState per area and reloads them from LaunchedEffect blocks keyed on printer, tab,
 * update time and a refresh counter.
 */
@file:JvmName("PrinterComposables")
@file:JvmMultifileClass

package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import app.core.ThemeLocal.tokens as LocalAppTheme

/**
 * A thin wrapper: ResultContent handles the loading and error cases, and ErrorPanelContent only
 * runs once data exists. No onBack is passed, so an error without data shows no retry button.
 */
@Composable
fun ErrorPanel(
    state: LoadState,
    modifier: Modifier,
) {
    ResultContent(state, modifier) { data ->
        ErrorPanelContent(data)
    }
}

@Composable
fun PrinterDetailPanel(
    printerState: PrinterBindingState,
    printerActions: PrinterActions,
    state: LoadState,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    val colors = LocalAppTheme.current.colors
    val scope = rememberCoroutineScope()
    // These states are keyed on the printer, so switching printers drops the selected file, its
    // content, any pending export and the last export status.
    val selectedFile = remember(printerState.printer) { mutableStateOf<LogFile?>(null) }
    val fileContent = remember(printerState.printer) { mutableStateOf(LoadState()) }
    val pendingExport = remember(printerState.printer) { mutableStateOf<PendingDiagnosticLogDownload?>(null) }
    val exportStatus = remember(printerState.printer) { mutableStateOf<String?>(null) }
    // The launcher asks the user for a new text/plain document. The returned uri is null when the
    // user cancels. saveExport receives the uri together with the pending export and the status
    // holder it updates.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        saveExport(uri, scope, printerActions, pendingExport, exportStatus)
    }
    // Runs again whenever the loaded data changes, so the selected file can be brought in line
    // with the new list.
    LaunchedEffect(state.data) {
        syncSelection(state, selectedFile)
    }
    // Reloads the file content whenever another file gets selected
    LaunchedEffect(selectedFile.value?.path) {
        loadSelectedFile(selectedFile, fileContent, printerActions)
    }
    // The export (StateTask kind 12) takes the printer session store as the repository it reads the session from.
    val repository = remember(printerActions) { Repository(printerActions.connection) }
    // onBack is also passed to ResultContent, so an error with no data offers a retry button that
    // calls it. LogPickerContent builds the content with all the per-printer state and is then
    // invoked with the current composer.
    ResultContent(state, modifier, onBack) { data ->
        LogPickerContent(
            selectedFile,
            colors,
            onBack,
            pendingExport,
            repository,
            exportLauncher,
            exportStatus,
            fileContent,
        ).invoke(data, currentComposer, 0)
    }
}

@Composable
fun EmptyPanel(
    state: LoadState,
    modifier: Modifier,
) {
    ResultContent(state, modifier) { data ->
        EmptyPanelContent(data)
    }
}

/**
 * The state is checked in a fixed order. First, loading with no data shows a centered spinner.
 * Next, a message with no data shows a centered error. Otherwise, any data is drawn through
 * content. When data is null, loading is false and message is null, nothing is drawn inside the
 * box. Example: data=x, loading=true, message="m" shows x, a small spinner at the top end and a
 * two-line error band at the bottom.
 */
@Composable
fun ResultContent(
    state: LoadState,
    modifier: Modifier,
    onBack: (() -> Unit)? = null,
    content: @Composable (Any) -> Unit,
) {
    val colors = LocalAppTheme.current.colors
    Box(
        modifier = modifier.panelStyle(6.dp),
    ) {
        val data = state.data
        val loading = state.loading
        if (loading && data == null) {
            // Theme colors are stored as packed values and turned into Color through their ULong
            // form.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(colors.accent.toULong()),
            )
        } else {
            val message = state.message
            if (message != null && data == null) {
                Column(
                    modifier = Modifier.align(Alignment.Center).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = message,
                        color = Color(colors.error.toULong()),
                        fontSize = 13.sp,
                        maxLines = 5,
                    )
                    // The retry button only appears when a callback was supplied; it just calls
                    // onBack.
                    if (onBack != null) {
                        TextButton(
                            onClick = onBack,
                            modifier = Modifier.heightIn(min = 48.dp),
                        ) {
                            Text("重试")
                        }
                    }
                }
            } else if (data != null) {
                content(data)
                // Keeps the old data visible while a reload is running
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.TopEnd).padding(12.dp).size(18.dp),
                        color = Color(colors.accent.toULong()),
                        strokeWidth = 2.dp,
                    )
                }
                // A message that comes with data is a failed refresh, so it is drawn as a narrow
                // band over the bottom of the content instead of replacing it.
                if (message != null) {
                    Text(
                        text = message,
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(Color(colors.surface.toULong()))
                            .padding(6.dp),
                        color = Color(colors.error.toULong()),
                        fontSize = 10.sp,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}

@Composable
fun InfoPanel(
    state: LoadState,
    modifier: Modifier,
) {
    // Colors are read here, in composable scope, and handed to the content.
    val colors = LocalAppTheme.current.colors
    ResultContent(state, modifier) { data ->
        InfoPanelContent(data, colors)
    }
}

@Composable
fun DetailPanel(
    state: LoadState,
    modifier: Modifier,
) {
    val colors = LocalAppTheme.current.colors
    ResultContent(state, modifier) { data ->
        DetailPanelContent(data, colors)
    }
}

@Composable
fun printerScreen(
    printerState: PrinterBindingState,
    printerActions: PrinterActions,
    onBack: () -> Unit,
    host: PrinterScreenHost,
    compact: Boolean,
) {
    val colors = LocalAppTheme.current.colors
    // Rebuilds the whole screen state when the printer session changes
    key(printerState.session) {
        // The actions are rebuilt to bind the incoming client to the current session.
        val actions = remember(printerActions, printerState.session) {
            PrinterActions(printerActions.client, printerState.session)
        }
        val scope = rememberCoroutineScope()
        val tab = remember(printerState.printer) { mutableStateOf(PrinterTab.Overview) }
        val infoState = remember(printerState.printer) { mutableStateOf(LoadState()) }
        val tabState = remember(printerState.printer) { mutableStateOf(LoadState()) }
        val statusState = remember(printerState.printer) { mutableStateOf(LoadState()) }
        val logsState = remember(printerState.printer) { mutableStateOf(LoadState()) }
        // Not keyed on the printer, so these survive a printer change within one session. The
        // enclosing key still resets them when the session changes. Raising refreshTrigger re-runs
        // the first LaunchedEffect.
        val refreshTrigger = remember { mutableIntStateOf(0) }
        val isExpanded = remember { mutableStateOf(false) }
        val screenState = rememberScreenState()
        // Starts at the update time seen when the printer was bound; syncOnUpdate compares later
        // updates against it.
        val lastUpdate = remember(printerState.printer) { mutableLongStateOf(printerState.updatedAt) }
        // Reloads the info, tab, status and log states when the printer changes or a refresh is
        // requested.
        LaunchedEffect(printerState.printer, refreshTrigger.value) {
            refreshPrinterData(actions, infoState, tabState, statusState, printerState, logsState)
        }
        LaunchedEffect(tab.value, printerState.printer) {
            loadTabData(tab, tabState, actions)
        }
        LaunchedEffect(printerState.updatedAt, tab.value) {
            syncOnUpdate(printerState, lastUpdate, tab, actions, infoState, statusState)
        }
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
                .background(Color(colors.background.toULong()))
                .screenScroll()
                .then(if (tab.value == PrinterTab.Ai) Modifier.imePadding() else Modifier),
        ) {
            PrinterPageContent(
                screenState,
                host,
                onBack,
                tab,
                isExpanded,
                printerState,
                actions,
                scope,
                logsState,
                compact,
                infoState,
                tabState,
                statusState,
                refreshTrigger,
            )
        }
    }
}

suspend fun loadLogFiles(
    printerState: PrinterBindingState,
    printerActions: PrinterActions,
    state: MutableState<LoadState>,
) {
    // When the server has no logs root, the state is replaced by a message alone, which drops any
    // earlier data, and no fetch is made.
    if (!printerState.server.features.logsRootAvailable) {
        state.value = LoadState(message = "当前 Moonraker 未暴露只读 logs 根目录")
        return
    }
    // copy keeps the current data and message, so ResultContent keeps showing the old content with
    // a small spinner while the fetch runs.
    state.value = state.value.copy(loading = true)
    // On success the state is rebuilt from the new data only, so the loading copy is discarded. On
    // failure the previous data is kept next to the error text. That gives a bottom error band if
    // data existed, or a centered error if not.
    state.value = printerActions.fetchLogFiles().fold(
        onSuccess = { LoadState(data = it) },
        onFailure = { LoadState(data = state.value.data, message = errorMessage(it)) },
    )
}

/**
 * Follows the same loading, fetch and fold steps as loadLogFiles, but has no feature check.
 */
suspend fun loadSystemInfo(
    printerActions: PrinterActions,
    state: MutableState<LoadState>,
) {
    state.value = state.value.copy(loading = true)
    state.value = printerActions.fetchSystemInfo().fold(
        onSuccess = { LoadState(data = it) },
        onFailure = { LoadState(data = state.value.data, message = errorMessage(it)) },
    )
}

suspend fun loadTemperatures(
    printerActions: PrinterActions,
    state: MutableState<LoadState>,
) {
    state.value = state.value.copy(loading = true)
    state.value = printerActions.fetchTemperatures().fold(
        onSuccess = { LoadState(data = it) },
        onFailure = { LoadState(data = state.value.data, message = errorMessage(it)) },
    )
}

/**
 * The same pattern again, for the printer objects fetch.
 */
suspend fun loadPrinterObjects(
    printerActions: PrinterActions,
    state: MutableState<LoadState>,
) {
    state.value = state.value.copy(loading = true)
    state.value = printerActions.fetchPrinterObjects().fold(
        onSuccess = { LoadState(data = it) },
        onFailure = { LoadState(data = state.value.data, message = errorMessage(it)) },
    )
}
