// The control dashboard's cards (PrinterCard draws one per placed card): temperature, fan, speed and flow, printer status, lighting, webcam and quick launch, each showing its part of the printer snapshot.
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Print control for the status card: sends "print.pause", "print.resume" or "print.cancel" for the current print.
 * The dashboard provides it; without it the status card shows the print without its controls.
 */
val LocalPrintControl = staticCompositionLocalOf<((String) -> Unit)?> { null }

/** Opens the printer's camera page; the dashboard provides it. Without it the webcam card opens nothing. */
val LocalOpenCamera = staticCompositionLocalOf<(() -> Unit)?> { null }

object CardContents {
    /** A heater's or sensor's card: its current temperature and target; tapping opens the target editor, a long press its menu. */
    @JvmStatic
    @Composable
    fun TemperatureControlCard(
        title: String, state: SyncCallback, target: HeaterComponent?, icon: Int, ready: Boolean, hasReading: Boolean,
        accessible: Boolean, size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier,
        openAction: (() -> Any?)?, menuAction: (() -> Any?)?,
    ) {
        // The card body (DashboardCardContent) in the card frame; it shows the target when the card can be opened.
        ControlDashboardCard(size, cardDp, scale, modifier.testTag("card-temperature-${target?.objectName ?: title}"), if (accessible) openAction else null, menuAction,
            DashboardCardContent(accessible, openAction?.let { a -> object : ValueProvider { override fun invoke(): Any? = a() } }, icon, title, null,
                if (state.target > 0) StatusTone.ACCENT else StatusTone.MUTED, ready && hasReading, state, target?.heaterConfig?.maxTemp ?: 0))
    }

    /** A fan's card: its speed in percent; tapping opens the speed editor. */
    @JvmStatic
    @Composable
    fun FanCard(
        title: String, level: Int, fan: FanConfig?, ready: Boolean, listed: Boolean, size: DashboardSize, cardDp: Float,
        scale: Float, modifier: Modifier, fanAction: (() -> Any?)?, menuAction: (() -> Any?)?,
    ) {
        CardFrame(title, modifier.testTag("card-fan-${fan?.objectName ?: title}"), if (listed) fanAction else null, menuAction) {
            Text(if (ready && listed) "$level%" else "--", style = MaterialTheme.typography.headlineSmall)
        }
    }

    /** The speed and flow multipliers; tapping opens their editor. */
    @JvmStatic
    @Composable
    fun SpeedFlowControlCard(
        speedPercent: Int, extrudePercent: Int, ready: Boolean, speedSupported: Boolean, extrudeSupported: Boolean,
        size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier, editAction: (() -> Any?)?,
    ) {
        CardFrame(CardKind.SPEED.label, modifier.testTag("card-speed"), editAction, null) {
            Text("速度 " + if (ready && speedSupported) "$speedPercent%" else "--")
            Text("流量 " + if (ready && extrudeSupported) "$extrudePercent%" else "--")
        }
    }

    /**
     * The printer's status: its state, the toolhead position and homed axes, and the current print with its
     * progress and, where the dashboard provides print control, pause / resume / cancel. Tapping opens the motion panel.
     */
    @JvmStatic
    @Composable
    fun renderStatusCard(
        snapshot: PrinterSnapshot, size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier,
        action: (() -> Any?)?, interactive: Boolean,
    ) {
        // The motion card body (ControlDashboardRenderer kind 1: the header with the homed state, the X/Y/Z cells)
        // in the card frame; under it the printer's state and its print.
        val homed = snapshot.homedAxes.orEmpty().uppercase()
        val label = if (!snapshot.connected) "打印机未连接" else if (homed.isEmpty()) "未归零" else "已归零 $homed"
        val tone = if (!snapshot.connected) StatusTone.MUTED else if ("XYZ".all { it in homed }) StatusTone.ACCENT else StatusTone.WARNING
        val colors = ThemeLocal.tokensLocal.current.colors
        ControlDashboardCard(size, cardDp, scale, modifier.testTag("card-status"), action, null,
            ControlDashboardRenderer(snapshot, action?.let { a -> ValueProvider { a() } }, label, tone, colors), 132f) {
            Text(if (snapshot.connected) (snapshot.state ?: "") else "打印机未连接", modifier = Modifier.testTag("status-state"))
            if (snapshot.connected) PrintJobSection(snapshot.printJob, size, cardDp, scale)
        }
    }

    /**
     * A light's card: the card body (ControlDashboardCardContent: the header with the light's state, its colour
     * and type, and its switch, which works when the light can be switched now, [lightToggle]) in the card frame; tapping opens
     * its panel.
     */
    @JvmStatic
    @Composable
    fun renderLightingCard(
        title: String, light: LightingComponent?, lightingState: LightingState?, hasLights: Boolean, ready: Boolean,
        lightActive: Boolean, locked: Boolean, size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier,
        lightToggle: ((Boolean) -> Any?)?, panelAction: (() -> Any?)?, menuAction: (() -> Any?)?,
    ) {
        val on = lightingState?.isActive() == true
        val status = when {
            !hasLights -> "未配置灯光"
            light == null -> "未绑定"
            !ready || !lightActive -> "离线"
            on -> "已开启"
            else -> "已关闭"
        }
        // The light's own colour shows while it is on; the footer marks it when the light reports colour channels.
        ControlDashboardCard(size, cardDp, scale, modifier.testTag("card-light-${light?.objectName ?: title}"), panelAction, menuAction,
            ControlDashboardCardContent(panelAction?.let { a -> object : ValueProvider { override fun invoke(): Any? = a() } },
                locked || !ready || !lightActive, title, status, if (on) StatusTone.ACCENT else StatusTone.MUTED, on,
                lightingState?.supportsColor() == true, light, on,
                lightToggle?.let { t -> object : Callback { override fun invoke(value: Any?): Any? = t(value as Boolean) } },
                lightingState, ThemeLocal.tokensLocal.current.colors))
    }

