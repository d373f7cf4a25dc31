/*
 * Drives MainActivity under Robolectric, signed in against a CloudStandIn, to the settings' agent
 * section and opens its install dialog. The dialog must show the install command of the single
 * grant the cloud issued; its close button must hide it. setUp points TLS trust and the app's
 * cloud base URL at the CloudStandIn and restarts Compose's main dispatcher, and signIn runs
 * before the activity is built. Nodes come from every window, so the dialog's own window is
 * searched. Waits poll through waitFor, idling the main looper between checks.
 */
package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.AR
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.SingletonComponent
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The agent page's "安装 Agent" (signed in, as in AgentSettingsTest): the install dialog loads the cloud
 * stand-in's agent release (not publicly distributed) and an install grant for the account, and shows the grant's
 * install command under the release's channel and version; its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AgentInstallDialogTest {
    /**
     * Started in setUp and closed in tearDown; its base URL is published as a system property for
     * that span.
     */
    private lateinit var cloud: CloudStandIn
    /**
     * Handed to ModelSource in signIn and cancelled in tearDown. SupervisorJob keeps one failing
     * child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // The trust store goes both into the JVM's javax.net.ssl properties and, through
        // clientContext, into the default SSLContext. Connections built either way then trust what
        // StandInTls provides.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // Cleared again in tearDown, so the URL of this test's cloud does not carry over into
        // later tests.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        // See MainNavigationTest: Compose's shared main dispatcher may be left "scheduled" by an earlier test.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Reads a private field of the shared AndroidUiDispatcher through reflection.
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        // dispatchCallback is cast both to Runnable and to FrameCallback and posted both ways.
        // Idling the main looper for one second then lets both posts run before the test starts.
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // Cancelled first, so coroutines from signIn stop before the servers they talk to close.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    /** Signs in through the app's session manager and activates the app's own device authorization. */
    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        // The lambda given to CloudSessionManager reads this variable, and the Callback given to
        // ModelSource writes it. The manager therefore sees the token last delivered, or null
        // before any arrives.
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        // This local ModelSource is entered only for the login below; the app's own one, taken
        // from SingletonComponent afterwards, replaces it.
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        // Login passes the version of the legal documents fetched just before.
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
        val appAccess = SingletonComponent.of(context).instanceManagerProvider.get().getModelSource()
        BehindAccessCheck.enter(appAccess)
    }

    @Test
    fun theInstallButtonShowsTheGrantedInstallCommand() {
        // Runs before the activity is built, so MainActivity starts already signed in.
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        // The first frame after the activity starts may still be pending: wait for it (5 s at most).
        repeat(100) { if (allNodes().none { texts(it) == listOf(settingsLabel) }) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // The exact one-item text match, plus the OnClick check, picks the clickable settings
        // entry and no other node showing the same label.
        click(allNodes().first { texts(it) == listOf(settingsLabel) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        click(allNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "settings-workbench-section-AGENT" })

        // No agent found: the page's empty state offers the install.
        click(allNodes().first { texts(it) == listOf("安装 Agent") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        // On timeout the texts of every window are reported. runCatching in waitFor turns any
        // exception in this condition into false. The && keeps [0] from being read unless exactly
        // one grant exists.
        waitFor({ allNodes().flatMap { texts(it) } }) {
            cloud.agentInstallGrants().size == 1 && allNodes().flatMap { texts(it) }.contains(cloud.agentInstallGrants()[0].getString("command"))
        }
        val grant = cloud.agentInstallGrants().single()
        assertEquals("1.1.0", grant.getString("version"))
        assertTrue(grant.getString("command").startsWith("curl -fsSL ${cloud.baseUrl}/agent-install/"))
        assertTrue(allNodes().flatMap { texts(it) }.contains("正式版 1.1.0"))

        // The close button carries no text, so it is found by its content description together
        // with OnClick.
        click(allNodes().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("关闭 Agent 安装面板") && it.config.getOrNull(SemanticsActions.OnClick) != null
        })
        waitFor({ allNodes().flatMap { texts(it) } }) { !allNodes().flatMap { texts(it) }.contains(grant.getString("command")) }
        // Still one grant: closing the dialog asked the cloud for no further grant.
        assertEquals(1, cloud.agentInstallGrants().size)
    }

    /**
     * Polls for at most 15 000 ms of wall-clock time. Each round idles the main looper 16 ms and
     * then checks the condition, where an exception counts as false. It sleeps 20 ms so that
     * background IO work can advance. On timeout it fails through assertTrue(false), with seen's
     * value in the message.
     */
    private fun waitFor(seen: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() >= end) assertTrue("timed out, seen: ${runCatching(seen).getOrNull()}", false)
            Thread.sleep(20)
        }
    }

    /**
     * The node must carry OnClick, since config[...] fails when the key is absent. Idling
     * afterwards lets recomposition follow the click.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Gives each AnnotatedString's plain text, or an empty list when the node has no Text.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** The (merged) semantics nodes of every window: the activity's and the dialog's. */
    @Suppress("UNCHECKED_CAST")
    private fun allNodes(): List<SemanticsNode> {
        // Reaches WindowManagerGlobal's private mViews list through reflection. toList copies it,
        // so windows opened or closed later leave this iteration untouched.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        return windows.flatMap { roots(it) }.flatMap {
            // Measures and lays out before reading semantics, so the tree reflects pending
            // changes.
            it.measureAndLayoutForTest()
            flatten(it.semanticsOwner.rootSemanticsNode)
        }
    }

    /**
     * Walks a window's view tree for Compose roots and stops descending at the first
     * ViewRootForTest on each branch.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order, node before children, so first { } finds the outermost match.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
