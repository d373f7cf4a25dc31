/*
 * Signs in against a CloudStandIn server, then drives MainActivity under Robolectric by reading
 * and clicking Compose semantics nodes: the settings tab, the account section, the account row and
 * its button. setUp points the JVM's TLS trust at StandInTls, starts the server, publishes its
 * base URL as a system property and restarts Compose's main dispatcher, all before any activity is
 * built. tearDown reverses this. The helpers flatten every Compose root under a view into one
 * pre-order node list and pick nodes by test tag, text and click action.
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
 * The settings tab's account entry from MainActivity: signed in against the cloud stand-in, the
 * account section's page shows the account row with the signed-in account's name, and its button
 * opens the account page.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsAccountTest {
    /**
     * A new server is started in each setUp and closed in tearDown, so each test talks to its own
     * instance.
     */
    private lateinit var cloud: CloudStandIn
    /**
     * The ModelSource work runs here on IO threads; tearDown cancels the scope so none of it
     * outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // Both the trust-store properties and the default SSLContext are set, so HTTPS connections
        // opened later in this JVM accept the server's certificate whichever of the two they read.
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // This has to be set before the activity is built; tearDown clears it so later tests in
        // the JVM do not see it.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        restartComposeMainDispatcher()
    }

    /** See MainNavigationTest: Compose's shared main dispatcher may be left "scheduled" by an earlier test. */
    private fun restartComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // The private Compose fields are looked up by name; if one is renamed, getDeclaredField
        // throws NoSuchFieldException and setUp fails.
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        // The callback is posted on both the handler and the choreographer, and up to one second
        // of main-looper time is idled so it runs before the test starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // The scope is cancelled before the server closes, so signIn's background work does not
        // keep calling a closed server.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    /** Signs in through the app's session manager; returns the signed-in account's display name. */
    private fun signIn(): String = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        // The session manager's lambda below reads this and the ModelSource callback writes it, so
        // the manager sees null until a token arrives.
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        // Login takes the legal documents' version, so the documents must be fetched first.
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
        // This throws NullPointerException if login left no account in accountFlow, which fails
        // the test before any UI exists.
        manager.accountFlow.value!!.displayName
    }

    @Test
    fun accountRowOpensTheAccountPage() {
        val name = signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        // The first frame after the activity starts may still be pending: wait for it (5 s at most).
        repeat(100) { if (nodes(root).none { texts(it) == listOf(settingsLabel) }) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // Several nodes may carry the settings label, and requiring a click action picks the tab.
        // first throws if no such node appeared during the wait above.
        click(nodes(root).first { texts(it) == listOf(settingsLabel) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        click(byTag(root, "settings-workbench-section-ACCOUNT"))

        // The account card holds the account row: the signed-in account's name and the account subtitle.
        byTag(root, "settings-workbench-group-account-services")
        val row = byTag(root, "settings-workbench-row-account-profile")
        // Texts are gathered from the row and all its descendants, so the check holds wherever
        // inside the row they sit.
        val rowTexts = flatten(row).flatMap { texts(it) }
        assertTrue(rowTexts.toString(), rowTexts.containsAll(listOf(name, "账户资料与安全")))

        // Its button opens the account page.
        val open = flatten(row).firstOrNull { texts(it) == listOf("打开账户与安全") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: flatten(row).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // open is the node with exactly the button text and a click action, or else the row's
        // first clickable node in pre-order.
        click(open)
        // byTag asserts that a node tagged account-page now exists; that is the whole check that
        // the page opened.
        byTag(activity.window.decorView, "account-page")
    }

    private fun click(node: SemanticsNode) {
        // config[...] throws if the node has no OnClick, and !! throws if its action is null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the recomposition and navigation that the click started finish before the
        // next lookup.
        ShadowLooper.idleMainLooper()
    }

    private fun byTag(root: View, tag: String): SemanticsNode {
        // A fresh node list is read on every call. When tags repeat, the first node in pre-order
        // wins.
        val node = nodes(root).firstOrNull { tag(it) == tag }
        assertNotNull("no node tagged $tag", node)
        return node!!
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /**
     * measureAndLayoutForTest brings each Compose root up to date before its semantics are read;
     * rootSemanticsNode is the merged tree.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The order is pre-order, with each parent before its children, so first-match lookups prefer
     * outer nodes.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
