package com.evdavia

import android.content.Context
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
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.core.AR
import app.core.ActionHandler2
import app.core.AiDiagnosisManager
import app.core.AiProviderConfig
import app.core.AiProviderDraft
import app.core.AiProviderSetupState
import app.core.Connection
import app.core.CoroutineScopeHolder
import app.core.PrinterSession
import app.core.StoredProviderConfig
import app.core.SupplierConfigJob
import app.core.initialPrinterSessionState
import app.core.AiMode
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.ProviderSettingsStore
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.AiProviderStandIn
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Choosing the AI provider in the settings (the application section's AI card and its side panel,
 * SidePanelContent over the view model's AiDiagnosisManager), from MainActivity signed in against
 * the cloud stand-in: the panel is AiProviderPanel. A custom provider (AI provider
 * stand-in) with a wrong key is refused and nothing is kept; with the right key it is tested, saved
 * under the settings' key and made the active provider. Choosing Cloud AI keeps that mode and shows
 * the account's quota; clearing the provider forgets it. A setup run that a newer choice overtook, or
 * a clear for an older run, keeps nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsAiProviderTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var provider: AiProviderStandIn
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
        provider = AiProviderStandIn("sk-standin-custom-key").start()
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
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
        provider.close()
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
    fun aCustomProviderIsTestedSavedChosenAndCleared() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val ai = ViewModelProvider(activity)[AuthStateViewModel::class.java].aiDiagnosis
        val settings = ProviderSettingsStore(RuntimeEnvironment.getApplication())
        openApplicationSettings(activity)
        // The AI card ("AI 诊断", a SettingsCard whose title is its header's, drawn once the page is measured) and its row.
        assertTrue(nodes().any { tag(it) == "settings-workbench-group-application-ai" })
        assertTrue(texts().toString(), texts().containsAll(listOf("OpenAI 兼容供应商", "未配置")))
        // The provider row (a SettingsSlotLambda row) is one clickable row labelled "配置 AI 供应商".
        val row = nodes().first { tag(it) == "settings-workbench-row-ai-provider" }
        assertEquals("配置 AI 供应商", row.config[SemanticsActions.OnClick].label)
        click(row)
        assertTrue(texts().toString() + nodes().mapNotNull { tag(it) }, waitFor { nodes().any { tag(it) == "settings-ai-rows" } })

        // A wrong key: the provider refuses the connection test; nothing is saved or made active.
        type("ai-provider-url", provider.providerBaseUrl)
        type("ai-provider-model", "standin-diagnosis-1")
        type("ai-provider-key", "sk-wrong")
        click(button("测试并保存"))
        assertTrue(texts().toString(), waitFor { texts().any { it.startsWith("AI 供应商返回 HTTP 401") } })
        assertNull(ai.activeConfig.value)
        assertNull(settings.storage.getString(settings.key))

        // The right key: tested, saved with its key under the settings' key, and the active provider.
        type("ai-provider-key", "sk-standin-custom-key")
        click(button("测试并保存"))
        assertTrue(texts().toString(), waitFor { texts().contains("连接测试通过，配置已保存") })
        assertEquals(1, provider.used())
        val active = ai.activeConfig.value!!
        assertEquals(AiMode.CUSTOM, active.mode)
        assertEquals("standin-diagnosis-1", active.model)
        assertEquals("sk-standin-custom-key", ai.savedConfig!!.apiKey)
        val saved = JSONObject(settings.storage.getString(settings.key)!!)
        assertEquals(active.baseUrl, saved.getString("baseUrl"))
        assertEquals(active.revision, saved.getString("revision"))
        assertEquals("sk-standin-custom-key", saved.getString("apiKey"))
        // The form shows the saved provider again, with its key left blank (the stored one stays).
        assertEquals(listOf("standin-diagnosis-1"), fieldText("ai-provider-model"))

        // Cloud AI: the mode is kept in the settings; without the entitlement the quota card says so and none is active.
        click(option("PrintDeck Cloud AI"))
        assertTrue(waitFor { settings.prefs.getString("mode", null) == "CLOUD" })
        assertEquals(AiMode.CLOUD, ai.mode.value)
        assertTrue(texts().toString(), waitFor { texts().contains("Cloud 权益未开通或已到期") })
        assertNull(ai.activeConfig.value)
        // With the account's activation code the card shows the period's quota, and Cloud AI is the active provider.
        runBlocking { redeemActivationCode(ViewModelProvider(activity)[AuthStateViewModel::class.java].sessionManager, "STANDIN-30DAYS", null, null) }
        assertTrue(texts().toString(), waitFor { texts().contains("剩余 20 / 20 次") })
        assertEquals(AiMode.CLOUD, ai.activeConfig.value?.mode)

        // Back to the custom provider, then cleared: forgotten in the manager and in the settings.
        click(option("自配 OpenAI 兼容供应商"))
        assertTrue(waitFor { settings.prefs.getString("mode", null) == "CUSTOM" })
        assertEquals("standin-diagnosis-1", ai.activeConfig.value?.model)
        click(button("清除"))
        assertTrue(texts().toString(), waitFor { texts().contains("供应商配置已清除") })
        assertNull(ai.savedConfig)
        assertNull(ai.activeConfig.value)
        assertNull(settings.storage.getString(settings.key))
    }

    @Test
    fun aFailedCloudStatusRefreshLeavesNoCloudProviderActive() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        val ai = model.aiDiagnosis
        ai.setPreferCloudPrinterModel(true)
        ai.selectMode(AiMode.CLOUD)
        runBlocking { redeemActivationCode(model.sessionManager, "STANDIN-30DAYS", null, null) }
        assertTrue(waitFor { ai.activeConfig.value?.mode == AiMode.CLOUD })
        // The cloud can no longer be reached: the status refresh fails, and Cloud AI is no longer the active provider.
        cloud.close()
        ai.refreshCloudStatus()
        assertTrue(waitFor { ai.cloudStatus.value.error != null })
        assertNull(ai.activeConfig.value)
    }

    @Test
    fun aSupersededSetupRunKeepsNothing() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val ai = AiDiagnosisManager(context, CoroutineScopeHolder(scope.coroutineContext),
            PrinterSession(Connection(initialPrinterSessionState())), null)
        ai.setPreferCloudPrinterModel(true)
        val settings = ai.settingsStore
        val testAndSave = ActionHandler2(1, ai, AiDiagnosisManager::class.java, "testAndSaveProvider", "", 0, 2)
        val selectMode = ActionHandler2(1, ai, AiDiagnosisManager::class.java, "selectMode", "", 0, 1)

        // A test-and-save overtaken by a mode change: its run is stale and saves nothing.
        testAndSave.invoke(AiProviderDraft(provider.providerBaseUrl, "standin-diagnosis-1", "sk-standin-custom-key"))
        assertTrue(ai.resultState.value.busy)
        selectMode.invoke(AiMode.CLOUD)
        assertFalse(ai.resultState.value.busy)
        Thread.sleep(1_000)
        assertNull(ai.savedConfig)
        assertNull(settings.storage.getString(settings.key))
        assertEquals("CLOUD", withTimeout(5_000) { while (settings.prefs.getString("mode", null) == null) delay(20); settings.prefs.getString("mode", null) })

        // Choosing the mode in force again changes nothing.
        ai.resultState.value = AiProviderSetupState("kept", 1, null)
        selectMode.invoke(AiMode.CLOUD)
        assertEquals(AiProviderSetupState("kept", 1, null), ai.resultState.value)

        // A clear for an older run than the current one fails and leaves the saved provider alone.
        val stored = StoredProviderConfig(AiProviderConfig(provider.providerBaseUrl, "standin-diagnosis-1", "rev-1"), "sk-standin-custom-key")
        settings.save(stored)
        val stale = runCatching { SupplierConfigJob(ai, ai.diagnosisToken - 1).execute() }
        assertEquals("供应商配置任务已失效", stale.exceptionOrNull()?.message)
        assertEquals("sk-standin-custom-key", JSONObject(settings.storage.getString(settings.key)!!).getString("apiKey"))
        SupplierConfigJob(ai, ai.diagnosisToken).execute()
        assertNull(settings.storage.getString(settings.key))
        assertEquals(AiProviderSetupState("供应商配置已清除", 5, null), ai.resultState.value)
    }

    /** Settings tab, then the application section's row in the section list. */
    private fun openApplicationSettings(activity: MainActivity) {
        val settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        click(nodes().first { texts(it) == listOf(settingsLabel) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        click(nodes().first { tag(it) == "settings-workbench-section-APPLICATION" })
    }

    private fun type(tag: String, text: String) {
        val field = nodes().first { tag(it) == tag }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun fieldText(tag: String): List<String> =
        nodes().first { tag(it) == tag }.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()

    /** Lets the main looper and the IO requests run until the condition holds (10 s at most). */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(200) {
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

    /** A provider row of the picker: the row that takes the click, its title the first of its texts. */
    private fun option(title: String): SemanticsNode =
        nodes().firstOrNull { texts(it).firstOrNull() == title && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no option $title in ${texts()}")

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

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
