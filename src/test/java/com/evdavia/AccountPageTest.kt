package com.evdavia

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
import app.core.AccountPageHost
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
import app.core.ModelSource
import app.core.PendingAccountDeletion
import app.core.PendingState
import app.core.SerializersRegistry
import app.core.SettingsScreen
import app.core.SubscriptionStatus
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.UUID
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
 * The account page (AccountDestination, under Settings) from MainActivity, signed in against the
 * cloud stand-in: it shows the signed-in account with its sign-in channels and Cloud state, and
 * from it the user renames the account, redeems an activation code (then sees the entitlement and
 * the AI quota), signs out, and deletes the account after acknowledging its consequences; a deletion whose request
 * was cut off is sent again when the page opens.
 * The page is opened as the activity restores its back stack (home, settings, account).
 */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {
    private lateinit var cloud: CloudStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val qqToken = "qq-access-token-account"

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

    /** Signs in with QQ against the stand-in; the kept session is what MainActivity's session manager restores. */
    /** Signs in behind the access check; with [redeem], the account's activation code is redeemed before the app starts. */
    private fun signIn(redeem: Boolean = false): String = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to qqToken)))
        if (redeem) redeemActivationCode(manager, "STANDIN-30DAYS", null, null)
        manager.accountFlow.value!!.userId
    }

    @Test
    fun showsTheAccountAndSignsOut() {
        val userId = signIn()
        val activity = openAccountPage()
        val session = AuthStateViewModelFactory.of(activity).sessionManager

        // The page's header, the account's name and id, QQ bound and WeChat not.
        assertTrue(texts().contains("账户与安全"))
        assertTrue(waitFor { texts().contains("qq user " + userId.substring(2, 6)) })
        assertTrue(texts().contains("ID $userId"))
        scrollTo("SECURITY")
        assertEquals(listOf("已绑定", "未绑定"), rowValues(listOf("QQ", "微信")))
        // The page's load lists the account's security events (SecurityEventsFetcher): the sign-in is there.
        assertTrue(waitFor { texts().contains("login") })

        scrollTo("LEGAL")
        click(button("退出"))
        // Nothing is sent before the confirmation.
        assertEquals(PendingState.SIGNED_IN, session.authStateFlow.value)
        click(tagged("account-action-confirm"))

        assertTrue(waitFor { session.authStateFlow.value == PendingState.SIGNED_OUT })
        assertNull(session.accountFlow.value)
        // The cloud ended that session: its events record the logout, read with a new sign-in.
        assertTrue(waitFor { nodes().none { tag(it) == "account-page" } })
        assertTrue(securityEvents().contains("logout"))
    }

    /**
     * The security group draws each event as a row (ComposeLambda4 kind 1 over LazyUtils.renderAuditEvent, a separator
     * between two): what happened and when, over the detail the cloud recorded with it.
     */
    @Test
    fun listsTheSecurityEventsAsRows() {
        signIn()
        signIn()
        openAccountPage()
        scrollTo("SECURITY")
        fun rows() = nodes().filter { tag(it)?.startsWith("account-audit-event-") == true }
        assertTrue(texts().toString(), waitFor { rows().size == 2 })
        val shown = flatten(rows().first()).flatMap { texts(it) }
        assertEquals("login", shown[0])
        assertTrue(shown[1], Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(shown[1]))
        assertTrue(shown[2], shown[2].startsWith("QQ · Robolectric · Android 15"))
    }

    @Test
    fun renamesTheAccount() {
        val userId = signIn()
        val activity = openAccountPage()
        val session = AuthStateViewModelFactory.of(activity).sessionManager
        assertTrue(waitFor { texts().contains("qq user " + userId.substring(2, 6)) })

        click(button("修改"))
        val field = tagged("account-dialog-field")
        assertEquals("qq user " + userId.substring(2, 6), field.config.getOrNull(SemanticsProperties.EditableText)?.text)
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Workshop"))
        ShadowLooper.idleMainLooper()
        click(button("保存资料"))

        assertTrue(waitFor { texts().contains("Workshop") && nodes().none { tag(it) == "account-dialog" } })
        assertEquals("Workshop", session.accountFlow.value!!.displayName)
        // The cloud keeps the new name: a new sign-in gets it.
        assertEquals("Workshop", freshSession().accountFlow.value!!.displayName)
    }

    @Test
    fun redeemsAnActivationCodeAndShowsTheQuota() {
        signIn()
        val activity = openAccountPage()
        val session = AuthStateViewModelFactory.of(activity).sessionManager
        scrollTo("CLOUD")
        assertTrue(waitFor { rowValues(listOf("Cloud 服务")) == listOf("未开通") })

        click(button("兑换"))
        // The redemption panel shows the entitlement before the code's field.
        assertTrue(texts().count { it == "未开通" } >= 2)
        codeField().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" STANDIN-30DAYS "))
        ShadowLooper.idleMainLooper()
        click(tagged("account-cloud-redemption-submit"))

        assertTrue(waitFor { rowValues(listOf("Cloud 服务")).firstOrNull()?.startsWith("已开通 · 到期 ") == true })
        assertEquals(SubscriptionStatus.ACTIVE, session.deletionReceiptFlow.value!!.status)
        val quota = session.deletionReceiptFlow.value!!.aiPeriodLimit
        assertNotNull(quota)
        assertEquals(listOf("$quota 次/周期"), rowValues(listOf("免费 AI 诊断")))

        // A used code is refused with its message, shown in the dialog that stays open.
        click(button("兑换"))
        codeField().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("STANDIN-30DAYS"))
        ShadowLooper.idleMainLooper()
        click(tagged("account-cloud-redemption-submit"))
        assertTrue(waitFor { texts().contains("激活码已被使用") })
        assertTrue(nodes().any { tag(it) == "account-dialog" })
    }

    @Test
    fun deletesTheAccountOnlyAfterTheAcknowledgement() {
        val userId = signIn(redeem = true)
        val activity = openAccountPage()
        val session = AuthStateViewModelFactory.of(activity).sessionManager
        assertTrue(waitFor { texts().contains("qq user " + userId.substring(2, 6)) })

        scrollTo("LEGAL")
        click(button("删除"))
        // The consequences: the data's retention, and the active entitlement ending without a refund.
        assertTrue(waitFor { texts().any { it.startsWith("账户将立即停用") } })
        assertTrue(waitFor { texts().any { it.startsWith("当前权益将立即终止且不可恢复，到期时间 ") && it.endsWith("注销不会自动发起退款。") } })
        // The confirmation is refused until the acknowledgement is ticked.
        assertFalse(enabled(tagged("account-confirm-action")))
        click(tagged("account-deletion-acknowledgement"))
        assertTrue(enabled(tagged("account-confirm-action")))
        click(tagged("account-confirm-action"))

        assertTrue(waitFor { session.authStateFlow.value == PendingState.SIGNED_OUT })
        assertFalse(cloud.userIds().contains(userId))
    }

    @Test
    fun aDeletionWhoseRequestWasCutOffIsSentAgainFromThePage() {
        val userId = signIn()
        val activity = restoreWithAccountPage {
            // The request reached the cloud, which deleted the account, but its receipt never came back: the deletion
            // is still pending here.
            val manager = freshSession()
            val pending = PendingAccountDeletion(UUID.randomUUID().toString(), "retry-" + UUID.randomUUID(), userId)
            manager.savePendingDeletion(pending)
            val token = runBlocking { manager.ensureAuthorization().accessToken }
            manager.sendRequest("POST", "/api/v3/account/deletion-requests",
                JSONObject().put("requestId", pending.requestId).put("retryToken", pending.retryToken), token, false)
            assertFalse(cloud.userIds().contains(userId))
        }
        // The page sends it again; the receipt ends the session and the pending deletion.
        val session = AuthStateViewModelFactory.of(activity).sessionManager
        assertTrue(waitFor { session.authStateFlow.value == PendingState.SIGNED_OUT })
        assertEquals(2, cloud.receivedRequests().count { it.startsWith("POST /api/v3/account/deletion-requests") })
        assertNull(session.findPendingDeletion(userId))
    }

    @Test
    fun withoutAnAccountSaysTheSignInExpiredAndGoesBack() {
        // Signed out (nothing stored, not restoring): the page's card is ComposableLambda4 kind 0.
        val context = RuntimeEnvironment.getApplication()
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), AttestedAliasManager(context), {}, { null })
        assertEquals(PendingState.SIGNED_OUT, manager.authStateFlow.value)
        var back = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AccountPageHost(manager, null) { back = true } }
        assertTrue(waitFor { texts().contains("登录已失效，请返回设置页重新登录。") })
        click(button("返回设置"))
        assertTrue(back)
    }

    // ---------------------------------------------------------------- opening the page

    /**
     * MainActivity restored with the back stack home, settings, account: the first activity's
     * saved state gets that back stack in place of its own (encoded as MainScaffold's saver does).
     */
    private fun openAccountPage(): MainActivity = restoreWithAccountPage().also {
        assertTrue(waitFor { nodes().any { tag(it) == "account-page" } })
    }

    /** The restart of [openAccountPage]; [beforeRestart] runs between the two activities. */
    private fun restoreWithAccountPage(beforeRestart: () -> Unit = {}): MainActivity {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The back stack is saved only once the signed-in scaffold is up (the session restores off the main thread).
        if (!waitFor { nodes().any { tag(it) == "home-hero" } }) throw AssertionError("no home: ${texts()}; ${StartDiagnostics.describe(first.get())}")
        val saved = Bundle()
        first.saveInstanceState(saved)
        first.pause().stop().destroy()
        beforeRestart()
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

    // ---------------------------------------------------------------- the stand-in's side

    private fun freshSession(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to qqToken)))
        manager
    }

    private fun securityEvents(): List<String> = runBlocking {
        val answer = freshSession().requestWithOptionalArgs("GET", "/api/v3/account/security-events?limit=20")
        val events = answer.body.getJSONArray("events")
        (0 until events.length()).map { events.getJSONObject(it).optString("eventType") }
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

    /** The redemption panel's code field (the field has no tag of its own). */
    private fun codeField(): SemanticsNode =
        nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: throw AssertionError("no code field in ${texts()}")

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
