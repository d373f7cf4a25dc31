package com.evdavia

import app.core.AR
import app.core.AccessDenied
import app.core.AccessFailed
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app-access (licence) round through the app's ModelSource and AppAccessVerifier against the
 * cloud stand-in, which always refuses it: the installation key signs the challenge, the refusal
 * leaves access closed (no token, no offline lease), and the same answer names the latest release,
 * which is how the app learns of an update. Access granted earlier is withdrawn when the
 * installation's id is replaced, and the new id's round is refused too.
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
    fun theCloudsRefusalKeepsAccessClosedAndNamesTheLatestRelease() = runBlocking {
        cloud.addRelease(JSONObject().put("id", "rel-2").put("versionCode", 57).put("versionName", "0.0.57")
            .put("channel", "stable").put("publishedAt", "2026-02-01T00:00:00Z"))
        val assertions = mutableListOf<String>()
        val source = modelSource(assertions)

        val state = source.activate("")

        assertTrue("access stays closed after the cloud refused it: " + describe(state), state is AccessDenied)
        // No token goes to the session side (CloudInstanceManager.updateAppAccessAssertion), and no lease is kept.
        assertEquals(listOf(""), assertions)
        assertEquals("", source.currentAssertion().value)
        assertNull(source.lease)
        assertNull(OfflineAccessStore(RuntimeEnvironment.getApplication()).lease)
        // The newer release the cloud names is the update the app offers.
        assertEquals("rel-2", source.updateCheck.value.latestRelease!!.id)
    }

    @Test
    fun replacingTheInstanceIdWithdrawsGrantedAccessAndChecksTheNewIdAgain() = runBlocking {
        val assertions = java.util.Collections.synchronizedList(mutableListOf<String>())
        val source = modelSource(assertions)
        BehindAccessCheck.enter(source)
        source.refreshJob!!.cancel()

        source.replaceInstanceId("instance-2")

        // Everything granted to the old id is withdrawn at once: the session side hears "".
        assertEquals("", assertions[1])
        assertEquals("", source.currentAssertion().value)
        assertEquals("instance-2", source.instanceId)
        assertEquals(1L, source.identityGeneration)
        // A new round runs for the new id, and the cloud's refusal keeps access closed.
        val end = System.currentTimeMillis() + 10_000
        while (source.state.value !is AccessDenied && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(describe(source.state.value), source.state.value is AccessDenied)
        assertNull(source.lease)
    }
}
