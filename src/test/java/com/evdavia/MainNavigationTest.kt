package com.evdavia

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import app.core.AR
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The root screen's navigation from MainActivity: signed in against the cloud stand-in (the session
 * is kept, so the activity's own session manager restores it), MainActivity shows the main
 * scaffold with the five tabs, and choosing each tab opens that tab's destination, which the
 * scaffold's title names and the tab shows selected.
 */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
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
        restartComposeMainDispatcher()
    }

    /**
     * AndroidUiDispatcher.Main is one object for the whole JVM. When an earlier test ends with a Compose
     * dispatch pending (a state written off the main thread, a frame asked for), Robolectric clears the
     * main looper and the Choreographer, the dispatch is lost, and Main stays marked "scheduled", so it
     * never posts again: no recomposition, and a tab click leaves Home selected. Post its callback again.
     */
    private fun restartComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun eachTabOpensItsDestination() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val labels = NavDestination.entries.associateWith { activity.getString(it.labelRes) }
        // Home is the back stack's root: its tab is selected and names the page.
        assertEquals(labels.getValue(NavDestination.Home), selectedTab(activity.window.decorView, labels.values))
        for (tab in listOf(NavDestination.Control, NavDestination.Filament, NavDestination.Settings, NavDestination.Help, NavDestination.Home)) {
            val item = nodes(activity.window.decorView).firstOrNull {
                texts(it) == listOf(labels.getValue(tab)) && it.config.getOrNull(SemanticsActions.OnClick) != null
            }
            assertNotNull("no tab ${labels.getValue(tab)}", item)
            item!!.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            assertEquals(labels.getValue(tab), selectedTab(activity.window.decorView, labels.values))
            // The page's title names the destination that the tab opened.
            assertTrue(nodes(activity.window.decorView).any {
                texts(it) == listOf(labels.getValue(tab)) && it.config.getOrNull(SemanticsActions.OnClick) == null
            })
        }
    }

    /** The selected navigation tab among [tabs] (a page may select tabs of its own, such as the messages panel's). */
    private fun selectedTab(root: View, tabs: Collection<String>): String? =
        nodes(root).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.mapNotNull { texts(it).firstOrNull() }.firstOrNull { it in tabs }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
