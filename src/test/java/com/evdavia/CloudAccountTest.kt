package com.evdavia

import app.core.AR
import app.core.AccountRenamer
import app.core.AgentChecks
import app.core.AiApiClient
import app.core.AiStatusCoroutine
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.CodedStateException
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.PendingState
import app.core.SubscriptionStatus
import app.core.ValueProvider
import app.core.createApiEndpoints
import app.core.fetchLegalDocuments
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cloud account through the app's own classes against the cloud stand-in: the app-access round
 * (ModelSource) gives the access assertion that sign-in needs, CloudSessionManager.loginCoroutine
 * signs in with a QQ credential after the legal documents were loaded (LegalCurrentFetcher), and the
 * signed-in session then redeems an activation code, reads the AI quota, renames the account,
 * refreshes its tokens and ends when the cloud no longer knows it.
 */
@RunWith(RobolectricTestRunner::class)
class CloudAccountTest {
    private lateinit var cloud: CloudStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val qqToken = "qq-access-token-1"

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

    /** A session manager whose access assertion comes from the state behind the app-access check (BehindAccessCheck). */
    private fun manager(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager
    }

    private fun signedIn(): CloudSessionManager = manager().also { manager ->
        runBlocking {
            val documents = manager.fetchLegalDocuments()
            manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to qqToken)))
        }
    }

    @Test
    fun signsInWithQqThenSignsOut() = runBlocking {
        val manager = manager()
        assertEquals(PendingState.SIGNED_OUT, manager.authStateFlow.value)
        val documents = manager.fetchLegalDocuments()
        assertEquals(CloudStandIn.LEGAL_VERSION, documents.version)
        assertEquals(documents, manager.legalDocumentsFlow.value)

        // A consent given to an older document set is refused before anything is sent.
        try {
            manager.loginCoroutine("2025-01", LoginRequest(LoginChannel.QQ, mapOf("accessToken" to qqToken)))
            fail("an outdated document set was accepted")
        } catch (expected: IllegalArgumentException) {
            assertEquals("法律文档已更新，请重新打开登录页面", expected.message)
        }

        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to qqToken)))

        assertEquals(PendingState.SIGNED_IN, manager.authStateFlow.value)
        val account = manager.accountFlow.value!!
        assertEquals(CloudStandIn.userIdFor("qq", qqToken), account.userId)
        assertTrue(account.linkedProviders.contains("qq"))
        // The session is kept encrypted: a manager made later restores it.
        val context = RuntimeEnvironment.getApplication()
        val restored = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"),
            AttestedAliasManager(context), {}, { null })
        assertEquals(account.userId, restored.accountFlow.value?.userId)

        manager.signOut()

        assertEquals(PendingState.SIGNED_OUT, manager.authStateFlow.value)
        assertNull(manager.accountFlow.value)
        val afterSignOut = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"),
            AttestedAliasManager(context), {}, { null })
        assertNull(afterSignOut.accountFlow.value)
    }

    @Test
    fun redeemsAnActivationCodeAndReadsTheAiQuota() = runBlocking {
        val manager = signedIn()
        val ai = AiStatusCoroutine(AiApiClient(createApiEndpoints(cloud.baseUrl, cloud.relayUrl), manager, AgentChecks.httpClient()))
        assertEquals(false, ai(manager.ensureAuthorization()).available)

        val entitlement = redeemActivationCode(manager, "  STANDIN-30DAYS ", null, null)

        assertEquals(SubscriptionStatus.ACTIVE, entitlement.status)
        assertTrue(entitlement.cloudEnabled)
        assertNotNull(entitlement.expiresAt)
        assertEquals(entitlement, manager.deletionReceiptFlow.value)
        val status = ai(manager.ensureAuthorization())
        assertTrue(status.available)
        assertEquals(cloud.aiLimit, status.quota.remaining)
        assertEquals(cloud.aiLimit, status.quota.total)
        // A code is good once; an unknown one is refused with its own message.
        for ((code, message) in listOf("STANDIN-30DAYS" to "激活码已被使用", "NO-SUCH-CODE" to "激活码无效或已撤销")) {
            try {
                redeemActivationCode(manager, code, null, null)
                fail("$code was redeemed")
            } catch (expected: IllegalStateException) {
                assertEquals(message, expected.message)
                assertTrue(expected.cause is CodedStateException)
            }
        }
    }

    @Test
    fun renamesTheAccount() = runBlocking {
        val manager = signedIn()
        val account = manager.accountFlow.value!!

        val renamed = AccountRenamer(manager, "Workshop", account.userId, account.sessionId)()

        assertEquals("Workshop", renamed.displayName)
        assertEquals("Workshop", manager.accountFlow.value!!.displayName)
        assertEquals(account.sessionId, manager.accountFlow.value!!.sessionId)
    }

    @Test
    fun aTokenCloseToExpiryIsRefreshedAndARejectedRefreshEndsTheSession() = runBlocking {
        // Tokens that live 30 s are within the 60 s margin, so each authorization refreshes first.
        cloud.accessTokenSeconds = 30
        val manager = signedIn()
        val first = manager.currentAuthorization()!!
        val before = manager.ensureAuthorization()
        val after = manager.ensureAuthorization()
        assertNotEquals(before.accessToken, after.accessToken)
        // A refresh keeps the session (same user, session and generation).
        assertEquals(first.generation, after.generation)
        assertEquals(first.sessionId, after.sessionId)
        assertEquals(PendingState.SIGNED_IN, manager.authStateFlow.value)

        // The cloud signs every session of the account out: the next refresh is refused and the
        // session ends with the expiry message.
        manager.sendAuthorizedRequest("POST", "/api/v3/auth/logout-all")
        try {
            manager.ensureAuthorization()
            fail("a refresh token the cloud revoked was accepted")
        } catch (expected: CodedStateException) {
            assertEquals(401, expected.code)
        }
        assertEquals(PendingState.SIGNED_OUT, manager.authStateFlow.value)
        assertEquals("登录已失效，请重新登录", manager.expiredMessageFlow.value)
        assertNull(manager.accountFlow.value)
    }
}
