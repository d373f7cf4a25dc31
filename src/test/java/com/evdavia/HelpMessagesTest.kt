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
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.MoonrakerAnnouncement
import app.core.NavDestination
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The Help tab from MainActivity, signed in, with the active printer on the Moonraker stand-in:
 * the messages panel shows no device alerts, and its announcements mode lists the printer's
 * announcements, open ones first and the newest first, read ones only with "show read"; marking
 * one read keeps it read in the session store (the list the navigation's badge counts) without a
 * request to the printer. (A tall screen, so that every card is laid out in the lazy list.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HelpMessagesTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    private val printer = StandInPrinter()
    /**
     * Passed to ModelSource during sign-in and cancelled in tearDown, so IO work does not outlive
     * the test.
     */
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
        val now = StandInPrinter.now()
        printer.announcements.add(announcement("standin/2", "Firmware notice", now - 10, false))
        printer.announcements.add(announcement("standin/3", "Old notice", now - 1000, true))
        // The same printer object is kept, so the end of the test can read its announcement list
        // directly.
        moonraker = MoonrakerStandIn(printer).start()
        restartComposeMainDispatcher()
    }

    /**
     * When dismissed is false, date_dismissed is JSON null; otherwise it is one second after date.
     */
    private fun announcement(id: String, title: String, date: Double, dismissed: Boolean) = JSONObject()
        .put("entry_id", id).put("url", "https://example.invalid/$id").put("title", title)
        .put("description", "About $title.").put("priority", "high").put("date", date).put("dismissed", dismissed)
        .put("date_dismissed", if (dismissed) date + 1 else JSONObject.NULL).put("dismiss_wake", JSONObject.NULL)
        .put("source", "moonraker").put("feed", "moonraker")

    /** AndroidUiDispatcher.Main is one object for the JVM; a dispatch lost by an earlier test is posted again (see MainNavigationTest). */
    private fun restartComposeMainDispatcher() {
        // The same dispatchCallback object is posted as a Runnable to the handler and as a frame
        // callback to the choreographer. Idling the looper for a second then lets either path run
        // it.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // The property is cleared so that a later test does not read this test's cloud address.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        // CloudSessionManager reads this variable through its lambda, and ModelSource's Callback
        // fills it with a token, which links the two objects.
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        // The login takes the version of the legal documents, so those are fetched first.
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-token-help")))
    }

    @Test
    fun listsTheAnnouncementsAndMarksOneRead() {
        // Signing in first lets the activity start with a signed-in session.
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val viewModel = AuthStateViewModelFactory.of(activity)
        viewModel.connection.setBaseUrl(moonraker.baseUrl)

        // The Help label must match exactly and the node must have an OnClick, which picks the
        // navigation item rather than other text with the same words.
        click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Help.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        assertTrue(waitFor { nodes().any { tag(it) == "messages-panel" } })
        assertTrue(waitFor { texts().containsAll(listOf("消息", "设备告警与 Moonraker 公告", "暂无设备告警")) })

        click(tagged("messages-mode-Announcements"))
        // Open announcements, newest first; the read one stays hidden.
        assertTrue(waitFor { titles() == listOf("Firmware notice", "Stand-in announcement") })
        click(tagged("messages-show-read"))
        assertTrue(waitFor { titles() == listOf("Firmware notice", "Stand-in announcement", "Old notice") })

        // Marking the newest read moves it behind the open one and keeps it read in the session store.
        click(nodes().filter { texts(it) == listOf("标为已读") }.first { isUnder(it, "announcement-standin/2") })
        assertTrue(waitFor { titles() == listOf("Stand-in announcement", "Firmware notice", "Old notice") })
        // The read flag changes in the session store's list, where only standin/1 is still
        // undismissed.
        val kept = viewModel.bannerFlow.value.filterIsInstance<MoonrakerAnnouncement>()
        assertEquals(listOf("standin/1"), kept.filter { !it.dismissed }.map { it.entryId })
        // No request to the printer: its own copy is still open.
        assertFalse(printer.announcements.first { it.getString("entry_id") == "standin/2" }.getBoolean("dismissed"))
    }

    // ---------------------------------------------------------------- the screen

    /** The announcement cards' titles, in the screen's order (each card is tagged announcement-ID). */
    private fun titles(): List<String> = nodes().filter { tag(it)?.startsWith("announcement-") == true }
        .map { card -> flatten(card).flatMap { texts(it) }.first() }

    /**
     * Walks up the parents to the root. A tag on the node itself does not count.
     */
    private fun isUnder(node: SemanticsNode, tag: String): Boolean {
        var parent = node.parent
        while (parent != null) {
            if (tag(parent) == tag) return true
            parent = parent.parent
        }
        return false
    }

    /** Lets frames (a 16 ms step of the looper's clock each) and the IO requests run until the condition holds (5 s at most). */
    private fun waitFor(condition: () -> Boolean): Boolean {
        // Each of the 100 rounds advances 16 ms of looper time and sleeps 50 ms of real time, so
        // IO threads can answer. A last check follows the final round.
        repeat(100) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // Layout (and the BoxWithConstraints subcomposition that happens in it) follows composition.
            composeRoots().forEach { it.measureAndLayoutForTest() }
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // The condition is always true, so this runs exactly one frame step and one layout after
        // the tap.
        waitFor { true }
    }

    /**
     * On failure, the message lists every text on screen to help diagnosis.
     */
    private fun tagged(tag: String): SemanticsNode =
        nodes().firstOrNull { tag(it) == tag } ?: throw AssertionError("no $tag in ${texts()}")

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun nodes(): List<SemanticsNode> {
        // Reads every attached window's root view, popups included, from WindowManagerGlobal's
        // private mViews. The list is copied before it is walked.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { nodes(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeRoots(): List<ViewRootForTest> {
        // Walks the same window list as nodes(), but collects the Compose roots for layout only.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return views.toList().flatMap { roots(it) }
    }

    /**
     * Lays out the root before reading its merged semantics tree, so the nodes match the latest
     * composition.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order, so a card's own node and its first text come before deeper ones; titles() relies
     * on this.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
