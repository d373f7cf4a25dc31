package app.core

import java.io.Serializable

suspend fun PresetCommandCoroutine(
    kind: Int,
    owner: Any,
    label: Serializable,
    argument: Any?,
    client: Any?,
    printers: PrinterRepository? = null,
): Any? {
    return when (kind) {
        // 0: 有图像设置时通过客户端应用并合并结果
        0 -> {
            owner as PresetController
            // The copy starts from the state read before the client call, not after it.
            val state = owner.state.value
            val current = owner.state.value.imageSettings
            // With no imageSettings the client is never called and the result stays null.
            val updated =
                if (current == null) {
                    null
                } else {
                    ImageSettings.withValues(
                        current,
                        (client as OnvifClient).applySettings(label as LinkedHashMap<*, *>, argument as RequestContext),
                    )
                }
            state.copy(
                imageSettings = updated,
            )
        }

        // 1: 转到已存在的预置位
        1 -> {
            owner as PresetController
            val presets = owner.state.value.presets
            // Unknown labels throw IllegalArgumentException before any request is sent.
            require(
                presets.any {
                    it.label == label
                })
            // Both movement flags are set before GotoPreset is sent.
            owner.movingToPreset = true
            (client as OnvifClient).moving = false
            // The label is XML-escaped before it goes into the PresetToken element.
            client.request(
                "GotoPreset",
                Utils.concat("<m:PresetToken>", AppUtils.escapeXml(label as String), "</m:PresetToken>"),
                argument as RequestContext, null
            )
            owner.state.value.copy(
                isChanging = false,
            )
        }

        // 2: 删除已存在的预置位并重新加载列表
        2 -> {
            owner as PresetController
            val presets2 = owner.state.value.presets
            require(
                presets2.any {
                    it.label == label
                })
            (client as OnvifClient).request(
                "RemovePreset",
                Utils.concat("<m:PresetToken>", AppUtils.escapeXml(label as String), "</m:PresetToken>"),
                argument as RequestContext, null
            )
            // The state is read after RemovePreset, and presets is replaced by a fresh load.
            val state = owner.state.value
            val i = client.loadPresets()
            state.copy(
                presets = i,
            )
        }

        // 其他: 确认当前打印机未切换后发送命令
        else -> {
            // printers must be non-null here; if the active printer id no longer matches owner,
            // this throws IllegalStateException and no G-code is sent.
            check(
                printers!!.activePrinter().id == owner,
            ) { "当前打印机已切换，床网未加载" }
            (client as MoonrakerClient).execute(Gcode.command(label as String))
            Unit
        }
    }
}
