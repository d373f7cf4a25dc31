/*
 * Binds an unbound local agent to the cloud. It opens the agent with local verification, gets a
 * binding ticket through the cloud session and posts it to the agent's /local/v3/bind. The reply
 * is accepted only when its bindingId and both SPKI fingerprints match the ticket and the identity
 * read first.
 */
package app.core

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun bindAgent(
    runner: BlockingRunner,
    endpoint: AgentEndpoint,
    cloud: CloudClient,
): BindResult {
    val (identity, client) = runner.runSuspend(endpoint, verifyLocal = true)
    // Any binding state other than UNBOUND stops here, before a cloud ticket is requested.
    if (identity.binding != BindingState.UNBOUND) error("Agent 已绑定")
    val ticket = cloud.atSession { BindingTicketRequest(cloud, identity)(it) }
    val body = JSONObject().put("bindingTicket", ticket.bindingTicket).toString()
    client.newCall(
        Request.Builder()
            .url("${endpoint.buildUrl()}/local/v3/bind")
            .method("POST", body.toRequestBody("application/json".toMediaType()))
            .build()
    ).awaitResponse().use { response ->
        if (!response.isSuccessful) throw IOException("Agent 绑定失败 (${response.code})")
        val result = JSONObject(response.body?.string().orEmpty())
        // The reply must echo the ticket's bindingId, so a result for a different binding is
        // rejected.
        check(result.getString("bindingId") == ticket.bindingId) { "Agent 返回了错误的绑定结果" }
        // Reads agentDeviceSpkiSha256 and falls back to agentSpkiSha256 when that key is absent.
        val deviceSpki = result.optString(
            "agentDeviceSpkiSha256",
            result.optString("agentSpkiSha256")
        )
        check(deviceSpki == identity.spkiSha256) { "云端确认的 Agent 身份指纹不一致" }
        val tlsSpki = result.getString("agentTlsSpkiSha256")
        check(tlsSpki == identity.tlsSpkiSha256) { "Agent TLS 指纹不一致" }
        // expiresAt becomes 0 when the reply omits it.
        return BindResult(
            result.getString("printerId"),
            result.getString("deviceId"),
            deviceSpki,
            tlsSpki,
            result.getString("localGrant"),
            result.optLong("expiresAt", 0L),
        )
    }
}
