// The bed mesh page (BedMeshRoute, from the Control tab's 床网 card): its states and host around the first commit's page
// body (ScreenContentLayout), the header's actions (HeaderActions: the view and the management menu, BedMeshMenu), the
// mesh panel (the chart: the Canvas chart of the bed mesh card, or the mesh page in a WebView, WebViewFactory kind 0), the
// view panel (DashboardCards.bedMeshCard: the printer's profiles and the view's switches and colour range), and the
// menu's actions, each asked for (calibrating and saving in the first commit's bed mesh dialog, DeckPanelLambda4 kind 1)
// and then sent to the printer as Klipper's G-code.
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** The JSON the mesh page draws (bedMeshPayload), which the host gives the mesh panel's WebView. */
val LocalBedMeshPayload = compositionLocalOf<String?> { null }

/**
 * The JSON the bed mesh page (assets/bedmesh) draws: the mesh's bounds and heights (the probed points or the interpolated
 * mesh), the colour range and the view's corner.
 */
fun bedMeshPayload(data: BedMeshChartData, options: ChartOptions): String {
    val grid = (if (options.showProbed) data.probed else data.mesh).ifEmpty { data.probed.ifEmpty { data.mesh } }
    val rows = JSONArray()
    for (row in grid) rows.put(JSONArray((row as List<*>).map { (it as Number).toDouble() }))
    return JSONObject().put("profile", data.profileName ?: "").put("min", JSONArray(listOf(data.meshMin.x, data.meshMin.y)))
        .put("max", JSONArray(listOf(data.meshMax.x, data.meshMax.y))).put("matrix", rows).put("zLimit", options.zLimit)
        .put("corner", options.viewCorner.name).put("showValues", options.showValues).put("gridLines", options.gridLines).toString()
}

/** The chart's options from the page's view state and switches. */
fun meshOptions(view: MeshState?, showValues: Boolean, gridLines: Boolean, probed: Boolean, mesh: Boolean, range: Double): ChartOptions =
    ChartOptions(probed && !mesh, false, (view ?: MeshState.DEFAULT).corner, true, showValues, gridLines, true, range.coerceAtLeast(0.01), 0)

/**
 * The bed mesh page of the active printer. Its states: the view (MeshState) and its revision, the probed points and
 * the interpolated mesh switches (one of them on), the view panel open (as a dialog in a compact window), the menu's
 * action waiting for its answer (and its G-code running), the values and grid line switches, the colour range and its
 * default (the mesh's largest height), the profile chosen in the list and the menu open; whether profiles changed since the
 * printer's configuration was written (SAVE_CONFIG) is the session's.
 */
