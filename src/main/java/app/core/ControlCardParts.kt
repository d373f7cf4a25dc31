// The control dashboard's card chrome and sheet bodies (the temperature overview card's container ComposeKit.card, the macro card's body, the add-card sheet's choices, the lighting card's footer), plainly in material3.
@file:JvmName("ControlCardParts")
package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.semantics

/**
 * A card container (ComposeKit.card, the temperature overview card's): a card in [modifier] drawing [content] in a
 * column; a tap runs [onClick] and a long press [onLongClick] (labelled [actionLabel]), each when given.
 */
@Composable
fun cardContainer(size: DashboardSize?, cellWidth: Float, cellHeight: Float, modifier: Modifier, onClick: ClearCallback?,
                  onLongClick: ClearCallback?, actionLabel: String?, content: ComposableContent) {
    cardBox(modifier, onClick?.let { c -> { c.invoke(); Unit } }, onLongClick?.let { c -> { c.invoke(); Unit } }, actionLabel) {
        content.invokeScoped(this, currentComposer, 6)
    }
}

/** A card in [modifier] with its content in a column: a tap runs [onClick], a long press [onLongClick] (labelled [label]). */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun cardBox(modifier: Modifier, onClick: (() -> Unit)?, onLongClick: (() -> Unit)?, label: String?, content: @Composable ColumnScope.() -> Unit) {
    val clickable = if (onClick != null || onLongClick != null) {
        modifier.combinedClickable(onClickLabel = label, onLongClick = onLongClick, onClick = { onClick?.invoke() })
    } else modifier
    Card(modifier = clickable) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp), content = content)
    }
}

/** The macro card's body (MacroEditorContent), in a column in the card frame: its title, its command or description and, when it runs, what a tap does. */
@Composable
fun macroEditorBody(title: String, description: String?, enabled: Boolean, hasParameters: Boolean, command: String?) = Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Text(title, style = MaterialTheme.typography.titleSmall)
    if (!command.isNullOrEmpty()) Text(command, style = MaterialTheme.typography.bodySmall)
    if (!description.isNullOrEmpty()) Text(description, style = MaterialTheme.typography.bodySmall)
    if (enabled) Text(if (hasParameters) "输入宏参数" else "执行宏", style = MaterialTheme.typography.labelSmall)
}

/**
 * DeckComponents.deckCardSurface's composed modifier: the card's rounded surface ([surface], else the
 * theme's surface) with its border ([border], else the theme's), clickable with [onClick] (labelled
 * [label]) when given; its corner is the radius in dp that the caller hands in as deckCardSurface's
 * scale ([cornerRadius]: the deck metrics' cornerRadius, 6 or 12 in the callers).
 */
class CardSurfaceFactory(
    private val surface: Long, private val border: Long, private val cornerRadius: Float, private val onClick: ValueProvider?,
    private val label: String?, private val level: CardLevel?,
) : Function3<Modifier, androidx.compose.runtime.Composer, Int, Modifier> {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int): Modifier {
        val colors = composer.consume(ThemeLocal.tokensLocal).colors
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp)
        val fill = if (surface == ColorValue.UNSPECIFIED) colors.surface else surface
        val line = if (border == ColorValue.UNSPECIFIED) colors.border else border
        val drawn = modifier.clip(shape)
            .background(androidx.compose.ui.graphics.Color(fill.toULong()), shape)
            .border(1.dp, androidx.compose.ui.graphics.Color(line.toULong()), shape)
        return if (onClick != null) drawn.clickable(onClickLabel = label) { onClick.invoke() } else drawn
    }
}

/**
 * The camera card (CommonUtilsKt.DrawCameraStatus): ControlDashboardCard2 in the card frame, the webcam's name over its state
 * and, while it can be opened ([openAction]) and the layout isn't being edited ([locked]), its live picture; a tap opens it.
 */
@Composable
fun cameraStatusCard(webcam: PrinterWebcam?, connected: Boolean, remoteAgent: Boolean, locked: Boolean, size: DashboardSize, cardDp: Float,
                     scale: Float, modifier: Modifier, openAction: AR?) {
    val tokens = ThemeLocal.tokensLocal.current
    val status = when {
        webcam == null -> "未选择摄像头"
        !webcam.enabled -> "已停用"
        openAction == null -> if (remoteAgent) "远程连接下不可用" else if (!connected) "打印机未连接" else "不可用"
        else -> "实时画面"
    }
    val body = ControlDashboardCard2(webcam, status, if (openAction != null) StatusTone.ACCENT else StatusTone.MUTED, openAction,
        openAction != null, locked, webcam?.enabled == true, tokens, tokens.colors, RoundedCornerShape(tokens.shapes.cornerRadius.dp))
    ControlDashboardCard(size, cardDp, scale, modifier.testTag("card-webcam-${webcam?.uid ?: ""}"), openAction?.let { a -> { a.invoke() } }, null, body)
}

/**
 * The compact temperature overview's body (TemperatureOverviewLambda), in a column in the card frame: the first shown item ([first], nozzles before
 * others) large with its reading ([firstState]) and status, then the other shown items one a line ("label  210° →215°");
 * with no item, the no-sensor hint.
 */
