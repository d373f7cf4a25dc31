package com.evdavia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation3.runtime.NavBackStack
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ComposeLambda
import app.core.DestinationSerializer
import app.core.DetailScreen
import app.core.HomeScreen
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.PrinterSessionState
import app.core.SerializersRegistry
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.AiProviderStandIn
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The AI diagnosis panel on the printer page's AI tab (DetailScreen, under Home), from MainActivity,
 * signed in against the cloud stand-in with the printer connected to the Moonraker stand-in: the
 * user chooses Cloud AI as the provider, sees the quota, describes a symptom and runs a diagnosis
 * of the printer from the action row (准备诊断, 查询处理状态 while Cloud AI works on it, 查看报告);
 * the report shows the symptom's finding with the machine section it was sent,
 * and the quota drops by one. A custom provider is tested (a wrong key refused) and saved from the
 * panel's form and then diagnoses. A report is saved through the system's document picker. Without an entitlement
 * Cloud AI offers no provider and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AiDiagnosisPanelTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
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
        moonraker = MoonrakerStandIn().start()
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        restartComposeMainDispatcher()
    }

    /** AndroidUiDispatcher.Main is one object for the JVM; a dispatch lost by an earlier test is posted again (see MainNavigationTest). */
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
        moonraker.close()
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
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun diagnosesThePrinterThroughCloudAiAndChargesTheQuota() {
        signIn()
        val activity = openPrinterPage("p1")
        connect(activity, "p1")
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        assertTrue(waitFor { viewModel.connection.currentState().transportCapabilities != null })
        // The account's activation code (the account page's redeem): Cloud AI is then open to it.
        runBlocking { redeemActivationCode(viewModel.sessionManager, "STANDIN-30DAYS", null, null) }

        // The AI tab; the provider chosen is Cloud AI, whose status shows the period's quota.
        click(button("AI 诊断"))
        assertTrue(waitFor { nodes().any { tag(it) == "ai-panel" } })
        click(button("Cloud AI"))
        assertTrue(texts().toString(), waitFor { texts().contains("剩余额度：20 / 20") })
        assertTrue(texts().contains("供应商：PrintDeck Cloud AI"))

        // The symptom, then the diagnosis of the printer's state from the action row, which Cloud AI is still working
        // on when it is sent: the row then offers to query the task, whose result is the report.
        // The symptom holds an e-mail address, which the request carries only as a placeholder (the code's redaction).
        type("ai-diagnostic-symptom", "Hot end stopped heating mid print, mail me@example.com")
        assertEquals("ai-diagnostic-prepare", tag(button("准备诊断")))
        cloud.aiDiagnosisSlow = true
        click(button("准备诊断"))
        assertTrue(texts().toString(), waitFor { hasButton("查询处理状态") })
        click(button("查询处理状态"))
        viewReport()
        assertTrue(texts().toString(), waitFor { texts().any { it.contains("Reported: Hot end stopped heating mid print") } })
        val report = texts().first { it.contains("Reported: Hot end stopped heating mid print") }
        // The machine section went with it (system info, process stats, updates): it is the finding's evidence.
        assertTrue(report, report.contains("(bookworm)"))
        assertTrue(report, report.contains("Heater or temperature sensor fault"))
        assertTrue(report, Regex("严重程度：(info|warning|critical)").containsMatchIn(report))
        val received = cloud.receivedRequests()
        assertEquals(1, received.count { it.startsWith("POST /api/v3/ai/diagnoses") })
        assertEquals(1, received.count { it.startsWith("GET /api/v3/ai/diagnoses/") })
        val sent = JSONObject(cloud.diagnosisRequestBodies().single())
        assertTrue(sent.getString("symptom"), Regex("Hot end stopped heating mid print, mail <redacted:email:[0-9]+>").matches(sent.getString("symptom")))
        assertFalse(sent.toString(), sent.toString().contains("me@example.com"))

        // The diagnosis used one of the period's runs.
        click(button("刷新"))
        assertTrue(texts().toString(), waitFor { texts().contains("剩余额度：19 / 20") })
    }

    @Test
    fun aCustomProviderIsTestedSavedAndDiagnoses() {
        val provider = AiProviderStandIn("sk-standin-custom-key").start()
        try {
            signIn()
            val activity = openPrinterPage("p1")
            connect(activity, "p1")
            val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
            assertTrue(waitFor { viewModel.connection.currentState().transportCapabilities != null })
            click(button("AI 诊断"))
            assertTrue(waitFor { nodes().any { tag(it) == "ai-panel" } })
            assertTrue(texts().contains("供应商：未配置"))

            // A wrong key: the provider refuses the test and nothing is saved.
            type("ai-provider-url", provider.providerBaseUrl)
            type("ai-provider-model", "standin-diagnosis-1")
            type("ai-provider-key", "sk-wrong")
            click(button("测试并保存"))
            assertTrue(texts().toString(), waitFor { texts().any { it.startsWith("AI 供应商返回 HTTP 401") } })
            assertTrue(texts().contains("供应商：未配置"))
            // The right key: tested, saved and active.
            type("ai-provider-key", "sk-standin-custom-key")
            click(button("测试并保存"))
            assertTrue(texts().toString(), waitFor { texts().contains("连接测试通过，配置已保存") })
            val host = java.net.URI(provider.providerBaseUrl).let { it.host + ":" + it.port }
            assertTrue(texts().toString(), texts().contains("供应商：$host · standin-diagnosis-1"))

            type("ai-diagnostic-symptom", "First layer does not stick to the bed")
            click(button("准备诊断"))
            viewReport()
            assertTrue(texts().toString(), waitFor { texts().any { it.contains("Reported: First layer does not stick to the bed") } })
            val report = texts().first { it.contains("Reported: First layer does not stick to the bed") }
            assertTrue(report, report.contains("Bed adhesion or first layer height"))
            assertTrue(report, report.contains("standin-diagnosis-1"))
            // The severity is one of the scale that the request asks for.
            assertTrue(report, Regex("严重程度：(info|warning|critical)").containsMatchIn(report))
            // The connection test and the diagnosis, both with the saved key.
            assertEquals(2, provider.used())
        } finally {
            provider.close()
        }
    }

    @Test
    fun aRequestRefusedForASpentQuotaLetsTheUserStartAgain() {
        cloud.aiLimit = 1
        signIn()
        val activity = openPrinterPage("p1")
        connect(activity, "p1")
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        assertTrue(waitFor { viewModel.connection.currentState().transportCapabilities != null })
        runBlocking { redeemActivationCode(viewModel.sessionManager, "STANDIN-30DAYS", null, null) }
        click(button("AI 诊断"))
        assertTrue(waitFor { nodes().any { tag(it) == "ai-panel" } })
        click(button("Cloud AI"))
        assertTrue(texts().toString(), waitFor { texts().contains("剩余额度：1 / 1") })
        // The period's one run, then one more: the cloud refuses it, and the row offers a new diagnosis again.
        type("ai-diagnostic-symptom", "Hot end stopped heating mid print")
        click(button("准备诊断"))
        viewReport()
        click(button("准备诊断"))
        assertTrue(texts().toString(), waitFor { texts().contains("ai_quota_exhausted") })
        assertTrue(texts().toString(), hasButton("准备诊断") && !hasButton("查询处理状态"))
        click(button("准备诊断"))
        assertTrue(waitFor { cloud.receivedRequests().count { it.startsWith("POST /api/v3/ai/diagnoses") } == 3 })
        assertEquals(1, cloud.diagnosisRequestBodies().size)
    }

    @Test
    fun aReportIsSavedThroughTheDocumentPicker() {
        signIn()
        val activity = openPrinterPage("p1")
        connect(activity, "p1")
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        assertTrue(waitFor { viewModel.connection.currentState().transportCapabilities != null })
        runBlocking { redeemActivationCode(viewModel.sessionManager, "STANDIN-30DAYS", null, null) }
        click(button("AI 诊断"))
        assertTrue(waitFor { nodes().any { tag(it) == "ai-panel" } })
        click(button("Cloud AI"))
        assertTrue(texts().toString(), waitFor { texts().contains("剩余额度：20 / 20") })
        type("ai-diagnostic-symptom", "Hot end stopped heating mid print")
        click(button("准备诊断"))
        viewReport()
        assertTrue(waitFor { nodes().any { tag(it) == "ai-report" } })
        val report = texts(nodes().first { tag(it) == "ai-report" }).single()

        // The save asks the system's document picker for a new Markdown file; the chosen document gets the report.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "saved-report.md").apply { delete() }
        click(nodes().first { tag(it) == "ai-report-save" })
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("text/markdown", picker.intent.type)
        assertEquals("PrintDeck-AI-diagnosis.md", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(waitFor { file.isFile && file.readText() == report })

        // A picker left without a document writes nothing.
        file.delete()
        click(nodes().first { tag(it) == "ai-report-save" })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        repeat(20) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        assertFalse(file.exists())
    }

    /** The row's 查看报告, once the diagnosis has its report. */
    private fun viewReport() {
        assertTrue(texts().toString(), waitFor { hasButton("查看报告") })
        click(button("查看报告"))
    }

    private fun hasButton(label: String) = nodes().any { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun type(tag: String, text: String) {
        // The symptom field is an item of a lazy column, composed when the page is laid out.
        layOut()
        val field = nodes().first { tag(it) == tag }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun withoutAnEntitlementCloudAiRunsNothing() {
        signIn()
        val activity = openPrinterPage("p1")
        connect(activity, "p1")
        click(button("AI 诊断"))
        assertTrue(waitFor { nodes().any { tag(it) == "ai-panel" } })
        click(button("Cloud AI"))
        assertTrue(texts().toString(), waitFor { texts().contains("Cloud 权益未开通或已到期") })
        click(button("准备诊断"))
        assertTrue(texts().toString(), waitFor { texts().contains("请先配置 AI 供应商") })
        assertEquals(0, cloud.receivedRequests().count { it.startsWith("POST /api/v3/ai/") || it.startsWith("GET /api/v3/ai/") })
    }

    // ---------------------------------------------------------------- the printer

    /** Makes [id] the active printer on the Moonraker stand-in, as choosing it on the home page does. */
    private fun connect(activity: MainActivity, id: String) {
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        val profile = AgentConfig(id = id, name = "Bench printer", baseUrl = moonraker.baseUrl)
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(profile), id, it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(profile)
        assertTrue(waitFor { viewModel.connection.currentState().snapshot?.connected == true })
    }

    // ---------------------------------------------------------------- the page

    /** Opens DetailScreen(id) as the activity restores its back stack (home, the printer's page). */
    private fun openPrinterPage(id: String): MainActivity {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The back stack is saved only once the signed-in scaffold is up (the session restores off the main thread).
        if (!waitFor { nodes().any { tag(it) == "home-hero" } }) throw AssertionError("no home: ${texts()}; ${StartDiagnostics.describe(first.get())}")
        val saved = Bundle()
        first.saveInstanceState(saved)
        first.pause().stop().destroy()
        val serializer = DestinationSerializer(SerializersRegistry(), 1)
        val codec = SavedStateConfiguration.DEFAULT
        val saverScope = object : SaverScope {
            override fun canBeSaved(value: Any) = true
        }
        val stack = NavBackStack(HomeScreen.INSTANCE, DetailScreen(id))
        val save = ComposeLambda(20, serializer, codec)
        val encoded = saverScope.save(stack) as Bundle
        assertTrue("no saved back stack", replaceBackStack(saved) { bundle ->
            val decoded = runCatching { decodeFromSavedState(serializer, bundle, codec) }.getOrNull()
            if (decoded is List<*> && decoded.firstOrNull() == HomeScreen.INSTANCE) encoded else null
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        ShadowLooper.idleMainLooper()
        assertTrue(waitFor { nodes().any { tag(it) == "printer-page" } })
        return activity
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun replaceBackStack(bundle: Bundle, replacement: (Bundle) -> Bundle?): Boolean {
        for (key in bundle.keySet().toList()) {
            when (val value = bundle.get(key)) {
                is Bundle -> {
                    val next = replacement(value)
                    if (next != null) {
                        bundle.putBundle(key, next)
                        return true
                    }
                    if (replaceBackStack(value, replacement)) return true
                }
                is ArrayList<*> -> for (i in value.indices) {
                    val item = value[i] as? Bundle ?: continue
                    val next = replacement(item)
                    if (next != null) {
                        (value as ArrayList<Any?>)[i] = next
                        return true
                    }
                    if (replaceBackStack(item, replacement)) return true
                }
            }
        }
        return false
    }

    /** Lets the main looper and the IO requests run until the condition holds (10 s at most). */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(400) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun button(label: String): SemanticsNode =
        nodes().firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no button $label in ${texts()}")

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { nodes(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun layOut() {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        views.toList().flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
