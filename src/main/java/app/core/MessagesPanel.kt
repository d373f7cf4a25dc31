// The messages panel (Help tab: device alerts and Moonraker announcements) around DeckPanelLambda4's kind 3: its box scope, metrics, modes, header, lists, actions and announcement store.
@file:JvmName("MessagesPanel")

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** BoxWithConstraintsScope as DeckPanelLambda4 casts its receiver: the box's maximum size in dp. */
interface ConstrainedBoxScope : BoxWithConstraintsScope {
    fun maxWidth(): Float = maxWidth.value
    fun maxHeight(): Float = maxHeight.value
}

/** A BoxWithConstraints receiver as a ConstrainedBoxScope. */
class ConstrainedBox(scope: BoxWithConstraintsScope) : ConstrainedBoxScope, BoxWithConstraintsScope by scope

/**
 * The messages panel's paddings and spacings (dp), from the box's size (DeckComponents.messagesMetrics).
 * itemSpacing is the panel's scale: the content width, which the header (DeckComponents.printerHeader)
 * and the lists take as their scale (their spacing is DeckComponents.itemSpacing of it). titleStyle and
 * subtitleStyle are the header's status and row heights.
 */
class MessagesMetrics(
    @JvmField val topPadding: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val horizontalPadding: Float,
    @JvmField val itemSpacing: Float,
    @JvmField val sectionSpacing: Float,
    @JvmField val listPadding: Float,
    @JvmField val titleStyle: Float,
    @JvmField val subtitleStyle: Float,
)

/**
 * A box narrower than 600 dp gets the compact paddings; a wider one the roomy ones. The scale is the
 * width inside the horizontal paddings; both header heights are the header's row height, touchTargetSize of it.
 */
fun messagesMetrics(maxWidth: Float, maxHeight: Float, expanded: Boolean?, window: WindowSize?): MessagesMetrics {
    val compact = maxWidth < 600f || window?.isCompact() == true
    val padding = if (compact) 16f else 24f
    val scale = (maxWidth - 2 * padding).coerceAtLeast(0f)
    val height = DeckComponents.touchTargetSize(scale)
    return if (compact) {
        MessagesMetrics(12f, 16f, padding, scale, 16f, 16f, height, height)
    } else {
        MessagesMetrics(20f, 24f, padding, scale, 20f, 24f, height, height)
    }
}

/** What the messages panel lists: the device alerts or the printer's announcements. */
enum class AlertMode(@JvmField val label: String) {
    Alerts("告警"),
    Announcements("公告"),
}

/** The header's actions (DeckComponents.panelHeader's row slot): one chip per mode in [modes], the selected one held in [mode]. */
class MessagesHeaderActions(
    private val modes: List<*>,
    private val scale: Float,
    private val metrics: MessagesMetrics,
    private val mode: MutableState<Any?>,
) : Function3<RowScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(DeckComponents.itemSpacing(scale).dp)) {
            for (item in modes) {
                val choice = item as AlertMode
                FilterChip(mode.value == choice, { mode.value = choice }, { Text(choice.label) },
                    Modifier.testTag("messages-mode-" + choice.name))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }
}

/** No device alerts (DeckWidgets.emptyAlerts); [scale] is the panel's (MessagesMetrics.itemSpacing). */
@Composable
fun EmptyAlerts(scale: Float, modifier: Modifier) {
    Column(modifier.padding(vertical = (DeckComponents.itemSpacing(scale) * 2).dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("暂无设备告警")
    }
}

/** The alert list's items (the lazy column's content): one card per alert; [scale] is the panel's. */
class AlertListContent(
    private val alerts: List<*>,
    scale: Float,
    private val metrics: MessagesMetrics,
    private val kind: Int,
) : Callback {
    private val spacing = DeckComponents.itemSpacing(scale)

    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(alerts.size) { index ->
            Card(Modifier.fillMaxWidth().testTag("alert-$index")) {
                val alert = alerts[index]
                if (alert is DeviceAlert) {
                    // A device alert: its title (bold), then what to check.
                    Column(Modifier.padding(spacing.dp), verticalArrangement = Arrangement.spacedBy((spacing / 2).dp)) {
                        Text(alert.title, fontWeight = FontWeight.Bold)
                        Text(alert.detail)
                    }
                } else {
                    Text(alert.toString(), Modifier.padding(spacing.dp))
                }
            }
        }
        return Unit
    }
}

/** The panel's lazy column (ComposeSupport.lazyColumn): the items that [content] adds to the list scope. */
@Composable
fun MessagesLazyColumn(modifier: Modifier, arrangement: Arrangement.Vertical, content: Callback) {
    LazyColumn(modifier, verticalArrangement = arrangement) { content.invoke(this) }
}

/**
 * The announcements (DeckWidgets.announcementList): the "show read" switch and the refresh, the
 * load state, then one card per announcement (open ones first, newest first, as
 * AnnouncementsFetcher sorts them), read ones only while the switch is on; an open one can be
 * marked read. [scale] is the panel's (MessagesMetrics.itemSpacing).
 */
