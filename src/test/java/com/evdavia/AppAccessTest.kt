package com.evdavia

import app.core.AR
import app.core.AccessFailed
import app.core.ActiveState
import app.core.AppAccessLease
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.ModelSource
import app.core.OfflineAccessStore
import app.core.ValueProvider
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app-access (licence) round through the app's ModelSource and AppAccessVerifier against the
 * cloud stand-in: the installation key signs the challenge, only the cloud's "allowed" verdict
 * makes access active and hands out the access token, and the same answer names the latest
 * release, which is how the app learns of an update.
 */
@RunWith(RobolectricTestRunner::class)
class AppAccessTest {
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
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    private fun modelSource(assertions: MutableList<String>): ModelSource {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        return ModelSource(context, scope, "instance-1", AR { keys }, Any(),
            Callback { token -> assertions.add(token as String) }, Any(), ValueProvider { "instance-2" })
    }

    private fun describe(state: Any?): String =
        if (state is AccessFailed) state.error.stackTraceToString() else state.toString()

    @Test
    fun anAllowedVerdictGrantsAccessAndNamesTheLatestRelease() = runBlocking {
        cloud.addRelease(JSONObject().put("id", "rel-2").put("versionCode", 57).put("versionName", "0.0.57")
            .put("channel", "stable").put("publishedAt", "2026-02-01T00:00:00Z"))
        val assertions = mutableListOf<String>()
        val source = modelSource(assertions)

        val state = source.activate("")

        assertTrue("access is active after the cloud allowed it: " + describe(state), state is ActiveState)
        val result = (state as ActiveState).result
        assertEquals("allowed", result.decision)
        // The access token goes to the session side (CloudInstanceManager.updateAppAccessAssertion).
        assertEquals(listOf(result.accessToken), assertions)
        assertTrue(result.accessToken.startsWith("aa-"))
        assertEquals(result.accessToken, source.assertionHolder.value)
        // The newer release the cloud names is the update the app offers.
        val latest = result.latestRelease!!
        assertEquals("rel-2", latest.id)
        assertTrue(latest.versionCode > 56)
        // An allowed round leaves an offline lease for this installation and release channel.
        val lease: AppAccessLease = source.lease!!
        assertEquals("instance-1", lease.instanceId)
        assertNotNull(OfflineAccessStore(RuntimeEnvironment.getApplication()).lease)
    }

    @Test
    fun replacingTheInstanceIdDropsTheGrantedAccessUntilTheNewIdIsAllowed() = runBlocking {
        val assertions = java.util.Collections.synchronizedList(mutableListOf<String>())
        val source = modelSource(assertions)
        assertTrue(source.activate("") is ActiveState)
        val firstToken = assertions[0]

        source.replaceInstanceId("instance-2")

        // Everything granted to the old id is withdrawn at once: the session side hears "".
        assertEquals("", assertions[1])
        assertEquals("instance-2", source.instanceId)
        assertEquals(1L, source.identityGeneration)
        // A new round runs for the new id, and only the cloud's verdict grants access again.
        val end = System.currentTimeMillis() + 10_000
        while (assertions.size < 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(3, assertions.size)
        assertTrue(assertions[2].startsWith("aa-") && assertions[2] != firstToken)
        assertTrue(source.state.value is ActiveState)
        assertEquals("instance-2", source.lease!!.instanceId)
    }
}
