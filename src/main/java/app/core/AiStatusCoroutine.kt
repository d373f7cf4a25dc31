/*
 * Fetches the cloud AI status for a client scope and maps the JSON reply into a CloudAiStatus;
 * reason and quota may be absent, while the four other keys are read as required.
 */
package app.core

import org.json.JSONObject

class AiStatusCoroutine(private val client: AiApiClient) {
    suspend operator fun invoke(input: ClientScope): CloudAiStatus {
        val json: JSONObject = client.postJson("GET", "/api/v3/ai/status", input)
        // org.json getBoolean and getString throw JSONException when a key is missing or of the
        // wrong type, so a reply without available, providerHost, model or providerRevision fails
        // the call.
        return CloudAiStatus(
            json.getBoolean("available"),
            JsonUtils.optStringOrNull("reason", json),
            json.getString("providerHost"),
            json.getString("model"),
            json.getString("providerRevision"),
            JsonUtils.parseQuota(json.optJSONObject("quota"))
        )
    }
}
