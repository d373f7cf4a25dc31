// The agent update calls' shared pieces: the pinned client, one authorised JSON call, hex digests and the reading of an update task's status.
@file:JvmName("Env")

package app.core

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** POSTs body to url + path (with the session's bearer token when there is one) and reads the JSON answer. */
fun fetchJson(url: String, path: String, sessionToken: String?, body: JSONObject, client: OkHttpClient): JSONObject {
    val request = Request.Builder()
        .url(url + path)
        .post(body.toString().toRequestBody("application/json".toMediaType()))
        .apply { sessionToken?.let { header("Authorization", "Bearer $it") } }
        .build()
    client.newCall(request).execute().use { response ->
        val text = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw IOException("Agent 请求失败 (${response.code}) ${text.trim()}".trim())
        return JSONObject(text)
    }
}

/** Each byte through format, joined with no separator. */
fun encodeHex(bytes: ByteArray, format: (Byte) -> CharSequence): String = bytes.joinToString("", transform = format)

/** An agent's update task as it reports it; an unknown state counts as still pending. */
fun parseUpdateStatus(json: JSONObject): AgentUpdateStatus {
    val phase = when (json.optString("state").lowercase()) {
        "running" -> UpdatePhase.RUNNING
        "succeeded" -> UpdatePhase.SUCCEEDED
        "failed" -> UpdatePhase.FAILED
        else -> UpdatePhase.PENDING
    }
    return AgentUpdateStatus(
        json.getString("requestId"),
        json.getString("targetVersion"),
        json.optString("currentVersion").ifBlank { null },
        json.optString("stage"),
        json.optInt("progress", 0).coerceIn(0, 100),
        phase,
        json.optString("message").ifBlank { null },
    )
}
