// The camera route's panel (ImageUtils.cameraPanel) and the pieces CameraPanel lays out: the layout sizes, the camera card, the preview and the PTZ, preset, imaging and focus controls.
package app.core

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The device facts the camera panel lays out by: whether the screen is in portrait. */
class DeviceLayoutInfo(@JvmField val isPortrait: Boolean)

/** The device facts of the screen the panel shows on (provided by the camera route's panel). */
val LocalDeviceInfo = compositionLocalOf { DeviceLayoutInfo(true) }

/** Whether the enclosing layout is the compact one (small paddings). */
val LocalCompactLayout = compositionLocalOf { false }

/** The camera panel's sizes for the space it has. */
class CameraLayoutDimens(
    val horizontalPadding: Dp,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val cardPadding: Dp,
    val contentSpacing: Dp,
    val spacing: Dp,
    val cornerRadius: Dp,
)

/** Compact layouts and screens narrower than 600dp get the smaller paddings. */
fun computeLayoutDimens(maxHeight: Dp, maxWidth: Dp, compact: Boolean, info: DeviceLayoutInfo): CameraLayoutDimens {
    val small = compact || maxWidth < 600.dp || (!info.isPortrait && maxHeight < 480.dp)
    return if (small) {
        CameraLayoutDimens(12.dp, 8.dp, 12.dp, 12.dp, 8.dp, 8.dp, 12.dp)
    } else {
        CameraLayoutDimens(24.dp, 16.dp, 24.dp, 16.dp, 12.dp, 16.dp, 16.dp)
    }
}

private fun color(packed: Long) = Color(packed.toULong())

/** A rounded card surface in the theme's surface colour. */
@Composable
fun Modifier.surfaceCard(cornerRadius: Dp): Modifier {
    val colors = ThemeLocal.tokens.current.colors
    return this.clip(RoundedCornerShape(cornerRadius)).background(color(colors.surface))
}

/** A card with a title line (title and subtitle; tapping it runs [onClick]) above its content. */
@Composable
fun SectionCard(
    title: String,
    subtitle: String,
    contentPadding: Dp,
    onClick: () -> Unit,
    modifier: Modifier,
    contentSpacing: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = ThemeLocal.tokens.current.colors
    Column(
        modifier = modifier.surfaceCard(16.dp).padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(contentSpacing),
    ) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, color = color(colors.textPrimary))
            Text(text = subtitle, color = color(colors.textSecondary))
        }
        content()
    }
}

/**
 * The camera card's body: the bar of cameras to pick from (shown when [showBar] or while the list
 * is opened through the card's title), the default-camera action for the selected one, and the
 * controller's error.
 */
@Composable
fun CameraSectionContent(
    config: CameraControlState,
    cardPadding: Dp,
    owner: ControlSession?,
    cameraHost: ControlTarget?,
    cameraSettings: MutableState<Boolean>,
    showHeader: Boolean,
    showBar: Boolean,
    cameras: List<PrinterWebcam>,
    cameraNames: List<String>,
    selectedCamera: PrinterWebcam?,
    title: String,
    onSelect: (Any?) -> Unit,
    onRefresh: (Any?) -> Unit,
) {
    val colors = ThemeLocal.tokens.current.colors
    if (showBar || cameraSettings.value) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            cameras.forEachIndexed { index, camera ->
                FilterChip(
                    selected = camera.uid == selectedCamera?.uid,
                    onClick = { onSelect(camera.uid) },
                    label = { Text(cameraNames[index]) },
                )
            }
        }
    }
    if (selectedCamera != null) {
        TextButton(onClick = { onRefresh(selectedCamera.uid) }) { Text("设为默认摄像头") }
    }
    config.error?.let { Text(text = it, color = color(colors.danger)) }
}

/** The selected camera's live picture (the camera player), or nothing when none is selected. */
@Composable
@JvmName("CameraPreview") // unmangled for MultiContentRenderer's restart (kind 1)
fun CameraPreview(selectedCamera: PrinterWebcam?, cornerRadius: Dp, modifier: Modifier) {
    if (selectedCamera == null) return
    PlayerScreenKt.StreamPlayer(selectedCamera, modifier, cornerRadius.value, null, false, null, true, null, UiComposer.of(androidx.compose.runtime.currentComposer), 0, 0)
}

/**
 * The ONVIF controls of the bound camera: PTZ steps (pan/tilt, zoom) and stop, reading the camera
 * again, its presets, its imaging settings and its manual focus. Each goes through the session's controller.
 */
@Composable
fun CameraControlPanel(config: CameraControlState, owner: ControlSession?, showHeader: Boolean, modifier: Modifier) {
    val colors = ThemeLocal.tokens.current.colors
    val controller = owner?.controller ?: return
    Column(modifier = modifier.padding(12.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (showHeader) Text(text = "云台控制", color = color(colors.textPrimary))
        if (config.loading) Text(text = "正在读取摄像头…", color = color(colors.textMuted))
        val ptz = config.capabilities?.ptz
        if (ptz != null) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                if (ptz.panTilt != null) {
                    PtzButton("左", controller, RequestInfo(-1, 0, 0))
                    PtzButton("右", controller, RequestInfo(1, 0, 0))
                    PtzButton("上", controller, RequestInfo(0, 1, 0))
                    PtzButton("下", controller, RequestInfo(0, -1, 0))
                }
                if (ptz.zoom != null) {
                    PtzButton("放大", controller, RequestInfo(0, 0, 1))
                    PtzButton("缩小", controller, RequestInfo(0, 0, -1))
                }
                TextButton(onClick = { StateAction(owner, config, 0).invoke() }) { Text("停止") }
            }
        }
        TextButton(onClick = { StateAction(owner, config, 3).invoke() }) { Text("重新读取") }
        if (ptz != null) PresetList(owner, config)
        config.capabilities?.imaging?.let { imaging -> ImagingSettings(imaging, owner, config) }
        if (config.capabilities?.imaging?.absoluteFocus != null) ManualFocus(owner, config)
    }
}

