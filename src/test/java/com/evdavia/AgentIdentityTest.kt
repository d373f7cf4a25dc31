/*
 * Checks how BlockingRunner.runSuspend reads a LAN agent's identity from an AgentEndpoint built
 * from an AgentStandIn's URL. The call returns the identity paired with an HTTP client that keeps
 * talking to that agent. With verifyLocal set, an endpoint naming another device or lacking TLS is
 * refused. Each test starts its own agent and closes it through use.
 */
package com.evdavia

import app.core.AgentEndpoint
import app.core.BindingState
import app.core.BlockingRunner
import app.core.runSuspend
import com.evdavia.standins.AgentStandIn
import com.evdavia.standins.StandInPrinter
import java.net.InetAddress
import java.net.URI
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** Agent job: the app reads a LAN agent's identity through its own runner, with the pairing checks it rests on. */
class AgentIdentityTest {
    /**
     * Splits the agent's baseUrl into host and port. The device id is passed apart, so a test can
     * name a device other than the agent's own, and tls sets whether the endpoint claims TLS.
     */
    private fun endpoint(agent: AgentStandIn, deviceId: String, tls: Boolean = true): AgentEndpoint {
        val url = URI(agent.baseUrl)
        return AgentEndpoint(deviceId, InetAddress.getByName(url.host), url.port, 3, tls, BindingState.UNKNOWN, null)
    }

    @Test
    fun theAgentsIdentityIsReadOverThePinnedConnection() = runBlocking {
        AgentStandIn(StandInPrinter()).start().use { agent ->
            val (identity, client) = BlockingRunner().runSuspend(endpoint(agent, agent.deviceId), verifyLocal = true)
            assertEquals(agent.deviceId, identity.deviceId)
            assertEquals(agent.printerId, identity.printerId)
            assertEquals(agent.tlsSpkiSha256(), identity.tlsSpkiSha256)
            assertEquals(BindingState.UNBOUND, identity.binding)
            assertTrue(identity.publicUpdate)
            // The returned client stays pinned to that key: the agent's next call goes through it.
            client.newCall(Request.Builder().url(agent.baseUrl + "/local/v3/identity").build()).execute().use {
                assertEquals(agent.deviceId, JSONObject(it.body!!.string()).getString("deviceId"))
            }
        }
    }

    @Test
    fun anAgentOtherThanTheAdvertisedOneOrWithoutTlsIsRefused() = runBlocking {
        AgentStandIn(StandInPrinter()).start().use { agent ->
            val runner = BlockingRunner()
            try {
                // The endpoint names "dev-other" while the agent reports its own id; with
                // verifyLocal the mismatch ends in IllegalStateException.
                runner.runSuspend(endpoint(agent, "dev-other"), verifyLocal = true)
                fail("an identity naming another device was accepted")
            } catch (expected: IllegalStateException) {
            }
            // Without the local check the same agent is taken.
            assertEquals(agent.deviceId, runner.runSuspend(endpoint(agent, "dev-other"), verifyLocal = false).first.deviceId)
            try {
                runner.runSuspend(endpoint(agent, agent.deviceId, tls = false), verifyLocal = true)
                fail("an agent without TLS was contacted")
            } catch (expected: IllegalArgumentException) {
            }
            // Three calls give two requests: the identity read that showed the wrong id, and the
            // accepted read. The endpoint without TLS ends before anything reaches the agent.
            assertEquals(2, agent.requestCount())
        }
    }
}
