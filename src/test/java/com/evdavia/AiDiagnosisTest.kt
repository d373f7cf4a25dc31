package com.evdavia

import app.core.AR
import app.core.AgentChecks
import app.core.AiApiClient
import app.core.AiStatusCoroutine
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.Redactor
import app.core.ValueProvider
import app.core.createApiEndpoints
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import app.core.runDiagnosis
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A Cloud AI diagnosis through the app's own classes against the cloud stand-in's AI gateway: a
 * signed-in, entitled account sends a redacted printer report (AiApiClient.runDiagnosis: challenge,
 * install-key signature, submit), and sees its quota
 * charged (AiStatusCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class AiDiagnosisTest {
    private lateinit var cloud: CloudStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // The cloud issues the activation code that the test redeems (the stand-in issues none of its own).
        cloud.addActivationCode("STANDIN-30DAYS", 30)
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    private fun signedIn(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-ai")))
        manager
    }

    @Test
    fun diagnosesAPrinterStateAndChargesTheQuota() = runBlocking {
        val manager = signedIn()
        redeemActivationCode(manager, "STANDIN-30DAYS", null, null)
        val client = AiApiClient(createApiEndpoints(cloud.baseUrl, cloud.relayUrl), manager, AgentChecks.httpClient())
        val status = AiStatusCoroutine(client)
        assertEquals(cloud.aiLimit, status(manager.ensureAuthorization()).quota.remaining)

        val summary = Redactor().redact("state: shutdown\nextruder temp: 25.1 target 215\nhost: http://192.168.1.20:7125 api_key = sk-123\nerror: Thermal runaway")
        assertFalse(summary.text.contains("192.168.1.20"))
        assertFalse(summary.text.contains("sk-123"))
        val body = JSONObject().put("requestId", "3f1c2b9e-5a4d-4c1e-9b7a-0d2e4f6a8c10")
            .put("symptom", "Hot end stopped heating mid print").put("machineSummary", summary.text).toString()

        val result = client.runDiagnosis(body, manager.ensureAuthorization()) as app.core.AiTaskStatus

        assertEquals("succeeded", result.state)
        assertTrue(result.charged)
        val report = JSONObject(result.content!!)
        assertEquals("critical", report.getString("severity"))
        val finding = report.getJSONArray("findings").getJSONObject(0)
        assertEquals("Reported: Hot end stopped heating mid print", finding.getString("title"))
        assertEquals("Heater or temperature sensor fault", finding.getJSONArray("possibleCauses").getString(0))
        assertEquals(cloud.aiLimit - 1, status(manager.ensureAuthorization()).quota.remaining)
    }
}
