/*
 * Checks PinnedHostnameVerifier with two clients that trust the same certificates through
 * StandInTls, so only their pins differ. The pin decoded from the agent's tlsSpkiSha256 reads its
 * identity. A pin changed in one byte is refused with SSLPeerUnverifiedException.
 */
package com.evdavia

import app.core.PinnedHostnameVerifier
import com.evdavia.standins.AgentStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.util.Base64
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** The agent's https connection is pinned to the key its identity reports (tlsSpkiSha256). */
class AgentPinTest {
    @Test
    fun thePinnedVerifierAcceptsOnlyTheAgentsOwnKey() {
        AgentStandIn(StandInPrinter()).start().use { agent ->
            val tls = StandInTls.get()
            fun client(pin: ByteArray) = OkHttpClient.Builder()
                .sslSocketFactory(tls.clientContext().socketFactory, tls.trustManager())
                .hostnameVerifier(PinnedHostnameVerifier(pin))
                .build()
            val identity = Request.Builder().url(agent.baseUrl + "/local/v3/identity").build()
            val pin = Base64.getDecoder().decode(agent.tlsSpkiSha256())

            client(pin).newCall(identity).execute().use { response ->
                assertEquals(agent.deviceId, JSONObject(response.body!!.string()).getString("deviceId"))
            }
            // Adding one to the first byte always changes it, because toByte wraps: 127 + 1 = 128,
            // which becomes -128.
            val otherPin = pin.copyOf().also { it[0] = (it[0] + 1).toByte() }
            try {
                client(otherPin).newCall(identity).execute().close()
                fail("a connection to a key other than the pinned one was accepted")
            } catch (expected: SSLPeerUnverifiedException) {
            }
            // Only the pinned call reached the agent; the refused one stopped before its request
            // was counted.
            assertEquals(1, agent.requestCount())
        }
    }
}
