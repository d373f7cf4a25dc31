// JSON reading helpers of the cloud AI client: optional strings and the AI quota object.
package app.core

import org.json.JSONObject

object JsonUtils {
    /** JSON null and blank text both become null; other values are stringified. */
    @JvmStatic
    fun optStringOrNull(name: String, value: JSONObject): String? = value.opt(name)
        ?.takeIf { raw -> raw != JSONObject.NULL }
        ?.toString()
        ?.takeIf { text -> text.isNotBlank() }

    /** The quota object the AI answers carry ("limit", "remaining", "total"); null when absent. */
    @JvmStatic
    fun parseQuota(value: JSONObject?): Quota? =
        value?.let { Quota(it.getInt("limit"), it.getInt("remaining"), it.getInt("total")) }
}
