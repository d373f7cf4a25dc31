/*
 * Builds a toolchanger snapshot from Moonraker. It reads the loaded object ids, queries only the
 * multitool-related objects among them, adds spool data when it can, and hands everything to the
 * shared parser. Any exception along the way becomes a snapshot carrying the error description.
 */
package app.core

import org.json.JSONObject

/**
 * 未加载 multitool 时返回空状态；否则拉取 multitool / multitool_filament / multitool_stats /
 * multitool_offsets / multitool_clamp / save_variables 中已加载的 object，解析完整状态。
 */
class MultitoolStatusFetcher(private val client: MoonrakerClient) {
    suspend fun fetch(): ToolchangerSnapshot {
        return runCatching {
            // This return leaves fetch itself, because runCatching is inline.
            val ids = client.loadKnownIds()
            // 未加载 multitool 时直接返回空状态。
            if (!ids.contains("multitool")) return ToolchangerSnapshot(0, 0, null, null, null, false, false, false, 0, 0.0, 0.0, 0.0, null, false, false, 0.0, false, null, null, null, null, null, false, null, null, null, false, 0, null, 0.0, 0.0, false, null, -1, 3)
            val objects = listOf(
                "multitool",
                "multitool_filament",
                "multitool_stats",
                "multitool_offsets",
                "multitool_clamp",
                "save_variables"
            ).filter { ids.contains(it) }
            // Object names are joined with & as bare query keys, so each requested object comes
            // back with all its fields.
            val response = client.getJson(
                "/printer/objects/query?${objects.joinToString("&") { it.replace(" ", "%20") }}",
                null
            )
            val status = response.optJSONObject("result")?.optJSONObject("status") ?: JSONObject()
            // A missing multitool section becomes an empty object, while the other sections stay
            // null when absent. Saved variables fall back to an empty object.
            val multitool = status.optJSONObject("multitool") ?: JSONObject()
            val multitoolFilament = status.optJSONObject("multitool_filament")
            val multitoolStats = status.optJSONObject("multitool_stats")
            val multitoolOffsets = status.optJSONObject("multitool_offsets")
            val multitoolClamp = status.optJSONObject("multitool_clamp")
            val saveVariables = status.optJSONObject("save_variables")?.optJSONObject("variables") ?: JSONObject()
            // 拉取 spool 列表，失败不影响主返回。
            val spoolsById = runCatching { client.refreshSpools() }.getOrNull() as Map<*, *>? ?: emptyMap<Any?, Any?>()
            PrinterStatusUtils.parseMultitoolState(
                multitool, multitoolFilament, multitoolStats,
                multitoolOffsets, multitoolClamp, saveVariables, spoolsById
            )
        }.getOrElse {
            // Same defaults as the not-loaded snapshot, except for the error text and the last
            // argument.
            ToolchangerSnapshot(0, 0, null, null, null, false, false, false, 0, 0.0, 0.0, 0.0, null, false, false, 0.0, false, null, null, null, null, null, false, null, null, null, false, 0, null, 0.0, 0.0, false, PrinterStatusUtils.describeError(it), -1, 1)
        }
    }
}
