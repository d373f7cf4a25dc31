package com.evdavia

import android.os.Bundle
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
import androidx.navigation3.runtime.NavBackStack
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import android.os.Handler
import app.core.AR
import app.core.AccountDestination
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ComposeLambda
import app.core.DestinationSerializer
import app.core.HomeScreen
import app.core.LoginChannel
import app.core.LoginRequest
import org.json.JSONObject
import app.core.ModelSource
import app.core.PendingState
import app.core.SerializersRegistry
import app.core.SettingsScreen
import app.core.SubscriptionStatus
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * Binding a sign-in channel from the account page (AccountDestination) of MainActivity: the
 * unbound channel's "绑定" starts that channel's SDK through the activity's LoginManager, and its
 * credential goes to the cloud with IdentityLinker (a step-up challenge signed for
 * "identity.link", then the identity endpoint); the row then shows the channel bound, and the
 * cloud opens the same account for a sign-in with that identity. An identity that already opens
 * another account is refused with the page's error, whose tap binds again. WeChat has no app id in
 * this build, so its bind can't be started.
 */
@RunWith(RobolectricTestRunner::class)
class AccountBindTest {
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
        cloud.close()
    }

    /** Signs in with the given channel and credential against the stand-in; MainActivity's session manager restores it. */
    private fun signIn(channel: LoginChannel, credential: Pair<String, String>): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(channel, mapOf(credential)))
        manager
    }

    @Test
    fun bindsQqToAWeChatAccount() {
        val userId = signIn(LoginChannel.WECHAT, "code" to "wechat-code-bind").accountFlow.value!!.userId
        val activity = openAccountPage()
        val session = AuthStateViewModelFactory.of(activity).sessionManager
        scrollTo("SECURITY")
        assertTrue(waitFor { rowValues(listOf("QQ", "微信")) == listOf("未绑定", "已绑定") })

        click(button("绑定"))
        // QQ's SDK answers the running bind with its access token.
        val listener = activity.loginManager.authListener
        assertNotNull(listener)
        listener.onComplete(JSONObject().put("access_token", "qq-token-bind"))

        assertTrue(waitFor { rowValues(listOf("QQ", "微信")) == listOf("已绑定", "已绑定") })
        assertEquals(setOf("wechat", "qq"), session.accountFlow.value!!.linkedProviders)
        // The cloud recorded the link, and a QQ sign-in with that token opens the same account.
        val fresh = signIn(LoginChannel.QQ, "accessToken" to "qq-token-bind")
        assertEquals(userId, fresh.accountFlow.value!!.userId)
        assertEquals(setOf("wechat", "qq"), fresh.accountFlow.value!!.linkedProviders)
    }

    @Test
    fun refusesAQqIdentityThatOpensAnotherAccount() {
        val other = signIn(LoginChannel.QQ, "accessToken" to "qq-token-taken").accountFlow.value!!.userId
        val userId = signIn(LoginChannel.WECHAT, "code" to "wechat-code-other").accountFlow.value!!.userId
        val activity = openAccountPage()
        val session = AuthStateViewModelFactory.of(activity).sessionManager
        scrollTo("SECURITY")
        assertTrue(waitFor { rowValues(listOf("QQ")) == listOf("未绑定") })

        click(button("绑定"))
        assertEquals(listOf("验证中"), rowValues(listOf("QQ")))
        activity.loginManager.authListener.onComplete(JSONObject().put("access_token", "qq-token-taken"))

        // The cloud refuses an identity that opens another account: QQ stays unbound and the page shows the error.
        assertTrue(waitFor { rowValues(listOf("QQ")) == listOf("未绑定") })
        assertTrue(waitFor { texts().any { it.startsWith("绑定QQ失败") } })
        assertEquals(setOf("wechat"), session.accountFlow.value!!.linkedProviders)
        assertEquals(other, signIn(LoginChannel.QQ, "accessToken" to "qq-token-taken").accountFlow.value!!.userId)
        assertTrue(userId != other)

        // Tapping the error runs the bind again; another QQ identity is linked.
        click(tagged("account-error"))
        assertEquals(listOf("验证中"), rowValues(listOf("QQ")))
        assertTrue(nodes().none { tag(it) == "account-error" })
        activity.loginManager.authListener.onComplete(JSONObject().put("access_token", "qq-token-free"))
        assertTrue(waitFor { rowValues(listOf("QQ")) == listOf("已绑定") })
        assertEquals(setOf("wechat", "qq"), session.accountFlow.value!!.linkedProviders)
    }

    @Test
    fun weChatCannotBeBoundWithoutItsAppId() {
        signIn(LoginChannel.QQ, "accessToken" to "qq-token-wechat")
        val activity = openAccountPage()
        val session = AuthStateViewModelFactory.of(activity).sessionManager
        scrollTo("SECURITY")
        assertTrue(waitFor { rowValues(listOf("QQ", "微信")) == listOf("已绑定", "未绑定") })

        // This build has no WeChat app id, so the channel is not configured and its bind is refused.
        assertFalse(enabled(button("绑定")))
        assertEquals(setOf("qq"), session.accountFlow.value!!.linkedProviders)
    }

    // ---------------------------------------------------------------- opening the page

    /**
     * MainActivity restored with the back stack home, settings, account: the first activity's
     * saved state gets that back stack in place of its own (encoded as MainScaffold's saver does).
     */
    private fun openAccountPage(): MainActivity {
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
        val stack = NavBackStack(HomeScreen.INSTANCE, SettingsScreen.INSTANCE, AccountDestination.INSTANCE)
        val save = ComposeLambda(20, serializer, codec)
        val encoded = saverScope.save(stack) as Bundle
        assertTrue("no saved back stack", replaceBackStack(saved) { bundle ->
            val decoded = runCatching { decodeFromSavedState(serializer, bundle, codec) }.getOrNull()
            if (decoded is List<*> && decoded.firstOrNull() == HomeScreen.INSTANCE) encoded else null
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        ShadowLooper.idleMainLooper()
        assertTrue(waitFor { nodes().any { tag(it) == "account-page" } })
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


    // ---------------------------------------------------------------- the screen

    /** Lets the main looper and the IO requests run until the condition holds (5 s at most). */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(400) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    /** Scrolls the workbench to a group (by its key: PROFILE, SECURITY, CLOUD, LEGAL), as a swipe would. */
    private fun scrollTo(group: String) {
        val workbench = tagged("account-workbench").config
        workbench[SemanticsActions.ScrollToIndex].action!!.invoke(workbench[SemanticsProperties.IndexForKey](group))
        assertTrue(waitFor { nodes().any { tag(it) == "account-workbench-group-" + group } })
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun enabled(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Disabled) == null

    private fun button(label: String): SemanticsNode =
        nodes().firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no button $label in ${texts()}")

    private fun tagged(tag: String): SemanticsNode =
        nodes().firstOrNull { tag(it) == tag } ?: throw AssertionError("no $tag in ${texts()}")

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    /** The value line under each of the given row labels, in the screen's order of the texts. */
    private fun rowValues(labels: List<String>): List<String> {
        val all = texts()
        return labels.mapNotNull { label -> all.indexOf(label).takeIf { it >= 0 && it + 1 < all.size }?.let { all[it + 1] } }
    }

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** Every window's nodes (the activity's and each dialog's). */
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
