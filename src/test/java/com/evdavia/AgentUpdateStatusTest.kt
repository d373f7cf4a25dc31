package com.evdavia

import app.core.AgentClient
import app.core.AgentConfig
import app.core.AgentProfile
import app.core.AttestedAliasManager
import app.core.AuthorizationStore
import app.core.BooleanRequestCoroutine
import app.core.GrantAuthorizer
import app.core.GrantStore
import app.core.UpdatePhase
import app.core.fetchUpdateStatus
import app.core.startUpdate
import com.evdavia.standins.AgentStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Agent job: over a bound agent's local session (AgentClient), the app reads the agent's update
 * status and runs its update with the cloud's download token (the agent ends on that version), and
 * sets the agent's remote G-code switch.
 */
@RunWith(RobolectricTestRunner::class)
class AgentUpdateStatusTest {
    private lateinit var printer: StandInPrinter
    private lateinit var agent: AgentStandIn
    private lateinit var client: AgentClient

    @Before
    fun setUp() {
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        printer = StandInPrinter()
        agent = AgentStandIn(printer).start()
        val context = RuntimeEnvironment.getApplication()
        val grants = GrantStore(context)
        bind(grants)
        val keys = AttestedAliasManager(context)
        client = AgentClient(GrantAuthorizer(grants, AuthorizationStore()) { keys })
    }

    @After
    fun tearDown() = agent.close()

    /** Binds the stand-in as the cloud's ticket would and keeps its local grant where binding keeps it. */
    private fun bind(grants: GrantStore) {
        val tls = StandInTls.get()
        val http = OkHttpClient.Builder().sslSocketFactory(tls.clientContext().socketFactory, tls.trustManager()).build()
        val body = JSONObject().put("bindingTicket", agent.issueBindingTicket()).toString()
        val bound = http.newCall(
            Request.Builder().url(agent.baseUrl + "/local/v3/bind").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        val grant = JSONObject().put("token", bound.getString("localGrant")).put("expiresAt", bound.getLong("expiresAt"))
        grants.secureStore.value.saveEncrypted(agent.deviceId, grant.toString())
    }

    private fun config() = AgentConfig(
        id = "p1", name = "printer", deviceId = agent.deviceId,
        agentAddress = agent.baseUrl + "/", tlsSpkiSha256 = agent.tlsSpkiSha256(),
    )

    private val downloadToken = "dl_" + "a1B2-c3D4_".repeat(5)

    @Test
    fun theAgentReportsItsStatusAndRunsTheUpdate() = runBlocking {
        val before = client.fetchUpdateStatus(config())
        assertEquals("", before.requestId)
        assertEquals("1.0.0", before.currentVersion)
        assertTrue(!before.isActive())

        val target = AgentProfile.fromName(agent.latestVersion)!!
        val started = client.startUpdate(downloadToken, config(), target, "req-1")!!
        assertEquals("req-1", started.requestId)
        assertEquals(UpdatePhase.RUNNING, started.phase)

        // The status query now reports that task, stage by stage, until the agent runs the new version.
        var after = client.fetchUpdateStatus(config())
        while (after.isActive()) after = client.fetchUpdateStatus(config())
        assertEquals("req-1", after.requestId)
        assertEquals(UpdatePhase.SUCCEEDED, after.phase)
        assertEquals(agent.latestVersion, after.currentVersion)
        assertEquals(agent.latestVersion, agent.version)
        // Without a local agent config there is nothing to update.
        assertNull(client.startUpdate(downloadToken, null, target, "req-2"))
    }

    @Test
    fun theRemoteGcodeSwitchIsSetOnTheAgent() = runBlocking {
        assertEquals(true, BooleanRequestCoroutine(client, config(), true).invoke(this))
        assertTrue(agent.remoteGcodeEnabled())
        assertEquals(false, BooleanRequestCoroutine(client, config(), false).invoke(this))
        assertTrue(!agent.remoteGcodeEnabled())
    }

    @Test
    fun aMalformedDownloadTokenNeverReachesTheAgent() = runBlocking {
        val target = AgentProfile.fromName(agent.latestVersion)!!
        val sent = agent.requestCount()
        // 40 to 128 of letters, digits, '_' and '-': too short, too long, or another character is refused.
        for (token in listOf("a".repeat(39), "a".repeat(129), "a".repeat(39) + "/", "a".repeat(40) + " ")) {
            try {
                client.startUpdate(token, config(), target, "req-x")
                fail("token $token was sent")
            } catch (expected: IllegalArgumentException) {
            }
        }
        assertEquals(sent, agent.requestCount())
        assertEquals("1.0.0", agent.version)
        // The shortest and longest valid tokens go through.
        assertEquals(UpdatePhase.RUNNING, client.startUpdate("a".repeat(40), config(), target, "req-y")!!.phase)
        assertEquals("req-y", client.startUpdate("Z".repeat(128), config(), target, "req-y")!!.requestId)
    }

    @Test
    fun theAgentsRefusalsBecomeTheAppsMessages() = runBlocking {
        // A version the agent can't install: the agent's own answer is shown.
        try {
            client.startUpdate(downloadToken, config(), AgentProfile.fromName("9.9.9")!!, "req-3")
            fail("an unavailable version was started")
        } catch (expected: IllegalStateException) {
            assertTrue(expected.message!!.contains("version_not_available"))
        }
        // A printing printer isn't updated: a conflict naming "idle" reads as the printer being busy.
        printer.putFile("gcodes", "part.gcode", "G28\n".toByteArray(), 0.0)
        printer.startPrint("part.gcode")
        try {
            client.startUpdate(downloadToken, config(), AgentProfile.fromName(agent.latestVersion)!!, "req-4")
            fail("the update ran during a print")
        } catch (expected: IllegalStateException) {
            assertEquals("打印机正在工作或状态尚未同步，暂时不能更新", expected.message)
        }
        assertEquals("1.0.0", agent.version)
    }
}