@Composable
fun BedMeshDestination(content: MainScaffoldContent) {
    val viewModel = content.viewModel
    val connection = viewModel.connection
    val flow = remember(viewModel) { ControlUiStates.flowOf(connection, viewModel.viewModelScope) }
    val ui by flow.collectAsState()
    val scope = rememberCoroutineScope()
    fun state(value: Any?): MutableState<Any?> = mutableStateOf(value)
    val view = remember { state(MeshState.DEFAULT) }
    val revision = remember { Counter2(0) }
    val mesh = remember { state(true) }
    val probed = remember { state(false) }
    val viewPanel = remember { state(false) }
    val pending = remember { state(null) }
    val running = remember { state(false) }
    val showValues = remember { state(false) }
    val gridLines = remember { state(true) }
    val chosen = remember { state("") }
    val menuOpen = remember { state(false) }
    // Whether a saved, calibrated or removed profile still waits for SAVE_CONFIG: the session's bedMeshPersistencePending
    // (PrinterSessionState.copy's mask1 bit 4096), so that it outlives the page.
    fun unwritten(pending: Boolean) = connection.updateState {
        PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, pending, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, -1 and 4096.inv())
    }
    val snapshot = ui.snapshot.bedMesh ?: BedMeshSnapshot(null, null, null, null, null, null, null, null, null, null, 8191)
    val chart = chartData(snapshot)
    val defaultRange = remember { DoubleSource(0.1) }
    val range = remember { DoubleSource(0.1) }
    LaunchedEffect(chart?.previewZLimit) {
        val limit = chart?.previewZLimit ?: return@LaunchedEffect
        defaultRange.doubleValue = limit
        range.doubleValue = limit
    }
    val colors = ThemeLocal.tokensLocal.current.colors
    val compact = WindowSizeUtils.compactTokens.current.isCompact()
    val connected = ui.snapshot.connected && ui.transportCapabilities?.features?.rawGcode == true
    val back = remember(content.backStack) {
        ValueProvider {
            if (content.backStack.size > 1) content.backStack.removeAt(content.backStack.size - 1)
            Unit
        }
    }
    val load = remember(connection, scope) {
        Callback { name ->
            chosen.value = name
            scope.launch { connection.sendConsoleCommand("BED_MESH_PROFILE LOAD=$name") }
            Unit
        }
    }
    val subtitle = chart?.let { "${it.profileName ?: ""} · ${it.rows}×${it.columns} · ${format1f(it.minimumPoint.z)}…${format1f(it.maximumPoint.z)} mm" }
        ?: "未加载床网"
    val options = meshOptions(view.value as MeshState?, showValues.value == true, gridLines.value == true, probed.value == true,
        mesh.value == true, range.doubleValue)
    val page = ScreenContentLayout(view, revision, mesh, probed, true, true, viewPanel, colors, pending, compact, chart, snapshot,
        connected, ui.busy, load, showValues, gridLines, defaultRange, range, chosen, subtitle, true, back, menuOpen,
        ui.bedMeshPersistencePending, "bed-mesh-page")
    Column(Modifier.fillMaxSize().testTag("bed-mesh-screen")) {
        val action = pending.value as ProfileAction?
        if (action == FirstChoice.INSTANCE || action == SecondChoice.INSTANCE) {
            MeshDialog(action, snapshot.profileName?.takeIf { it.isNotEmpty() } ?: "default", running.value == true,
                { if (running.value != true) pending.value = null }) { name ->
                running.value = true
                scope.launch {
                    val script = if (action == FirstChoice.INSTANCE) "BED_MESH_CALIBRATE PROFILE=$name METHOD=automatic"
                        else "BED_MESH_PROFILE SAVE=$name"
                    if (connection.sendConsoleCommand(script)) unwritten(true)
                    running.value = false
                    pending.value = null
                }
            }
        } else if (action != null) {
            MeshActionQuestion(action, colors, { pending.value = null }) { script, persisted ->
                pending.value = null
                scope.launch { if (connection.sendConsoleCommand(script) && persisted != null) unwritten(!persisted) }
            }
        }
        CompositionLocalProvider(LocalBedMeshPayload provides chart?.let { bedMeshPayload(it, options) }) {
            BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
                page.invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * Calibrating or saving asks in the first commit's bed mesh dialog: DeckPanelLambda4 kind 1 in DeckComponents.deckDialog
 * (closed by back or a tap beside it, which cancel), with what the action does, the profile's name (starting at
 * [initialName]; valid when it is not empty and has no spaces), 取消 and 开始校准 or 保存, which hands the name to
 * [onSend]. While [running] the dialog's buttons wait.
 */
@Composable
private fun MeshDialog(action: ProfileAction, initialName: String, running: Boolean, onCancel: () -> Unit, onSend: (String) -> Unit) {
    val tokens = ThemeLocal.tokensLocal.current
    val colors = tokens.colors
    val name = remember(action) { mutableStateOf<Any?>(initialName) }
    val text = name.value as String
    val cancel = remember(onCancel) { ClearCallback.of(onCancel) }
    val send = remember(onSend) { Callback { onSend(it as String) } }
    val body = DeckPanelLambda4(CornerShapes.rounded(tokens.shapes.titleStyle), colors, action, cancel, running,
        text.isNotEmpty() && text.none { it.isWhitespace() }, name, send, CornerShapes.rounded(tokens.shapes.bodyStyle),
        Palette(colors.surfaceVariant, colors.textPrimary, colors.border, colors.disabledContainer, colors.disabledContent),
        Palette(colors.accent, colors.onAccent, colors.accent, colors.disabledContainer, colors.disabledContent))
    DeckComponents.deckDialog(cancel, true, true, false, CommonUtilsKt.rememberLambda(-1530917447, body, currentComposer),
        UiComposer.of(currentComposer), 0, 14)
}

/**
 * The question before clearing the mesh, writing the configuration or removing a profile: its title and what it does;
 * the answer sends the action's G-code ([onSend] with whether it leaves the configuration written, null when it writes
 * nothing to it).
 */
@Composable
private fun MeshActionQuestion(action: ProfileAction, colors: ThemeColors, onCancel: () -> Unit, onSend: (String, Boolean?) -> Unit) {
    val (title, detail, confirm) = when (action) {
        ThirdChoice.INSTANCE -> Triple("清除当前床网", "卸载打印机内存中的床网，保存的 profile 不受影响。", "清除")
        FourthChoice.INSTANCE -> Triple("写入配置", "执行 SAVE_CONFIG 写入床网 profile，Klipper 将重新启动。", "写入")
        else -> Triple("移除 profile ${(action as RemoveProfile).profileName}", "从打印机移除这个床网 profile；之后仍需单独写入配置。", "移除")
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("bed-mesh-action")) {
        Text(title, color = Color(colors.textPrimary.toULong()), fontSize = 16.sp)
        Text(detail, color = Color(colors.textSecondary.toULong()), fontSize = 13.sp)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.weight(1f))
            TextButton(onCancel) { Text("取消") }
            TextButton({
                when (action) {
                    ThirdChoice.INSTANCE -> onSend("BED_MESH_CLEAR", null)
                    FourthChoice.INSTANCE -> onSend("SAVE_CONFIG", true)
                    else -> onSend("BED_MESH_PROFILE REMOVE=${(action as RemoveProfile).profileName}", false)
                }
            }) { Text(confirm) }
        }
    }
}