@Composable
fun temperatureOverviewBody(online: Boolean, items: List<*>, groups: GroupedItems, firstState: SyncCallback?, first: SyncRequest?) = Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
    if (first == null) {
        TemperatureOverviewKt.renderNoSensorHint(0, UiComposer.of(currentComposer), online)
        return@Column
    }
    Text(first.label, style = MaterialTheme.typography.labelMedium)
    Text(if (firstState == null) "--°C" else "${firstState.temperature}°C", style = MaterialTheme.typography.headlineSmall)
    Text(TemperatureOverviewKt.describeStatus(first, online), style = MaterialTheme.typography.bodySmall)
    for (item in groups.nozzles + groups.others) {
        if (item === first) continue
        val state = item.state
        val target = if (state != null && item.targetAvailable && state.target > 0) " →${state.target}°" else ""
        Text("${item.label}  ${state?.temperature?.let { "$it°" } ?: "--"}$target", style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The control page's primary header (DeckComponents.DeckSection, the "DeckPrimaryHeader"): [title] over [subtitle] and the
 * printer's connection state ([snapshot], through the remote agent when [remoteAgent], else local), with the header's actions ([actions],
 * a row) at its end; [gap] apart, [topPadding] and [bottomPadding] around it.
 */
@Composable
fun deckSection(title: String, subtitle: String, snapshot: PrinterSnapshot, gap: Float, modifier: Modifier, remoteAgent: Boolean,
                topPadding: Float, bottomPadding: Float, actions: ComposableContent) {
    androidx.compose.foundation.layout.Row(modifier.padding(top = topPadding.dp, bottom = bottomPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(gap.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
            // Connected is Klipper ready; with Moonraker reachable and Klipper not ready, Klipper's state (printerStatusTitle).
            Text(when {
                snapshot.connected -> if (remoteAgent) "已连接 · 远程" else "已连接 · 本地"
                snapshot.moonrakerConnected -> DeckComponents.printerStatusTitle(snapshot)
                else -> "打印机未连接"
            }, style = MaterialTheme.typography.labelSmall)
        }
        actions.invokeScoped(this, currentComposer, 6)
    }
}

/**
 * The compact window's page header (ComposeComponents.compactHeader): a back button ([onBack], a close mark when [close], labelled
 * [backLabel] or 返回) before [title] over [subtitle], and the header's [actions] (a row) at its end when given.
 */
@Composable
fun compactHeaderBar(title: String, onBack: ClearCallback, actions: ComposableContent?, subtitle: String?, close: Boolean, backLabel: String?) {
    androidx.compose.foundation.layout.Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        TextButton(onClick = { onBack.invoke() },
            modifier = Modifier.semantics { contentDescription = backLabel ?: "返回" }) {
            Text(if (close) "×" else "←")
        }
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        actions?.invokeScoped(this, currentComposer, 6)
    }
}

/**
 * The add-card sheet's choices (AddSectionContent): the card [kinds] not yet on the dashboard, then the free [webcams], temperature
 * [sensors], [fans] and [lights]. A tap hands the kind and the object's name (none for a plain kind) to [onSelect]; the custom
 * macro kind goes to [onAddOther] (the macro editor) instead.
 */
@Composable
fun addSectionBody(kinds: List<*>, webcams: List<*>, sensors: List<*>, fans: List<*>, lights: List<*>, colors: ThemeColors,
                   onAddOther: ClearCallback, onSelect: PairCallback) {
    val secondary = androidx.compose.ui.graphics.Color(colors.textSecondary.toULong())
    @Composable
    fun choice(label: String, tag: String, onClick: () -> Unit) {
        Text(label, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp).testTag(tag))
    }
    @Composable
    fun group(title: String, items: List<*>, kind: CardKind, name: (Any?) -> String, objectName: (Any?) -> String?) {
        if (items.isEmpty()) return
        Text(title, color = secondary, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(top = 8.dp))
        for (item in items) choice(name(item), "add-card-${kind.name.lowercase()}-${objectName(item)}") { onSelect.invoke(kind, objectName(item)) }
    }
    // The section sits in the control page's own vertical scroll (DashboardContent2), so it does not scroll by itself.
    Column(Modifier.padding(horizontal = 16.dp)) {
        for (kind in kinds.filterIsInstance<CardKind>()) {
            choice(kind.label, "add-card-${kind.name.lowercase()}") {
                if (kind == CardKind.CUSTOM_MACRO) onAddOther.invoke() else onSelect.invoke(kind, null)
            }
        }
        group("摄像头", webcams, CardKind.CAMERA, { (it as PrinterWebcam).name ?: it.uid }, { (it as PrinterWebcam).uid })
        group("温度传感器", sensors, CardKind.EXTRA_TEMPERATURE, { (it as HeaterComponent).name }, { (it as HeaterComponent).objectName })
        group("风扇", fans, CardKind.FAN, { (it as FanConfig).objectName }, { (it as FanConfig).objectName })
        group("灯光", lights, CardKind.LIGHTING, { (it as LightingComponent).objectName }, { (it as LightingComponent).objectName })
    }
}

/**
 * The lighting card's footer (ControlDashboardCardContent): the light's switch, on when [enabled], handing the state it is
 * switched to to [onToggle]; it can't be switched while [disabled] or without [onToggle]. [subtitle] (the card's status) is
 * the switch's state text; a light shown in its own colour ([showColor]) is marked 彩色.
 */
@Composable
fun footer(enabled: Boolean, showColor: Boolean, disabled: Boolean, subtitle: String?, onToggle: Callback?) {
    val colors = ThemeLocal.tokensLocal.current.colors
    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        if (showColor) {
            Text("彩色", color = androidx.compose.ui.graphics.Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.labelSmall)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
        androidx.compose.material3.Switch(checked = enabled, onCheckedChange = onToggle?.let { t -> { on: Boolean -> t.invoke(on); Unit } },
            enabled = !disabled && onToggle != null,
            modifier = Modifier.semantics {
                contentDescription = "灯光开关"
                if (subtitle != null) stateDescription = subtitle
            })
    }
}
