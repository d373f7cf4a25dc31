package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A camera operation that the controller runs (CameraController.startMove): by kind, applies
 * imaging settings (0), goes to a preset (1) or removes one (2), and gives the controller's next
 * state.
 */
class PresetCommandCoroutine(
    private val owner: CameraController,
    private val label: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : BodyContent {
    private suspend fun run(client: ImagingClient, argument: ValueProvider): CameraControlState {
        val current = owner.state.value as CameraControlState
        return when (kind) {
            // 0: 有图像设置时通过客户端应用并合并结果
            0 -> {
                // The copy starts from the state read before the client call, not after it.
                val state = current
                val capabilities = state.capabilities
                val currentImaging = capabilities?.imaging
                // With no imaging settings the client is never called and the result stays null.
                val updated =
                    if (currentImaging == null) {
                        null
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        client.applySettings(label as LinkedHashMap<String, String>, argument)
                    }
                CameraControlState.copy(state, false, capabilities?.copy(imaging = updated), null, false, false, null, 208)
            }

            // 1: 转到已存在的预置位
            1 -> {
                val presets = current.presets
                // Unknown labels throw IllegalArgumentException before any request is sent.
                require(
                    presets.any {
                        (it as PtzPreset).token == label
                    })
                // The pending start is set and the focus mark cleared (a preset is a PTZ move) before GotoPreset is sent.
                owner.pendingStart = true
                client.focusMoving = false
                // The label is XML-escaped before it goes into the PresetToken element.
                client.sendProfileRequest(
                    "GotoPreset",
                    "<m:PresetToken>" + AppUtils.escapeXml(label as String) + "</m:PresetToken>",
                    true, argument,
                )
                owner.state.value as CameraControlState
            }

            // 2: 删除已存在的预置位并重新加载列表
            2 -> {
                val presets2 = current.presets
                require(
                    presets2.any {
                        (it as PtzPreset).token == label
                    })
                client.sendProfileRequest(
                    "RemovePreset",
                    "<m:PresetToken>" + AppUtils.escapeXml(label as String) + "</m:PresetToken>",
                    true, argument,
                )
                // The state is read after RemovePreset, and presets is replaced by a fresh load.
                val state = owner.state.value as CameraControlState
                val i = client.loadPresets()
                CameraControlState.copy(state, false, null, i, false, false, null, 232)
            }

            else -> throw IllegalArgumentException("PresetCommandCoroutine kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? =
        (suspend { run(o as ImagingClient, o2 as ValueProvider) }).startCoroutineUninterceptedOrReturn(o3 as Continuation<CameraControlState>)
}
