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
import app.core.SingletonComponent
import app.core.NavDestination
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import androidx.compose.ui.text.AnnotatedString
import com.evdavia.standins.AgentStandIn
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInPrinter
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
 * The agent job from MainActivity: signed in (the app's device authorization active), the agent
 * section of the settings (the agent page) probes, from its manual probe, the agent
 * stand-in at the address the user enters and shows its status row; the update check asks for its
 * pairing code, which pairs it for updates; checked again, its update to the entered version runs and
 * is followed to its end: the stand-in ends on that version and the row shows the update's result.
 */
@RunWith(RobolectricTestRunner::class)
class AgentSettingsTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var agent: AgentStandIn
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
        // The release the agent is updated to is publicly distributed: the app checks and updates it over the local network.
        cloud.agentReleasePublic = true
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        agent = AgentStandIn(StandInPrinter()).start()
        agent.pairingCode = "24681357"
        restartComposeMainDispatcher()
    }

    /** See MainNavigationTest: Compose's shared main dispatcher may be left "scheduled" by an earlier test. */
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
        agent.close()
        cloud.close()
    }

    /** Signs in through the app's session manager and activates the app's own device authorization. */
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
        val appAccess = SingletonComponent.of(context).instanceManagerProvider.get().getModelSource()
        BehindAccessCheck.enter(appAccess)
    }

    @Test
    fun theAgentSectionProbesPairsAndUpdatesTheAgent() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        // The first frame after the activity starts may still be pending: wait for it (5 s at most).
        repeat(100) { if (nodes(root).none { texts(it) == listOf(settingsLabel) }) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }
        click(nodes(root).first { texts(it) == listOf(settingsLabel) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        click(byTag(root, "settings-workbench-section-AGENT"))

        type(byTag(root, "agent-address"), agent.baseUrl)
        // With no agent found on the local network the page offers its manual probe.
        click(nodes(root).first { texts(it) == listOf("手动探测") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        val probed = "可绑定 · 局域网在线 · Agent standin-agent/1.0.0"
        waitFor({ nodes(root).flatMap { texts(it) } }) { pageTexts(root).contains(probed) }
        assertTrue(pageTexts(root).toString(), pageTexts(root).containsAll(listOf(agent.deviceId, probed, "备份：绑定后可用")))

        // The check finds the agent not paired for updates, and the page asks for its code: a wrong code is refused by
        // the agent, and the page says so; the right one pairs.
        click(byTag(root, "agent-check-update"))
        assertEquals("请在 Agent 主机开启更新配对", awaitMessage(root))
        type(byTag(root, "agent-pairing-code"), "13572468")
        click(byTag(root, "agent-pair"))
        assertTrue(awaitMessage(root) != "已配对")
        type(byTag(root, "agent-pairing-code"), "24681357")
        click(byTag(root, "agent-pair"))
        assertEquals("已配对", awaitMessage(root))

        click(byTag(root, "agent-check-update"))
        assertEquals("当前版本 standin-agent/1.0.0", awaitMessage(root))

        // The update is followed stage by stage (the agent reports one more each time it is asked) to its end.
        type(byTag(root, "agent-target-version"), agent.latestVersion)
        click(byTag(root, "agent-run-update"))
        waitFor({ pageTexts(root) }) { pageTexts(root).any { it.startsWith("准备更新 · ") || it.startsWith("下载更新 · ") || it.startsWith("安装更新 · ") } }
        waitFor({ pageTexts(root) }) { pageTexts(root).containsAll(listOf("Agent 更新完成", "可绑定 · 局域网在线 · Agent standin-agent/1.1.0")) }
        assertEquals("1.1.0", agent.version)
    }

    /** The texts of the agent page (its card). */
    private fun pageTexts(root: View): List<String> =
        flatten(byTag(root, "settings-workbench-group-agent-devices")).flatMap { texts(it) }

    private fun waitFor(seen: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() >= end) assertTrue("timed out, seen: ${runCatching(seen).getOrNull()}", false)
            Thread.sleep(20)
        }
    }

    /** Waits for the page's message after an action (the action clears it when it starts). */
    private fun awaitMessage(root: View): String {
        waitFor { nodes(root).any { tag(it) == "agent-message" } }
        return texts(byTag(root, "agent-message")).single()
    }

    private fun type(node: SemanticsNode, text: String) {
        val target = flatten(node).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun byTag(root: View, tag: String): SemanticsNode {
        val node = nodes(root).firstOrNull { tag(it) == tag }
        assertNotNull("no node tagged $tag", node)
        return node!!
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
