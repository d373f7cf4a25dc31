// The control dashboard cards' shared pieces that the card bodies call (DashboardCardContent, ControlDashboardCard2):
// the card frame, the card header, a temperature value with its label and the temperature bar; plainly in
// material3, sized from the card's ControlCardLayout and coloured from the theme.
@file:JvmName("DashboardUi")
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

/** A packed TextUnit (the layout's text sizes) as its TextUnit. */
private fun textUnit(packed: Long): TextUnit {
    val type = packed and 0xFF00000000L
    return if (type == 0L) TextUnit.Unspecified else TextUnit(Float.fromBits(packed.toInt()), TextUnitType(type))
}

private fun color(packed: Long) = Color(packed.toULong())

/**
 * The control dashboard's card frame: a card in [modifier] (a tap runs [onClick], a long press [onLongClick], each when given)
 * whose [content] draws with the card's layout for its [size] in the space it is given (BoxWithConstraintsContent2, which
 * hands [cardDp] and [scale] to CardLayouts.computeLayout).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ControlDashboardCard(size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier, onClick: (() -> Any?)?,
                         onLongClick: (() -> Any?)?, content: SettingsContent) {
    val clickable = if (onClick != null || onLongClick != null) {
        modifier.combinedClickable(onLongClick = onLongClick?.let { c -> { c(); Unit } }, onClick = { onClick?.invoke() })
    } else modifier
    Card(modifier = clickable) {
        val body = remember(size, cardDp, scale, content) { BoxWithConstraintsContent2(size, cardDp, scale, ComposableContent2(content, true, 0)) }
        BoxWithConstraints(Modifier.fillMaxWidth()) { body.invoke(this, currentComposer, 6) }
    }
}

/**
 * A card's header: the drawable [iconRes] (none for 0), then [title] over [subtitle] in the colour of [tone]; a card that opens something
 * on a tap ([clickable]) shows an arrow at the end.
 */
@Composable
fun CardHeader(iconRes: Int, title: String, subtitle: String?, tone: StatusTone, layout: ControlCardLayout,
               modifier: Modifier = Modifier, clickable: Boolean = false) {
    val colors = ThemeLocal.tokensLocal.current.colors
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != 0) {
            Box(Modifier.size(layout.iconContainerSize.dp), contentAlignment = Alignment.Center) {
                Image(painterResource(iconRes), null, Modifier.size(layout.iconSize.dp))
            }
            Spacer(Modifier.width(layout.gap.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(title, color = color(colors.textPrimary), fontSize = textUnit(layout.titleSize),
                lineHeight = textUnit(layout.titleLineHeight), maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = color(colors.statusColor(tone)), fontSize = textUnit(layout.supportingSize),
                    lineHeight = textUnit(layout.supportingLineHeight), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        if (clickable) Text("›", color = color(colors.textSecondary), fontSize = textUnit(layout.titleSize))
    }
}

/** A temperature [value] over its [label]; the value is muted when not [active]. */
@Composable
fun TemperatureValue(value: String, label: String, active: Boolean, layout: ControlCardLayout, modifier: Modifier = Modifier,
                     alignment: Alignment.Horizontal = Alignment.Start) {
    val colors = ThemeLocal.tokensLocal.current.colors
    Column(modifier, horizontalAlignment = alignment) {
        Text(value, color = color(if (active) colors.textPrimary else colors.textMuted), fontSize = textUnit(layout.valueSize),
            lineHeight = textUnit(layout.valueLineHeight), maxLines = 1)
        Text(label, color = color(colors.textSecondary), fontSize = textUnit(layout.supportingSize),
            lineHeight = textUnit(layout.supportingLineHeight), maxLines = 1)
    }
}

/** The temperature bar: [progress] of the range in the colour of [tone], with a mark at [target] when given. */
@Composable
fun TemperatureBar(progress: Float, tone: StatusTone, modifier: Modifier = Modifier, target: Float?) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val barColor = color(colors.statusColor(tone))
    Box(modifier, contentAlignment = Alignment.CenterStart) {
        LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth(), color = barColor,
            trackColor = color(colors.border))
        if (target != null) {
            Box(Modifier.fillMaxWidth(target.coerceIn(0f, 1f)), contentAlignment = Alignment.CenterEnd) {
                Box(Modifier.size(2.dp, 8.dp).background(color(colors.textPrimary)))
            }
        }
    }
}

