package com.evdavia


import app.core.AgentClient
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthorizationStore
import app.core.CacheKey
import app.core.GrantAuthorizer
import app.core.GrantStore
import com.evdavia.standins.AgentStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.File
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Agent job: a bound agent's local API is reached through AgentClient, which opens the agent
 * session with the stored local grant (challenge, signed verify) and sends requests under it.
 */
@RunWith(RobolectricTestRunner::class)
class AgentSessionTest {
    private lateinit var agent: AgentStandIn

    @Before
    fun setUp() {
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        agent = AgentStandIn(StandInPrinter()).start()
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

    private val connectionInfo = { base: String, token: String ->
        Request.Builder().url("$base/local/v3/connection-info").header("Authorization", "Bearer $token").build()
    }
    private val json = { response: Response -> JSONObject(response.body!!.string()) }

    @Test
    fun aBoundAgentIsReachedUnderOneSession() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val grants = GrantStore(context)
        bind(grants)
        val keys = AttestedAliasManager(context)
        val client = AgentClient(GrantAuthorizer(grants, AuthorizationStore()) { keys })

        // Two requests at once share the session that one of them opens: a second handshake would void the first's ticket.
        val both = List(2) { async(Dispatchers.IO) { client.load(config(), { IllegalStateException("no session") }, connectionInfo, json) } }.awaitAll()
        both.forEach { info ->
            assertEquals(agent.deviceId, info.getString("deviceId"))
            assertEquals("bound", info.getString("binding"))
        }
        val afterFirst = agent.requestCount()
        assertEquals(5, afterFirst) // bind, challenge, verify and the two requests
        // The second request reuses the session: one request, no new challenge.
        client.load(config(), { IllegalStateException("no session") }, connectionInfo, json)
        assertEquals(afterFirst + 1, agent.requestCount())
    }

    @Test
    fun withoutAGrantOrPinNoSessionIsOpened() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        val client = AgentClient(GrantAuthorizer(GrantStore(context), AuthorizationStore()) { keys })
        // No grant kept for the agent, no TLS pin, or the agent switched off: no session, and nothing reaches the agent.
        for (config in listOf(config(), config().copy(tlsSpkiSha256 = null), config().copy(agentDisabled = true))) {
            try {
                client.load(config, { IllegalStateException("no session") }, connectionInfo, json)
                fail("a request was sent without a session")
            } catch (expected: IllegalStateException) {
            }
        }
        assertEquals(0, agent.requestCount())
    }

    @Test
    fun aNewTicketRetiresTheEarlierOne() {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        val validator = GrantAuthorizer(GrantStore(context), AuthorizationStore()) { keys }.validator
        val first = CacheKey("dev-a", validator.nextSequence("dev-a"))
        assertTrue(validator.matchesTicket(first))
        val second = CacheKey("dev-a", validator.nextSequence("dev-a"))
        assertFalse(validator.matchesTicket(first))
        assertTrue(validator.matchesTicket(second))
        // Another device's tickets are counted apart.
        assertTrue(validator.matchesTicket(CacheKey("dev-b", validator.nextSequence("dev-b"))))
        assertTrue(validator.matchesTicket(second))
    }
}