/** The camera's PTZ presets: a tap on one moves the camera there (TaskRunner2 kind 7); 删除预置位 removes it from the camera. */
@Composable
private fun PresetList(owner: ControlSession, config: CameraControlState) {
    config.presets.filterIsInstance<PtzPreset>().forEach { preset ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { TaskRunner2(owner, preset, config, 7).invoke() }, Modifier.testTag("camera-preset-" + preset.token)) {
                Text(preset.name.ifBlank { preset.token })
            }
            TextButton(onClick = {
                val target = config.target
                if (target != null && (owner.holder.state.value as CameraControlState).target == target) {
                    CameraController.startMove(owner.controller, PresetCommandCoroutine(owner.controller, preset.token, null, 2), 1)
                }
            }, Modifier.testTag("camera-preset-remove-" + preset.token)) { ConfigFieldContent.DELETE_PRESET.invoke(currentComposer, 6) }
        }
    }
}

/** The focus position typed in (手动对焦位置), moved to with 对焦 (FocusMove); a position the camera can't take shows its message. */
@Composable
private fun ManualFocus(owner: ControlSession, config: CameraControlState) {
    var position by remember { mutableStateOf("") }
    OutlinedTextField(position, { position = it }, Modifier.fillMaxWidth().testTag("camera-focus-position"), singleLine = true,
        label = { ConfigFieldContent.MANUAL_FOCUS_POSITION.invoke(currentComposer, 6) })
    val value = position.trim().toDoubleOrNull()
    TextButton(onClick = {
        val target = config.target
        if (value != null && target != null && (owner.holder.state.value as CameraControlState).target == target) {
            CameraController.startMove(owner.controller, FocusMove(owner.controller, value), 2)
        }
    }, enabled = value != null) { Text("\u5bf9\u7126") }
}

@Composable
private fun PtzButton(label: String, controller: CameraController, request: RequestInfo) {
    TextButton(onClick = { controller.startRequest(request, false) }) { Text(label) }
}

/** One slider per ranged imaging setting and one chip per option of the others; a change is applied when let go. */
@Composable
private fun ImagingSettings(imaging: OnvifImagingState, owner: ControlSession, config: CameraControlState) {
    val colors = ThemeLocal.tokens.current.colors
    val values = LinkedHashMap(imaging.values)
    // Settings that hang on a mode (a manual exposure's gain) show only while the camera is in that mode.
    imaging.specs.filter { PtzOptions.isSettingApplicable(it, values) }.forEach { spec ->
        val current = imaging.values[spec.path]
        Text(text = spec.label, color = color(colors.textSecondary))
        val range = spec.range
        if (range != null) {
            var value by remember(spec.path, current) { mutableStateOf(current?.toFloatOrNull() ?: range.min.toFloat()) }
            Slider(
                value = value,
                onValueChange = { value = it },
                valueRange = range.min.toFloat()..range.max.toFloat(),
                onValueChangeFinished = { applyImaging(owner, config, spec.path, PtzOptions.formatDouble(value.toDouble())) },
            )
        } else {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                spec.options.forEach { option ->
                    FilterChip(selected = option == current, onClick = { applyImaging(owner, config, spec.path, option) }, label = { Text(option) })
                }
            }
        }
    }
}

/** Applies one imaging setting through the controller, while the panel's target is still the bound one. */
private fun applyImaging(owner: ControlSession, config: CameraControlState, path: String, value: String) {
    val target = config.target ?: return
    if ((owner.holder.state.value as CameraControlState).target != target) return
    val updates = linkedMapOf(path to value)
    CameraController.startMove(owner.controller, PresetCommandCoroutine(owner.controller, updates, null, 0), 1)
}

/**
 * The camera route's panel (ImageUtils.cameraPanel): the route's cameras with [webcam] selected,
 * the camera control [session] bound to the selected camera of [context], laid out by CameraPanel.
 */
@Composable
fun CameraRoutePanel(
    webcam: PrinterWebcam?,
    cameras: List<*>,
    webcamName: String?,
    onSelect: Callback,
    onDispatch: Callback,
    onBack: Function0<*>,
    session: Any?,
    context: CameraOperationContext,
    active: Boolean,
) {
    val owner = session as? ControlSession
    val list = remember(cameras) { ArrayList(cameras.filterIsInstance<PrinterWebcam>()) }
    val target = if (webcam?.credentialRevision != null && webcam.origin == PrinterType.APP) ControlTarget(context, webcam.uid, webcam.credentialRevision) else null
    val state = owner?.holder?.state?.collectAsState()
    val config = (state?.value as? CameraControlState) ?: CameraControlState(target, false, 0)
    val listOpen = remember { mutableStateOf(false) }
    val portrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
    CompositionLocalProvider(LocalDeviceInfo provides DeviceLayoutInfo(portrait)) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            CameraPanel(
                owner,
                target,
                list,
                webcam,
                ThemeLocal.tokens.current.colors,
                config,
                active,
                webcam?.origin == PrinterType.APP,
                { listOpen.value = !listOpen.value },
                listOpen,
                webcamName ?: "",
                { onSelect.invoke(it) },
                { onDispatch.invoke(it) },
            ).Content(this)
        }
    }
}
