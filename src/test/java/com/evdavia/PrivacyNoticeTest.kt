/*
 * Signs in against a cloud server the test starts, then runs MainActivity under Robolectric and
 * reads the screen through the semantics trees of every window, not through a Compose test rule.
 * setUp points both the trust-store properties and the default SSLContext at the server's
 * certificate material, sets the cloud base URL property, and posts the Compose main dispatcher's
 * callback before idling the looper once. Waiting means idling the main looper in 16 ms steps with
 * real sleeps in between, so requests on IO threads can finish. Clicks call a node's OnClick
 * action directly; the test then checks the stored preference and a second start.
 */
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
import app.core.AR
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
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
 * The privacy notice (隐私与数据处理提示) from MainActivity: the first start shows it with its rules and the cloud's
 * current documents; 我知道了 closes it and records that this installation has seen it, so the next start does not
 * show it.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyNoticeTest {
    private lateinit var cloud: CloudStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // The system trust-store properties and the default SSLContext are both set, so HTTPS
        // clients that read either one accept the server's certificate.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // Set only after start(), because baseUrl is read from the started server; tearDown clears
        // it so later tests do not inherit it.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        // Reads AndroidUiDispatcher's private handler, choreographer and dispatchCallback by
        // reflection, posts the callback to both, then idles once; these field names must match
        // the Compose runtime in use.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // The scope is cancelled before the server closes, so coroutines still running do not
        // outlive it.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        // The last lambda returns the var that ModelSource's callback below fills, so the manager
        // sees whatever token that callback last delivered.
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        // Login passes the version just fetched from the cloud's legal documents, so the two
        // always agree.
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-notice")))
    }

    @Test
    fun theFirstStartShowsTheNoticeUntilItIsAcknowledged() {
        signIn()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The document version line comes from the cloud's legal documents, so waiting for it also
        // waits for that request; on failure the message lists every text on screen.
        assertTrue(texts().toString(), waitFor { texts().any { it.startsWith("文档版本 ") } })
        assertTrue(texts().containsAll(listOf("隐私与数据处理提示", "首次使用前请了解以下规则", "请查看当期隐私政策与个人信息清单：")))

        // Several nodes can carry this text; requiring an OnClick action picks the button itself.
        click(nodes().first { texts(it) == listOf("我知道了") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        assertTrue(waitFor { nodes().none { tag(it) == "privacy-notice" } })
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("printdeck_privacy_notice", Context.MODE_PRIVATE)
        // The preference file name and key together form the record that the next start reads.
        assertEquals("privacy-notice-v3-formal", prefs.getString("acknowledged_version", null))

        // The next start goes straight to the app.
        first.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(waitFor { nodes().any { tag(it) == "home-hero" } })
        // Twenty more idles give the second start time to show the notice if it were going to; the
        // check passes only if it never appears.
        repeat(20) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        assertTrue(nodes().none { tag(it) == "privacy-notice" })
    }

    /** Lets the main looper and the IO requests run until the condition holds (10 s at most). */
    private fun waitFor(condition: () -> Boolean): Boolean {
        // 400 rounds with a 25 ms sleep come to about ten seconds of wall time; after the last
        // round the condition is tested once more.
        repeat(400) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(25)
        }
        return condition()
    }

    private fun click(node: SemanticsNode) {
        // The double bang fails with NullPointerException if the action is missing; one idle
        // afterwards lets the click's effects begin.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** Every window's nodes (the activity's and each dialog's). */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal and its mViews list are framework internals reached only by
        // reflection; each dialog adds its own root view to that list.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // toList() takes a copy, so windows added while nodes are being read do not disturb the
        // iteration.
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { nodes(it) }
    }

    /**
     * measureAndLayoutForTest brings the semantics tree up to date before it is read; plain view
     * groups are searched recursively for Compose roots.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: every node comes before its children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