/**
 * The page header's actions: the view panel (in a compact window, where it opens as a dialog), turning the view round
 * the bed, and the management menu (BedMeshMenu: calibrate, save, remove the loaded profile, clear, write the
 * configuration), whose choice waits as the page's pending action.
 */
class HeaderActions(
    private val showViewPanel: Boolean, private val dimens: LayoutDimens, private val viewPanel: MutableState<Any?>,
    private val compact: Boolean, private val view: MutableState<Any?>, private val revision: Counter2,
    private val menuOpen: MutableState<Any?>, private val enabled: Boolean, private val busy: Boolean,
    private val unwritten: Boolean, private val snapshot: BedMeshSnapshot, private val pending: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = { Actions() }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }

    @Composable
    private fun Actions() {
        val colors = ThemeLocal.tokensLocal.current.colors
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showViewPanel && compact) {
                TextButton({ viewPanel.value = true }, Modifier.testTag("bed-mesh-view-panel")) { Text("视图") }
            }
            TextButton({ ViewResetAction(view, revision, 7).invoke((view.value as MeshState).turned()) }) { Text("转动") }
            Box {
                TextButton({ menuOpen.value = true }, Modifier.testTag("bed-mesh-management")) { Text("管理") }
                DropdownMenu(menuOpen.value == true, { menuOpen.value = false }) {
                    val loaded = snapshot.profileName?.takeIf { snapshot.loaded && it.isNotEmpty() }
                    BedMeshMenu(WebViewStateUpdater(menuOpen, pending, 3), enabled && !busy, snapshot.loaded, loaded, snapshot.loaded,
                        colors, unwritten).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/** A menu item (material3's DropdownMenuItem) as BedMeshMenu calls it: text, onClick, modifier, leading icon, trailing icon, enabled. */
object MenuItems {
    @JvmStatic
    fun ShowNoticeBar(text: Any?, onClick: Any?, modifier: Modifier, leading: Any?, trailing: Any?, enabled: Boolean, colors: Any?,
                      padding: Any?, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            DropdownMenuItem({ slot(text) }, { (onClick as Function0<*>).invoke() }, modifier,
                leadingIcon = leading?.let { { slot(it) } }, trailingIcon = trailing?.let { { slot(it) } }, enabled = enabled)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun slot(content: Any?) {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Any?).invoke(currentComposer, 0)
    }
}

/** The menu's labels and icons (placeholder shapes) for its calibrate, save and write items. */
object BedMeshIcons {
    @JvmField val calibrateText = ComposableContent2(MenuLabel("自动校准床网"), false, 1437010001)
    @JvmField val saveText = ComposableContent2(MenuLabel("保存当前床网"), false, 1437010002)
    @JvmField val calibrateIcon = ComposableContent2(SettingsRowIcon("calibrate", Color(0xFF4C9EFF).value.toLong()), false, 1437010003)
    @JvmField val saveIcon = ComposableContent2(SettingsRowIcon("save", Color(0xFF5CC97A).value.toLong()), false, 1437010004)
    @JvmField val persistIcon = ComposableContent2(SettingsRowIcon("persist", Color(0xFFF2A93B).value.toLong()), false, 1437010005)
}

/** A menu item's label. */
class MenuLabel(private val text: String) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val body: @Composable () -> Unit = { Text(text) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, 0)
        return Unit
    }
}

