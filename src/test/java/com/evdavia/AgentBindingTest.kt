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
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.core.AR
import app.core.ActionLambda2
import app.core.AgentBindingRunner
import app.core.AgentConfig
import app.core.AgentEndpoint
import app.core.ApiMapper
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.BindingState
import app.core.BlockingRunner
import app.core.Callback
import app.core.CloudClient
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.GrantStore
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.ScreenHelpers
import app.core.SingletonComponent
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.listPrinters
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.AgentStandIn
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.File
import java.net.InetAddress
import java.nio.charset.StandardCharsets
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
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The agent bound to the signed-in account from MainActivity (Settings › Agent 与备份), against the cloud and agent
 * stand-ins, for the active printer (the Moonraker stand-in's, whose files the agent keeps): the row's bind action
 * binds it; the bound agent's config is backed up and restored from the page's cards; the console offers the bound
 * agent's remote G-code switch; the bound agent is updated from its row to each new release; an agent that can't
 * update in the app says so.
 */
@RunWith(RobolectricTestRunner::class)
class AgentBindingTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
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
        cloud.addActivationCode("STANDIN-30DAYS", 30)
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        moonraker = MoonrakerStandIn().start()
        agent = AgentStandIn(moonraker.printer).start().connectCloud(cloud)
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
        moonraker.close()
        cloud.close()
    }

    @Test
    fun anAgentIsBoundToTheAccountFromItsRowAndUnboundAfterAsking() {
        val activity = start()
        bindFromThePage()
        val viewModel = AuthStateViewModelFactory.of(activity)
        val context = RuntimeEnvironment.getApplication()

        // The cloud lists the agent under the account, the page shows it bound, the printer's profile holds it and the
        // grant is kept; the agent's authenticated calls open their session with that grant.
        assertEquals("bound", agent.binding())
        val listed = runBlocking { CloudClient(viewModel.sessionManager).listPrinters() }
        assertTrue(listed.toString(), listed.any { it.deviceId == agent.deviceId })
        waitFor { pageTexts().containsAll(listOf("已绑定 · 局域网在线 · Agent standin-agent/1.0.0", "备份：尚无云端备份")) }
        val profile = viewModel.connection.getSettings()!!
        assertEquals(agent.deviceId, profile.deviceId)
        assertEquals(agent.tlsSpkiSha256(), profile.tlsSpkiSha256)
        assertNotNull(GrantStore(context).find(agent.deviceId))
        val moonrakerUrl = runBlocking { viewModel.connection.agents!!.load(profile, { null }, ActionLambda2(18), ApiMapper(21)) }
        assertEquals("http://127.0.0.1:7125", moonrakerUrl)
        assertTrue(agent.receivedRequests().contains("POST /local/v3/auth/verify"))

        // A second bind of the bound agent (as a stale broadcast still offers it) is refused before the cloud is asked.
        val stale = AgentEndpoint(agent.deviceId, InetAddress.getByName("127.0.0.1"), agent.port, 3, true, BindingState.UNBOUND, "standin-agent/1.0.0")
        try {
            runBlocking { AgentBindingRunner(BlockingRunner(), CloudClient(viewModel.sessionManager)).bindEndpointBlocking(stale, viewModel.sessionManager.accountFlow.value!!) }
            fail("a bound agent was bound again")
        } catch (expected: IllegalStateException) {
            assertEquals("Agent 已绑定", expected.message)
        }
        assertEquals(1, cloud.receivedRequests().count { it == "POST /api/v3/agent-bindings" })

        // Unbind: its card asks first, then the cloud drops the agent's printer and the agent is unbound again.
        click(waitFor { rowActions().lastOrNull()?.takeIf(::enabled) })
        click(waitFor { node("解除绑定", clickable = true) })
        waitFor { agent.binding().takeIf { it == "unbound" } }
        waitFor { pageTexts().takeIf { it.contains("可绑定 · 局域网在线 · Agent standin-agent/1.0.0") } }
        assertTrue(runBlocking { CloudClient(viewModel.sessionManager).listPrinters() }.none { it.deviceId == agent.deviceId })
    }

    @Test
    fun theBoundAgentsConfigIsBackedUpAndItsLatestBackupRestored() {
        start()
        bindFromThePage()
        val original = configFile()

        // 备份配置: the agent uploads the printer's config files to the cloud; the row shows the backup.
        val backupCard = waitFor { headerActions().getOrNull(2)?.takeIf(::enabled) }
        assertNotNull("no backup action: ${pageTexts()} ${headerActions().map { enabled(it) }}", backupCard)
        click(backupCard)
        val line = waitFor { pageTexts().firstOrNull { it.startsWith("备份：") && it.contains(" · 3 个文件 · ") } }
        assertNotNull("no backup shown: ${pageTexts()}", line)

        // The printer's config changes on the agent; 恢复最新配置备份 asks, then the agent writes the backup back.
        moonraker.printer.putFile("config", "printer.cfg", "[printer]\nkinematics: corexy\n".toByteArray(), StandInPrinter.now())
        click(waitFor { headerActions().getOrNull(3)?.takeIf(::enabled) })
        assertNotNull("no restore dialog", waitFor { node("恢复打印机配置") })
        click(waitFor { node("恢复配置", clickable = true) })
        assertNotNull("not restored", waitFor { configFile().takeIf { it == original } })
    }

    @Test
    fun theConsoleShowsAndSetsTheBoundAgentsRemoteGcodeSwitch() {
        val activity = start()
        bindFromThePage()
        val viewModel = AuthStateViewModelFactory.of(activity)
        ScreenHelpers.ensureRefreshed(viewModel)
        waitFor { viewModel.connection.currentState().snapshot?.connected?.takeIf { it } }

        // Home › the printer's dashboard › its macro card opens the console.
        click(waitFor { node(activity.getString(NavDestination.Home.labelRes), clickable = true) })
        click(waitFor { tagged("home-hero-dashboard") })
        click(waitFor { tagged("card-macros") })
        assertNotNull("no console", waitFor { tagged("console-screen") })
        assertNotNull(waitFor { node("允许远程原始 G-code") })
        // The switch shows the agent's setting (off), and turning it on sets it on the agent.
        val off = waitFor { switch()?.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        click(off)
        waitFor { agent.remoteGcodeEnabled().takeIf { it } }
        assertNotNull("not shown on", waitFor { switch()?.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } })
    }

    @Test
    fun anAgentThatCantUpdateInTheAppSaysSo() {
        // The current release isn't public: a bound agent is updated with the cloud's download token over its session.
        cloud.agentReleasePublic = false
        agent.safeUpdate = false
        start()
        bindFromThePage()
        click(waitFor { rowActions().takeIf { it.size == 2 }?.first()?.takeIf(::enabled) })
        assertNotNull("no message: ${pageTexts()}", waitFor { pageTexts().firstOrNull { it == "当前 Agent 不支持 App 内安全更新" } })
        assertEquals("1.0.0", agent.version)
    }

    /**
     * A bound agent updated from its row, then again once the cloud offers a newer release: the agent still reports its
     * finished update to the first one when the page is opened again, which holds neither the row's update nor its unbind.
     */
    @Test
    fun aBoundAgentIsUpdatedFromItsRowToEachNewRelease() {
        val activity = start()
        bindFromThePage()
        updateFromTheRow("1.1.0")
        cloud.agentReleaseVersion = "1.2.0"
        agent.latestVersion = "1.2.0"
        // The page opened again reads the new release, and its card 手动探测 Agent reads the agent again: it still reports
        // its finished update to 1.1.0.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { (tagged("settings-workbench-detail-AGENT") == null).takeIf { it } }
        click(waitFor { tagged("settings-workbench-section-AGENT") })
        type(waitFor { tagged("agent-address") }!!, agent.baseUrl)
        click(waitFor { headerActions().getOrNull(1)?.takeIf(::enabled) })
        assertNotNull("not probed: ${pageTexts()}", waitFor { pageTexts().takeIf { it.contains("已绑定 · 局域网在线 · Agent standin-agent/1.1.0") } })
        assertNotNull("the finished update still shows running: ${pageTexts()}", waitFor { pageTexts().takeIf { it.contains("Agent 更新完成") } })
        updateFromTheRow("1.2.0")
        click(waitFor { rowActions().singleOrNull()?.takeIf(::enabled) })
        click(waitFor { node("解除绑定", clickable = true) })
        assertEquals("unbound", waitFor { agent.binding().takeIf { it == "unbound" } })
    }

    /** The row's update card runs the agent's update to [version] (the cloud's current release), followed to its end. */
    private fun updateFromTheRow(version: String) {
        click(waitFor { rowActions().takeIf { it.size == 2 }?.first()?.takeIf(::enabled) })
        assertNotNull("no progress: ${pageTexts()}", waitFor { pageTexts().firstOrNull { it.startsWith("下载更新 · ") || it.startsWith("安装更新 · ") } })
        assertNotNull("not finished: ${pageTexts()}",
            waitFor { pageTexts().takeIf { it.containsAll(listOf("Agent 更新完成", "已绑定 · 局域网在线 · Agent standin-agent/$version")) } })
        assertEquals(version, agent.version)
    }

    /**
     * The cloud's refusals of a binding ticket are the app's messages (PrinterActionFunction's kind 10): without a
     * subscription, and with the subscription's printers all bound; the agent stays unbound.
     */
    @Test
    fun theCloudsRefusalsOfABindingBecomeTheAppsMessages() {
        val manager = signIn()
        val runner = AgentBindingRunner(BlockingRunner(), CloudClient(manager))
        val endpoint = AgentEndpoint(agent.deviceId, InetAddress.getByName("127.0.0.1"), agent.port, 3, true, BindingState.UNBOUND, "standin-agent/1.0.0")
        fun refusal(): String? = try {
            runBlocking { runner.bindEndpointBlocking(endpoint, manager.accountFlow.value!!) }
            null
        } catch (e: java.io.IOException) {
            e.message
        }
        assertEquals("Cloud 订阅未激活或已到期", refusal())
        runBlocking { redeemActivationCode(manager, "STANDIN-30DAYS", null, null) }
        repeat(3) { cloud.addPrinter(CloudStandIn.userIdFor("qq", "qq-access-token-1"), "Cloud printer $it", StandInPrinter()) }
        assertEquals("已达到当前订阅的打印机绑定上限", refusal())
        assertEquals("unbound", agent.binding())
    }

    /** Signs in through the app's session manager and activates the app's own device authorization. */
    private fun signIn(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
        BehindAccessCheck.enter(SingletonComponent.of(context).instanceManagerProvider.get().getModelSource())
        manager
    }

    /** Signs in (with an active subscription) and starts MainActivity with the Moonraker stand-in's printer active. */
    private fun start(): MainActivity {
        val manager = signIn()
        runBlocking { redeemActivationCode(manager, "STANDIN-30DAYS", null, null) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val connection = AuthStateViewModelFactory.of(activity).connection
        connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)))
        connection.setActiveId("p1")
        settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        return activity
    }

    private lateinit var settingsLabel: String

    /** Settings › Agent 与备份: the agent probed at its address, then bound from its row (its bind action). */
    private fun bindFromThePage() {
        click(waitFor { node(settingsLabel, clickable = true) })
        click(waitFor { tagged("settings-workbench-section-AGENT") })
        type(waitFor { tagged("agent-address") }!!, agent.baseUrl)
        click(waitFor { node("手动探测", clickable = true) })
        waitFor { pageTexts().takeIf { it.contains("可绑定 · 局域网在线 · Agent standin-agent/1.0.0") } }
        // The row's cards: its update action, then its bind action.
        val bind = waitFor { rowActions().takeIf { it.size == 2 }?.last()?.takeIf(::enabled) }
        assertNotNull("no bind action: ${pageTexts()}", bind)
        click(bind)
        assertEquals("Agent 已绑定", waitFor { tagged("agent-message")?.let { texts(it).singleOrNull() } })
    }

    private fun configFile(): String = synchronized(moonraker.printer) {
        String(moonraker.printer.roots["config"]!!["printer.cfg"]!!.data, StandardCharsets.UTF_8)
    }

    /** The texts of the agent page (its card). */
    private fun pageTexts(): List<String> = tagged("settings-workbench-group-agent-devices")?.let { texts(it) } ?: emptyList()

    /** The agent page's actions (its cards, which show their labels only as tooltips), in order. */
    private fun pageActions(): List<SemanticsNode> =
        tagged("settings-workbench-group-agent-devices")?.let { flatten(it) }?.filter { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: emptyList()

    /** The page's own cards: 安装新 Agent, 手动探测 Agent, and for the bound agent 备份配置 and 恢复最新配置备份. */
    private fun headerActions(): List<SemanticsNode> = pageActions().take(4)

    /** The agent row's cards after its title: its update action when an update is offered, then its bind or unbind action. */
    private fun rowActions(): List<SemanticsNode> {
        val all = tagged("settings-workbench-group-agent-devices")?.let { flatten(it) } ?: return emptyList()
        val title = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == agent.deviceId } == true }
        return if (title < 0) emptyList() else all.drop(title + 1).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun enabled(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Disabled) == null

    private fun switch(): SemanticsNode? = nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    /** Runs frames (a 16 ms step of the looper's clock each) until [find] gives something, for up to 20 s. */
    private fun <T> waitFor(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            runCatching(find).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun node(text: String, clickable: Boolean = false): SemanticsNode? = nodes(merged = clickable).firstOrNull {
        texts(it) == listOf(text) && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    private fun tagged(tag: String): SemanticsNode? = nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun click(node: SemanticsNode?) {
        assertNotNull(node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun type(node: SemanticsNode, text: String) {
        val target = flatten(node).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun texts(node: SemanticsNode): List<String> =
        flatten(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }.distinct()

    /** Every window's nodes (the activity's and each dialog's): merged (a button with its label) or unmerged. */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(merged: Boolean = false): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { viewNodes(it, merged) }
    }

    private fun viewNodes(view: View, merged: Boolean): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { viewNodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
