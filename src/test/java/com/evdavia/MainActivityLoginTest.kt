package com.evdavia

import android.view.View
import android.view.ViewGroup
import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.AuthStateRemote
import app.core.AuthStateSignedOut
import app.core.AuthStateViewModelFactory
import app.core.SingletonComponent
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.coroutines.ContinuationInterceptor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The root screen as MainActivity shows it with nobody signed in: AppRoot creates the activity's
 * view model over the cloud session (the cloud stand-in), MainScreen takes the login branch and
 * shows the login screen, and MainScreen's lifecycle effect keeps the view model's foreground flag
 * with the activity (resumed, paused, resumed again).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityLoginTest {
    private lateinit var cloud: CloudStandIn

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
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    @Test
    fun notSignedInShowsTheLoginScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        // The same view model that AppRoot put in the activity's store.
        val viewModel = AuthStateViewModelFactory.of(activity)
        assertSame(AuthStateSignedOut, viewModel.authController.authState.value)
        assertTrue(viewModel.foregroundEnabled)

        controller.pause()
        assertFalse(viewModel.foregroundEnabled)
        controller.resume()
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.foregroundEnabled)

        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        assertTrue("screen shows: $texts", texts.contains("登录 PrintDeck"))
    }

    /**
     * The login screen's side panel (LoginSidePanel): WeChat's row says 未配置 and can't be
     * tapped, since the WeChat app id is empty; with the app's access granted, QQ's row starts the
     * sign-in through the activity's LoginManager, and QQ's answer (handed to the SDK listener, as the QQ stand-in
     * hears only what a caller hands it) signs in to the cloud stand-in, so the screen leaves the login screen for
     * the signed-in account.
     */
    @Test
    fun theQqRowSignsInAndWeChatIsNotConfigured() {
        // AndroidUiDispatcher.Main is one object for the JVM; a dispatch lost by an earlier test is posted again (see MainNavigationTest).
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = AuthStateViewModelFactory.of(activity)
        fun row(label: String) = nodes(activity.window.decorView).firstOrNull { texts(it).firstOrNull() == label }
        // The rows are enabled once the legal documents are loaded from the cloud.
        assertTrue(waitFor { row("QQ")?.config?.getOrNull(SemanticsProperties.Disabled) == null && row("QQ") != null })
        assertEquals(listOf("微信", "未配置"), texts(row("微信")!!))
        assertTrue(row("微信")!!.config.getOrNull(SemanticsProperties.Disabled) != null)

        // The sign-in needs the app's access token (loginCoroutine: 使用资格需要在线复核后才能登录); the access (licence)
        // round is refused by the stand-in, so the test begins behind it.
        BehindAccessCheck.enter(SingletonComponent.of(activity).instanceManagerProvider.get().getModelSource())

        row("QQ")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val token = "qq-access-token-screen"
        activity.loginManager.authListener.onComplete(JSONObject().put("access_token", token))

        // While QQ's row shows its spinner the looper never idles: its tasks run one at a time.
        assertTrue(screenTexts(activity).toString(), stepUntil { viewModel.authController.authState.value is AuthStateRemote })
        val account = (viewModel.authController.authState.value as AuthStateRemote).account
        assertEquals(CloudStandIn.userIdFor("qq", token), account.userId)
        assertTrue(stepUntil { !screenTexts(activity).contains("登录 PrintDeck") })
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(200) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun stepUntil(condition: () -> Boolean): Boolean {
        val looper = ShadowLooper.shadowMainLooper()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return condition()
    }

    private fun screenTexts(activity: MainActivity): List<String> = nodes(activity.window.decorView).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is ViewRootForTest) {
            collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { collect(it, out) }
    }
}