@Composable
fun AnnouncementList(
    notices: List<*>, loadState: AnnouncementLoadState?, error: String?, showRead: Boolean, onToggle: Callback,
    onRefresh: ValueProvider, onRead: Callback, scale: Float, listPadding: Float, modifier: Modifier,
) {
    val spacing = DeckComponents.itemSpacing(scale)
    val shown = notices.filterIsInstance<MoonrakerAnnouncement>().filter { showRead || !it.dismissed }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("显示已读", Modifier.weight(1f))
            Switch(showRead, { onToggle.invoke(it) }, Modifier.testTag("messages-show-read"))
            // The refresh icon: PrinterActionContent kind 21 ("刷新公告").
            IconButton({ onRefresh.invoke() }) { PrinterActionContent(ThemeLocal.tokensLocal.current.colors, 21).invoke(currentComposer, 0) }
        }
        when {
            loadState == AnnouncementLoadState.Error -> Text(error ?: "公告加载失败")
            loadState == AnnouncementLoadState.Loading && shown.isEmpty() -> Text("正在加载公告")
            shown.isEmpty() -> Text("暂无公告")
        }
        LazyColumn(
            Modifier.fillMaxWidth().testTag("messages-announcements"),
            contentPadding = PaddingValues(bottom = listPadding.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(shown.size, { shown[it].entryId }) { index ->
                val entry = shown[index]
                Card(Modifier.fillMaxWidth().testTag("announcement-" + entry.entryId)) {
                    Column(Modifier.padding(spacing.dp), verticalArrangement = Arrangement.spacedBy((spacing / 2).dp)) {
                        Text(entry.title, fontWeight = if (entry.dismissed) FontWeight.Normal else FontWeight.Bold)
                        if (entry.description.isNotEmpty()) Text(entry.description)
                        if (entry.dismissed) {
                            Text("已读")
                        } else {
                            // The label: DiagnosticItemContent 26 (a Button's "标为已读").
                            Button({ onRead.invoke(entry) }) { DiagnosticItemContent(26).invoke(this, currentComposer, 0) }
                        }
                    }
                }
            }
        }
    }
}

/** Sets the toggle's state to the switch's new value (kind 25: the announcements' "show read"). */
class StateToggle(private val state: MutableState<Any?>, private val kind: Int) : Callback {
    override fun invoke(p1: Any?): Any? {
        state.value = p1 as Boolean
        return Unit
    }
}

/** Reloads the announcements in [scope] (kind 11: the list's refresh). */
class ScopeSchemeAction(private val kind: Int, private val scope: CoroutineScope, private val store: DeckColorScheme) : ValueProvider {
    override fun invoke(): Any? {
        scope.launch { store.refresh() }
        return Unit
    }
}

/** Marks the announcement it is given read (kind 9: an announcement card's action). */
class ScopeSchemeCallback(private val kind: Int, private val scope: CoroutineScope, private val store: DeckColorScheme) : Callback {
    override fun invoke(p1: Any?): Any? {
        scope.launch { store.markRead(p1 as MoonrakerAnnouncement) }
        return Unit
    }
}

/**
 * The messages panel's announcement store (the name DeckPanelLambda4 gives it) over the printer
 * session store: it loads the active printer's announcements (AnnouncementsFetcher) into the
 * session state, and marks one read there, which the navigation's Help badge counts.
 */
class DeckColorScheme(private val connection: Connection) {
    suspend fun refresh() = connection.reloadAnnouncements()

    fun markRead(entry: MoonrakerAnnouncement) = connection.markAnnouncementRead(entry.entryId)
}

/** The announcements in the session state: list, load state, error, and a new change revision (the copy's mask bits 7 to 10). */
private fun PrinterSessionState.withAnnouncements(list: List<*>?, load: AnnouncementLoadState?, error: String?, mask: Int): PrinterSessionState =
    PrinterSessionState.copy(this, null, null, null, 0L, 0L, null, null, list, load, error, announcementChangeRevision + 1, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, (mask or 1024).inv(), -1)

/** Loads the active printer's announcements (AnnouncementsFetcher: open ones first, newest first) into the session state. */
suspend fun Connection.reloadAnnouncements() {
    updateState { SettingsCopier(AnnouncementLoadState.Loading, 0).invoke(it) as PrinterSessionState }
    @Suppress("UNCHECKED_CAST")
    val fetch = AnnouncementsFetcher(MoonrakerClient(baseUrl), null) as suspend CoroutineScope.() -> Any?
    val loaded = try {
        Result.success(withContext(Dispatchers.IO, fetch) as List<*>)
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    val list = loaded.getOrNull()
    if (list != null) {
        updateState { it.withAnnouncements(list, AnnouncementLoadState.Ready, null, 128 or 256 or 512) }
    } else {
        val error = loaded.exceptionOrNull()!!.let { "公告加载失败：" + (it.message ?: it.toString()) }
        updateState { it.withAnnouncements(null, AnnouncementLoadState.Error, error, 256 or 512) }
    }
}

/** Marks the announcement [entryId] read in the session state (its dismissed flag), keeping the list's order rule. */
fun Connection.markAnnouncementRead(entryId: String) = updateState { state ->
    val list = state.announcements.map { item ->
        if (item is MoonrakerAnnouncement && item.entryId == entryId && !item.dismissed) {
            MoonrakerAnnouncement(item.entryId, item.url, item.title, item.description, item.priority, item.dateSeconds, true,
                System.currentTimeMillis() / 1000.0, item.dismissWakeSeconds, item.source, item.feed)
        } else item
    }
    state.withAnnouncements(ListUtils.sortedWith(list, FieldComparator(5, Comparator2(17))), null, null, 128)
}
