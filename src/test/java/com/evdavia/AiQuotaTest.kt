package com.evdavia

import app.core.AR
import app.core.ActiveState
import app.core.AiDiagnosisManager
import app.core.AiMode
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.Connection
import app.core.CoroutineScopeHolder
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.PrinterSession
import app.core.ProviderSettingsStore
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.initialPrinterSessionState
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * AI job, the panel's manager: with Cloud AI chosen as the provider, once the signed-in account's entitlement grants Cloud AI, the
 * AiDiagnosisManager refreshes the gateway's status, offers the Cloud provider it names as the
 * active provider and shows the quota; without the entitlement it stays closed.
 * Needs no DestinationHost branch (AiDiagnosisManager is in the build).
 */
@RunWith(RobolectricTestRunner::class)
class AiQuotaTest {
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
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        System.setProperty("evdavia.cloud.relayUrl", cloud.relayUrl)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        System.clearProperty("evdavia.cloud.relayUrl")
        cloud.close()
    }

    private fun signedIn(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        assertTrue(access.activate("") is ActiveState)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-quota")))
        manager
    }

    @Test
    fun anEntitledAccountGetsTheCloudProviderAndItsQuota() = runBlocking {
        val session = signedIn()
        val context = RuntimeEnvironment.getApplication()
        // The provider chosen: Cloud AI, as the provider selector saves it (SaveAiModeAction).
        assertTrue(ProviderSettingsStore(context).prefs.edit().putString("mode", AiMode.CLOUD.name).commit())
        val ai = AiDiagnosisManager(context, CoroutineScopeHolder(SupervisorJob() + Dispatchers.IO),
            PrinterSession(Connection(initialPrinterSessionState())), session)
        ai.setPreferCloudPrinterModel(true)

        // Signed in without an entitlement: no refresh, no provider.
        ai.updateCloudSession(session.currentAuthorization(), null)
        assertFalse(ai.cloudStatus.value.loading)
        assertNull(ai.cloudProvider.value)

        val entitlement = redeemActivationCode(session, "STANDIN-30DAYS", null, null)
        ai.updateCloudSession(session.currentAuthorization(), entitlement)
        val status = withTimeout(20_000) { ai.cloudStatus.first { !it.loading && it.details != null } }

        assertNull(status.error)
        assertEquals(cloud.aiLimit, status.details!!.quota.remaining)
        val provider = ai.cloudProvider.value!!
        assertEquals("standin-diagnosis-1", provider.model)
        assertEquals("standin-diagnosis-1", ai.activeConfig.value!!.model)
    }
}