/** The write-configuration item's label (kind 0): 写入配置, marked while profiles changed since the last write. */
class BedMeshPersistContent(private val kind: Int, private val pending: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        check(kind == 0) { "BedMeshPersistContent kind $kind" }
        val body: @Composable () -> Unit = { Text(if (pending) "写入配置（有未写入的修改）" else "写入配置") }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, 0)
        return Unit
    }
}

/** The compact view dialog's body row (ComposeComponents.body): [content] in a row across [modifier]. */
object PanelBodies {
    @JvmStatic
    fun body(modifier: Modifier?, content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { Row(modifier ?: Modifier.fillMaxWidth()) { content.invoke(currentComposer, 0) } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** The view panel's reset icon. */
object ViewIcons {
    @JvmStatic fun reset() = placeholderIcon("reset-view")
}

object BedMeshComposables {
    /**
     * The mesh: with [data], the Canvas chart (the bed mesh card's) under the page's options; without it, the mesh page
     * in a WebView (WebViewFactory kind 0) given the host's JSON (LocalBedMeshPayload), whose failure shows instead.
     * [revision] keys the chart, so a new view draws afresh.
     */
    @JvmStatic
    fun meshPanel(data: BedMeshChartData?, description: String, baseSize: Float, spacing: Float, view: MeshState?, showValues: Boolean,
                  gridLines: Boolean, probed: Boolean, mesh: Boolean, range: Double, revision: Int, visible: Boolean, header: Boolean,
                  modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            MeshPanel(data, view, showValues, gridLines, probed, mesh, range, revision, visible, modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun MeshPanel(data: BedMeshChartData?, view: MeshState?, showValues: Boolean, gridLines: Boolean, probed: Boolean, mesh: Boolean,
                          range: Double, revision: Int, visible: Boolean, modifier: Modifier) {
        val colors = ThemeLocal.tokensLocal.current.colors
        Box(modifier.testTag("bed-mesh-chart"), contentAlignment = Alignment.Center) {
            if (!visible) return@Box
            androidx.compose.runtime.key(revision) {
                if (data != null) {
                    BedMeshChart(data, meshOptions(view, showValues, gridLines, probed, mesh, range), Modifier.fillMaxSize())
                } else {
                    val payload = LocalBedMeshPayload.current
                    if (payload == null) {
                        Text("打印机未加载床网", color = Color(colors.textSecondary.toULong()))
                    } else {
                        WebChart(payload, Color(colors.surface.toULong()).toArgb(), colors)
                    }
                }
            }
        }
    }

    /** The mesh page in a WebView: its view, load state and error (shown in its place), and its render bridge. */
    @Composable
    private fun WebChart(payload: String, background: Int, colors: ThemeColors) {
        fun state(value: Any?): MutableState<Any?> = mutableStateOf(value)
        val webView = remember { state(null) }
        val loaded = remember { state(null) }
        val rendered = remember { state(null) }
        val error = remember { state(null) }
        val bridge = remember { state(null) }
        val onLoaded = remember { state(ValueProvider { loaded.value = true; Unit }) }
        val onRendered = remember { state(ValueProvider { rendered.value = true; Unit }) }
        val message = error.value as String?
        if (message != null) {
            Text(message, color = Color(colors.danger.toULong()))
            return
        }
        AndroidView(
            factory = { context -> WebViewFactory(background, payload, webView, onLoaded, onRendered, error, bridge).invoke(context) as android.webkit.WebView },
            modifier = Modifier.fillMaxSize(),
            onRelease = { WebViewStateUpdater(webView, bridge, 0).invoke(it) },
            update = { DispatchFunction2(background, 0, payload).invoke(it) },
        )
    }

    /** The view's controls below the mesh (a compact page without its header): the view panel's switches and range. */
    @JvmStatic
    fun controlsPanel(data: BedMeshChartData, view: MeshState?, onView: Callback, showValues: Boolean, onShowValues: Callback,
                      gridLines: Boolean, onGridLines: Callback, probed: Boolean, onProbed: Callback, mesh: Boolean, onMesh: Callback,
                      range: Double, onRange: Callback, onResetRange: ValueProvider, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(modifier) {
                TextButton({ onView.invoke((view ?: MeshState.DEFAULT).turned()) }) { Text("转动视角") }
                ViewSwitches(showValues, onShowValues, gridLines, onGridLines, probed, onProbed, mesh, onMesh, range, onRange, onResetRange)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** The view's switches (values, grid lines, probed points, interpolated mesh) and its colour range with its reset. */
@Composable
private fun ViewSwitches(showValues: Boolean, onShowValues: Callback, gridLines: Boolean, onGridLines: Callback, probed: Boolean,
                         onProbed: Callback, mesh: Boolean, onMesh: Callback, range: Double, onRange: Callback, onResetRange: ValueProvider) {
    @Composable
    fun switch(label: String, checked: Boolean, onChange: Callback) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), fontSize = 13.sp)
            Switch(checked, { onChange.invoke(it) })
        }
    }
    switch("显示数值", showValues, onShowValues)
    switch("网格线", gridLines, onGridLines)
    switch("探测点", probed, onProbed)
    switch("插值网格", mesh, onMesh)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(String.format(Locale.ROOT, "色阶 ±%.2f mm", range), Modifier.weight(1f), fontSize = 13.sp)
        TextButton({ onResetRange.invoke() }) { Text("重置") }
    }
    Slider(range.toFloat(), { onRange.invoke(it.toDouble()) }, valueRange = 0.01f..2f)
}

object DashboardCards {
    /**
     * The view panel: a small chart of the mesh (given [data]), the printer's profiles ([profiles], [loaded] the one in
     * use, [chosen] the last chosen; a tap loads one while [enabled] and not [busy]), then the view's switches and colour
     * range.
     */
    @JvmStatic
    fun bedMeshCard(data: BedMeshChartData?, profiles: List<*>, loaded: String?, enabled: Boolean, busy: Boolean, chosen: String?,
                    onChoose: Callback, showValues: Boolean, onShowValues: Callback, gridLines: Boolean, onGridLines: Callback,
                    probed: Boolean, onProbed: Callback, mesh: Boolean, onMesh: Callback, range: Double, onRange: Callback,
                    onResetRange: ValueProvider, baseSize: Float, spacing: Float, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            BedMeshCard(data, profiles, loaded, enabled, busy, chosen, onChoose, showValues, onShowValues, gridLines, onGridLines, probed,
                onProbed, mesh, onMesh, range, onRange, onResetRange, baseSize, spacing, modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun BedMeshCard(data: BedMeshChartData?, profiles: List<*>, loaded: String?, enabled: Boolean, busy: Boolean, chosen: String?,
                            onChoose: Callback, showValues: Boolean, onShowValues: Callback, gridLines: Boolean, onGridLines: Callback,
                            probed: Boolean, onProbed: Callback, mesh: Boolean, onMesh: Callback, range: Double, onRange: Callback,
                            onResetRange: ValueProvider, baseSize: Float, spacing: Float, modifier: Modifier) {
        val colors = ThemeLocal.tokensLocal.current.colors
        Column(modifier.verticalScroll(rememberScrollState()).padding(spacing.dp).testTag("bed-mesh-view")) {
            if (data != null) {
                BedMeshChart(data, ChartOptions(false, false, ViewCorner.LEFT_FRONT, true, false, false, false, data.previewZLimit, 0),
                    Modifier.fillMaxWidth().height((baseSize * 6).dp))
                Spacer(Modifier.height(spacing.dp))
            }
            Text("床网 profile", color = Color(colors.textPrimary.toULong()), fontSize = 14.sp)
            if (profiles.isEmpty()) Text("打印机上没有保存的床网", color = Color(colors.textSecondary.toULong()), fontSize = 13.sp)
            for (profile in profiles) {
                val name = profile.toString()
                val inUse = name == loaded
                Row(Modifier.fillMaxWidth().clickable(enabled && !busy && !inUse) { onChoose.invoke(name) }.padding(vertical = 8.dp)
                    .testTag("bed-mesh-profile-$name"), verticalAlignment = Alignment.CenterVertically) {
                    Text(name, Modifier.weight(1f), color = Color((if (inUse || name == chosen) colors.accent else colors.textPrimary).toULong()))
                    if (inUse) Text("已加载", color = Color(colors.success.toULong()), fontSize = 12.sp)
                }
            }
            Spacer(Modifier.height(spacing.dp))
            ViewSwitches(showValues, onShowValues, gridLines, onGridLines, probed, onProbed, mesh, onMesh, range, onRange, onResetRange)
        }
    }
}

/** The compact view dialog's body (DeckSidePanelContent): the reset of the view and its revision. */
class DeckPanelBody(private val view: MutableState<Any?>, private val revision: Counter2, private val disabled: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val body: @Composable () -> Unit = {
            TextButton({ ViewResetAction(view, revision, 0).invoke() }, enabled = !disabled) { Text("重置床网视角") }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, 0)
        return Unit
    }
}
