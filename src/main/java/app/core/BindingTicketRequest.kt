// The cloud's binding ticket for an agent (POST /api/v3/agent-bindings under the signed-in session), read by PrinterActionFunction's kind 10.
package app.core

import org.json.JSONObject

/**
 * Asks the cloud to bind the agent of [identity] to the signed-in account: the agent's device and both its key
 * fingerprints go with the request, and the answer is the binding's id and the ticket that the agent's
 * /local/v3/bind takes (BindingResult); a refusal (the printer limit, no subscription) is thrown as its message.
 */
class BindingTicketRequest(private val cloud: CloudClient, private val identity: AgentIdentity) {
    suspend operator fun invoke(session: ClientScope): BindingResult {
        val payload = JSONObject()
            .put("deviceId", identity.deviceId)
            .put("agentSpkiSha256", identity.spkiSha256)
            .put("agentTlsSpkiSha256", identity.tlsSpkiSha256)
        return cloud.sendRequest("POST", "/api/v3/agent-bindings", session, payload, PrinterActionFunction(10)::invoke) as BindingResult
    }
}
