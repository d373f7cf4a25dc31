/*
 * Runs AgentUpdateManager against a local cloud server and a local agent server over TLS, checking
 * pairing for updates and then an update followed by status polling. setUp installs the test trust
 * store and default SSLContext, points the evdavia.cloud.baseUrl property at the cloud and gives
 * the agent its pairing code; tearDown undoes the property and closes both servers. Each test
 * builds its manager through manager(), which passes a ModelSource through BehindAccessCheck.enter
 * first, and addresses the agent through endpoint(). Pairing has to succeed before
 * requestPublicUpdate, and the status is then polled with fetchLocalStatus under the same request
 * id.
 */
package com.evdavia

import app.core.AR
import app.core.AgentEndpoint
import app.core.AgentProfile
import app.core.AgentUpdateManager
import app.core.AttestedAliasManager
import app.core.BindingState
import app.core.Callback
import app.core.ModelSource
import app.core.UpdatePhase
import app.core.ValueProvider
import com.evdavia.standins.AgentStandIn
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.File
import java.net.InetAddress
import java.net.URI
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Agent job: pair for updates with the agent's code and run its update, through AgentUpdateManager with the app's access token. */
@RunWith(RobolectricTestRunner::class)
class AgentUpdateTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var agent: AgentStandIn
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the scope is cancelled in
     * tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // The JSSE trust store properties and the default SSLContext are set before either server
        // starts or any client is built, so every HTTPS client in the test trusts the StandInTls
        // certificate.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // Set per test and cleared in tearDown, so another test in the same JVM does not see this
        // cloud's address.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        agent = AgentStandIn(StandInPrinter()).start()
        // The first test pairs with this same code, and the second test's wrong codes are checked
        // against it.
        agent.pairingCode = "24681357"
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        agent.close()
        cloud.close()
    }

    private fun manager(): AgentUpdateManager {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        // Each call builds a new ModelSource on the test scope and hands it to
        // BehindAccessCheck.enter before the AgentUpdateManager is made from it.
        val source = ModelSource(context, scope, "instance-1", AR { keys }, Any(), Callback { }, Any(), ValueProvider { "instance-2" })
        BehindAccessCheck.enter(source)
        return AgentUpdateManager(context, source)
    }

    private fun endpoint(): AgentEndpoint {
        val url = URI(agent.baseUrl)
        // Host and port are read from the agent's base URL; every call gives a new endpoint that
        // starts out UNBOUND.
        return AgentEndpoint(agent.deviceId, InetAddress.getByName(url.host), url.port, 3, true, BindingState.UNBOUND, null)
    }

    @Test
    fun aPairedAgentRunsTheUpdateToTheLatestVersion() = runBlocking {
        val updates = manager()
        val target = AgentProfile.fromName(agent.latestVersion)!!
        // The target has to compare higher than the running version, so the update is a real
        // upgrade.
        assertTrue(target > AgentProfile.fromName(agent.version)!!)
        updates.pairAgent(endpoint(), agent.tlsSpkiSha256(), "24681357")

        var status = updates.requestPublicUpdate(endpoint(), target, "req-1")
        assertEquals(UpdatePhase.RUNNING, status.phase)
        // The agent reports the update's stages as it is asked, until it runs the new version.
        val stages = mutableListOf<String>()
        // Stops when the status is no longer active or after 10 polls, so an agent that never
        // finishes fails the stage assertion instead of hanging.
        while (status.isActive() && stages.size < 10) {
            status = updates.fetchLocalStatus(endpoint(), "req-1")
            stages += status.stage
        }

        // Three polls: the agent moves one stage per status request, and "complete" ends the loop.
        assertEquals(listOf("downloading", "installing", "complete"), stages)
        assertEquals(UpdatePhase.SUCCEEDED, status.phase)
        assertEquals("1.1.0", status.currentVersion)
        assertEquals("1.1.0", agent.version)
    }

    @Test
    fun pairingNeedsTheEightDigitCodeAndTheAgentsOwnKey() = runBlocking {
        val updates = manager()
        // Three failing cases: the right key with a six-digit code, a wrong key with the right
        // code, and the right key with a wrong eight-digit code.
        for ((pin, code) in listOf(agent.tlsSpkiSha256() to "246813", "AAAA" to "24681357", agent.tlsSpkiSha256() to "13572468")) {
            try {
                updates.pairAgent(endpoint(), pin, code)
                fail("paired with pin $pin and code $code")
            } catch (expected: Exception) {
            }
        }
        // Nothing was paired, so an update is refused before it reaches the agent.
        try {
            // With every pairing refused, the request fails with IllegalStateException.
            updates.requestPublicUpdate(endpoint(), AgentProfile.fromName(agent.latestVersion)!!, "req-2")
            fail("an update ran without pairing")
        } catch (expected: IllegalStateException) {
        }
        assertEquals("1.0.0", agent.version)
    }
}
