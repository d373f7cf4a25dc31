/*
 * Renders a camera panel sized from its BoxWithConstraints scope: it derives layout dimensions
 * from the available height and width plus the compact and device locals, and rebinds the camera
 * host whenever the owner, host, size or device info changes. Camera names are trimmed, given
 * fallbacks and made distinct, and the selected camera's label becomes the subtitle of a clickable
 * section card that holds the camera list. Below the card, a preview fills the remaining height.
 * When the config is linked, a control panel sits beside the preview on wide layouts or under it
 * on compact ones. When it is not linked, an ONVIF hint may appear instead.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CameraPanel(
    val owner: ControlSession?,
    val cameraHost: ControlTarget?,
    val cameras: ArrayList<PrinterWebcam>,
    val selectedCamera: PrinterWebcam?,
    val state: ThemeColors,
    val config: CameraControlState,
    val showHeader: Boolean,
    val allowOnvif: Boolean,
    val cameraList: () -> Unit,
    val cameraSettings: MutableState<Boolean>,
    val title: String,
    val onSelect: (Any?) -> Unit,
    val onRefresh: (Any?) -> Unit
) {
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        val maxHeight = scope.maxHeight
        val maxWidth = scope.maxWidth
        val dims = computeLayoutDimens(maxHeight, maxWidth, LocalCompactLayout.current, LocalDeviceInfo.current)
        // The effect restarts when any key changes, such as on rotation or a resize, so
        // bindCameraHost runs again with the current owner and host.
        DisposableEffect(owner, cameraHost, maxWidth, maxHeight, LocalDeviceInfo.current) {
            bindCameraHost(owner, cameraHost)
        }

        // Keyed on the list, so changing the same ArrayList in place does not trigger a recompute.
        val cameraNames = remember(cameras) {
            // Blank names fall back to a one-based positional label, so the camera at index 2
            // becomes "Camera 3".
            val names = cameras.mapIndexed { index, camera ->
                camera.name.trim().ifBlank { "Camera ${index + 1}" }
            }
            // Names that occur more than once get an "(n/total)" suffix
            val counts = names.groupingBy { it }.eachCount()
            // Keeps a running occurrence count per name. Example: [A, B, A] has counts A=2 and
            // B=1, which gives "A (1/2)", "B", "A (2/2)".
            val seen = LinkedHashMap<String, Int>()
            names.map { name ->
                val occurrence = seen.getOrDefault(name, 0) + 1
                seen[name] = occurrence
                // getValue cannot throw here because every name in the list was counted above.
                if (counts.getValue(name) > 1) {
                    "$name ($occurrence/${counts.getValue(name)})"
                } else {
                    name
                }
            }
        }

        // Matches by uid. When indexOfFirst returns -1, the result becomes null, so a selected
        // camera missing from the list falls back to its raw name for the title.
        val selectedIndex = selectedCamera?.let { selected ->
            cameras.indexOfFirst { camera -> camera.uid == selected.uid }
                .takeIf { index -> index >= 0 }
        }
        val displayedTitle = selectedIndex?.let { index -> cameraNames[index] }
            ?: selectedCamera?.name
            ?: "实时画面"
        // The bar shows when there are several cameras to choose between, or when exactly one
        // exists but none is selected.
        val showBar = cameras.size > 1 || (selectedCamera == null && cameras.isNotEmpty())

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(androidx.compose.ui.graphics.Color(state.background.toULong()))
                .padding(
                    start = dims.horizontalPadding,
                    top = dims.topPadding,
                    end = dims.horizontalPadding,
                    bottom = dims.bottomPadding
                )
        ) {
            SectionCard(
                title = "摄像头",
                subtitle = displayedTitle,
                contentPadding = dims.cardPadding,
                onClick = cameraList,
                modifier = Modifier.fillMaxWidth(),
                contentSpacing = dims.contentSpacing
            ) {
                CameraSectionContent(
                    config,
                    dims.cardPadding,
                    owner,
                    cameraHost,
                    cameraSettings,
                    showHeader,
                    showBar,
                    cameras,
                    cameraNames,
                    selectedCamera,
                    title,
                    onSelect,
                    onRefresh
                )
            }
            Spacer(modifier = Modifier.height(dims.spacing))
            // Compact means portrait and narrower than 600dp. A wide portrait tablet still gets
            // the side-by-side layout.
            val compact = LocalDeviceInfo.current.isPortrait && maxWidth < 600.dp
            if (config.linked && !compact) {
                // The preview takes the leftover width, and the control panel keeps a fixed 240dp.
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    ContentColumn(height = dims.cornerRadius, selectedCamera = selectedCamera, modifier = Modifier.weight(1f).fillMaxSize())
                    Spacer(modifier = Modifier.width(dims.spacing))
                    CameraControlPanel(
                        config,
                        owner,
                        showHeader,
                        Modifier.width(240.dp).fillMaxSize().surfaceCard(dims.cornerRadius)
                    )
                }
            } else {
                ContentColumn(height = dims.cornerRadius, selectedCamera = selectedCamera, modifier = Modifier.fillMaxWidth().weight(1f))
                if (config.linked) {
                    Spacer(modifier = Modifier.height(dims.spacing))
                    // The stacked panel is capped at 45% of the height but never below 144dp. For
                    // example, a maxHeight of 200dp gives 90dp, which is raised to 144dp.
                    CameraControlPanel(
                        config,
                        owner,
                        showHeader,
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = (maxHeight * 0.45f).coerceAtLeast(144.dp))
                            .surfaceCard(dims.cornerRadius)
                    )
                } else if (allowOnvif && owner != null) {
                    // Shown only when no control is linked, ONVIF is allowed and an owner exists.
                    Text(
                        text = "可在管理摄像头中关联 ONVIF 控制",
                        modifier = Modifier.padding(top = 8.dp),
                        color = androidx.compose.ui.graphics.Color(state.textMuted.toULong())
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        @Composable
        fun ContentColumn(height: Dp, selectedCamera: PrinterWebcam?, modifier: Modifier) {
            // The preview is wrapped in a surface card so it shares the corner styling of the
            // other cards.
            Box(modifier = modifier.surfaceCard(height)) {
                CameraPreview(selectedCamera, height, Modifier.fillMaxSize())
            }
        }
    }
}