    /** The device status card (PrinterCard's kind 12): the printer's photo, when one is stored, and its name; tapping opens the camera page. */
    @JvmStatic
    @Composable
    fun renderWebcamCard(snapshot: PrinterSnapshot, size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier, heroImage: PrinterKey?) {
        CardFrame(CardKind.DEVICE_STATUS.label, modifier.testTag("card-camera"), LocalOpenCamera.current, null) {
            PrinterHeroImage(heroImage, ApiMapper(4), Modifier.fillMaxWidth().height(96.dp))
            Text(snapshot.printerName ?: "", style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * The console card (PrinterCard's kind 13, the dashboard's CardKind.CONSOLE): the card body (ControlDashboardRenderer
     * kind 0 over ScreenContent2 kind 0: the header with the number of console entries, then the newest lines that fit in the card)
     * in the card frame, over the session's console [messages] (the commands sent and the printer's responses, the newest last);
     * tapping opens the console.
     */
    @JvmStatic
    @Composable
    fun QuickLaunch(messages: List<*>, size: DashboardSize, cardDp: Float, scale: Float, modifier: Modifier, action: (() -> Any?)?) {
        val tokens = ThemeLocal.tokensLocal.current
        // The lines as the console screen shows them (GcodeResponses.lineOf), newest first: the body shows the first that fit.
        val lines = remember(messages) { ArrayList(messages.asReversed().map { GcodeResponses.lineOf(it) }) }
        // The body's console box shares what its header leaves, so it gets a bounded height (three lines on a card of full size).
        ControlDashboardCard(size, cardDp, scale, modifier.testTag("card-macros"), action, null,
            ControlDashboardRenderer(size, lines, action?.let { a -> ValueProvider { a() } }, tokens, tokens.colors, 0), 162f) {}
    }

    /** A macro's name: a string as it is, otherwise the macro's own name field. */
    @JvmStatic
    fun macroName(macro: Any?): String = when (macro) {
        is String -> macro
        null -> ""
        else -> runCatching { macro.javaClass.getField("name").get(macro) as? String }.getOrNull() ?: macro.toString()
    }

    /** The toolhead position as "X 10.0  Y 20.0  Z 5.0" with the homed axes. */
    @JvmStatic
    fun positionText(snapshot: PrinterSnapshot): String {
        val position = snapshot.position.orEmpty()
        val axes = listOf("X", "Y", "Z").mapIndexedNotNull { i, axis ->
            (position.getOrNull(i) as? Number)?.let { "$axis ${"%.1f".format(it.toDouble())}" }
        }
        val homed = snapshot.homedAxes.orEmpty().uppercase()
        return axes.joinToString("  ") + "  " + (if (homed.isEmpty()) "未归零" else "已归零 $homed")
    }

    /**
     * The current print: the job summary (PrintJobSummary: the job's name, its progress and time left beside
     * the thumbnail, the progress bar and the used / total time) in a box of its own height, sized by the card's layout
     * (CardLayouts.computeLayout for the box it is given), then pause / resume / cancel where the dashboard provides print control;
     * the cancel is sent once the stop-printing confirmation (StopPrintDialog) is confirmed.
     * The status card is the compact form of the summary, which has the card to itself (a wide card is the motion dashboard).
     */
    @Composable
    private fun PrintJobSection(job: MotionPhotoInfo?, size: DashboardSize, cardDp: Float, scale: Float) {
        if (job == null || !job.active) {
            Text("空闲", style = MaterialTheme.typography.bodySmall)
            return
        }
        val tokens = ThemeLocal.tokensLocal.current
        val dark = ThemeLocal.flagLocal.current
        val amount = job.progress?.coerceIn(0.0, 1.0)
        BoxWithConstraints(Modifier.fillMaxWidth().height(220.dp).testTag("status-progress")) {
            val layout = CardLayouts.computeLayout(size, maxWidth.value, maxHeight.value, cardDp, scale, dark)
            val summary = remember(tokens, job, layout, amount, scale) { PrintJobSummary(true, scale, tokens, job, tokens.colors, layout, amount) }
            summary.invoke(this, currentComposer, 6)
        }
        val control = LocalPrintControl.current ?: return
        // The cancel asks first: the stop-printing confirmation (StopPrintDialog), whose 停止 sends it.
        var confirmStop by remember { mutableStateOf(false) }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (job.paused) {
                OutlinedButton(onClick = { control("print.resume") }) { Text("继续") }
            } else {
                OutlinedButton(onClick = { control("print.pause") }) { Text("暂停") }
            }
            OutlinedButton(onClick = { confirmStop = true }) { Text("取消打印") }
        }
        if (confirmStop) {
            StopPrintDialog(job.name, { confirmStop = false }) { confirmStop = false; control("print.cancel") }
        }
    }

    /** A card: its title (with the menu when the card offers one) over its content; a card with an action opens it on a tap. */
    @Composable
    private fun CardFrame(title: String, modifier: Modifier, action: (() -> Any?)?, menuAction: (() -> Any?)?, content: @Composable () -> Unit) {
        Card(modifier = if (action != null) modifier.clickable { action() } else modifier) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                    if (menuAction != null) TextButton(onClick = { menuAction() }) { Text("⋯") }
                }
                content()
            }
        }
    }
}