/** A card's status in a muted chip filling [modifier] (the bed mesh card's body while it is edited or shows no mesh): [text] centred. */
@Composable
fun StatusChip(text: String, layout: ControlCardLayout, modifier: Modifier) {
    val colors = ThemeLocal.tokensLocal.current.colors
    Box(modifier.background(color(colors.surfaceVariant), androidx.compose.foundation.shape.RoundedCornerShape(layout.gap.dp)),
        contentAlignment = Alignment.Center) {
        Text(text, color = color(colors.textSecondary), fontSize = textUnit(layout.supportingSize),
            lineHeight = textUnit(layout.supportingLineHeight), textAlign = androidx.compose.ui.text.style.TextAlign.Center, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** A line of a card's summary row: [text] in the layout's supporting size, the layout's gap before the next. */
@Composable
fun CardSubtitle(text: String, layout: ControlCardLayout) {
    val colors = ThemeLocal.tokensLocal.current.colors
    Text(text, color = color(colors.textSecondary), fontSize = textUnit(layout.supportingSize),
        lineHeight = textUnit(layout.supportingLineHeight), maxLines = 1)
    Spacer(Modifier.width(layout.gap.dp))
}

/**
 * The card frame of [ControlDashboardCard] with [footer] under its body: the parts of a card that its body
 * doesn't draw. The body gets [bodyHeight] dp (its cells share what its header leaves, so it needs a bounded height).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ControlDashboardCard(size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier, onClick: (() -> Any?)?,
                         onLongClick: (() -> Any?)?, content: SettingsContent, bodyHeight: Float, footer: @Composable () -> Unit) {
    val clickable = if (onClick != null || onLongClick != null) {
        modifier.combinedClickable(onLongClick = onLongClick?.let { c -> { c(); Unit } }, onClick = { onClick?.invoke() })
    } else modifier
    Card(modifier = clickable) {
        val body = remember(size, cardDp, scale, content) { BoxWithConstraintsContent2(size, cardDp, scale, ComposableContent2(content, true, 0)) }
        BoxWithConstraints(Modifier.fillMaxWidth().height(bodyHeight.dp)) { body.invoke(this, currentComposer, 6) }
        Column(Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 12.dp)) { footer() }
    }
}

/**
 * A line of the console card (DeckWidgets.consoleRow, ScreenContent2 kind 0) filling [modifier], which gives it the layout's
 * terminal row height: [line] as the console screen shows it (GcodeResponses.lineOf), on one line in a monospace font, a command
 * sent from the app ("> ") in the accent colour and an error the printer reported ("!! ") in the danger colour. A [wide] row uses the
 * layout's supporting size; a narrow one caps it at 10 sp.
 */
@Composable
fun ConsoleRow(line: String, layout: ControlCardLayout, wide: Boolean, modifier: Modifier) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val tone = when {
        line.startsWith("> ") -> colors.accent
        line.startsWith("!! ") -> colors.danger
        else -> colors.textSecondary
    }
    val size = textUnit(layout.supportingSize)
    val fontSize = if (wide || !size.isSp || size.value <= 10f) size else TextUnit(10f, TextUnitType.Sp)
    Box(modifier, contentAlignment = Alignment.CenterStart) {
        Text(line, color = color(tone), fontSize = fontSize, fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
            maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The card frame under the name the card composables call it by (CardContainer.container: the macro card
 * `ControlCardUi.MacroEditor`, the compact temperature overview and, in edit mode, a card's face `ControlCardUi.CardHeader`):
 * [ControlDashboardCard] whose tap is labelled [actionLabel]; [content] is the body's composable lambda, handed the frame's
 * box scope and the card's layout (BoxWithConstraintsContent2).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ControlDashboardCard(size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier, onClick: ClearCallback?,
                         onLongClick: ClearCallback?, actionLabel: String?, content: ComposableContent2) {
    val clickable = if (onClick != null || onLongClick != null) {
        modifier.combinedClickable(onClickLabel = actionLabel, onLongClick = onLongClick?.let { c -> { c.invoke(); Unit } },
            onClick = { onClick?.invoke() })
    } else modifier
    Card(modifier = clickable) {
        val body = remember(size, cardDp, scale, content) { BoxWithConstraintsContent2(size, cardDp, scale, content) }
        BoxWithConstraints(Modifier.fillMaxWidth()) { body.invoke(this, currentComposer, 6) }
    }
}
