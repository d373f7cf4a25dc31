/*
 * Drives the QQ sign-in path of the login panel without drawing it. Each test builds a
 * CloudSessionManager against a CloudStandIn, keeps the panel's mutable states in PanelStates, and
 * invokes ChannelSelectLambda for QQ directly. The first test feeds a token to the LoginManager's
 * authListener, joins the Job left in pendingLogin, and checks that the manager, the panel states
 * and AuthController all report the account. The second test invokes ResetTask between the
 * selection and the answer, then checks that no job starts and no account appears. setUp installs
 * the trust store, the SSL context and TestAndroidKeyStore before it starts the cloud and
 * publishes its base URL.
 */
package com.evdavia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.core.AR
import app.core.AttestedAliasManager
import app.core.AuthController
import app.core.AuthStateRemote
import app.core.Callback
import app.core.ChannelSelectLambda
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.DocumentInfo
import app.core.LoginChannel
import app.core.LoginManager
import app.core.ModelSource
import app.core.PendingState
import app.core.ResetTask
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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

/**
 * The login side panel's QQ row as LoginSidePanel wires it: its action (ChannelSelectLambda)
 * starts the cloud login (startCloudLogin) through the activity's LoginManager, the QQ SDK's answer
 * (handed to the SDK listener, as the QQ stand-in hears only what a caller hands it) reaches
 * LoginCompletion, which signs in to the cloud stand-in; the app's auth state then leaves the
 * login screen. A QQ answer that arrives after the panel reset the attempt signs nobody in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPanelTest {
    private lateinit var cloud: CloudStandIn
    /**
     * Handed to ModelSource, AuthController and ChannelSelectLambda. SupervisorJob keeps a failed
     * child from cancelling its siblings, and tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Both tests compare the signed-in user id against CloudStandIn.userIdFor("qq", qqToken), so
     * the expected account is derived from this one value.
     */
    private val qqToken = "qq-access-token-panel"

    @Before
    fun setUp() {
        // The certificate goes into a temporary PKCS12 file. The three JSSE properties and the
        // default SSLContext then point HTTPS clients in this JVM at it.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        // Installed before manager() builds its AttestedAliasManager.
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // The base URL belongs to this run of CloudStandIn, so it is set only after start() and
        // cleared again in tearDown.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
    }

    @After
    fun tearDown() {
        // The scope is cancelled before the cloud closes, so coroutines still running stop before
        // the server goes away.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    /**
     * Builds the cloud session without signing in. The manager's assertion supplier is a lambda
     * over the local var assertion, which ModelSource's callback fills with the token it receives.
     * The manager therefore reads the latest delivered token, not the null it was built with.
     * BehindAccessCheck.enter(access) runs before returning, so the login that follows starts past
     * the access check.
     */
    private fun manager(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager
    }

    /** The panel's states, as LoginScreenHost makes them. */
    private class PanelStates {
        /**
         * ResetTask receives the same counter as ChannelSelectLambda. The second test shows that
         * once ResetTask runs, a QQ answer to the earlier selection starts no login.
         */
        val attempt = AtomicLong()
        /**
         * Every state is typed MutableState<Any?>, as the panel functions take them. The initial
         * values are those of a fresh panel, and the first test checks that loginInProgress and
         * selectedChannel return to false and null after sign-in.
         */
        val qrVisible: MutableState<Any?> = mutableStateOf(false)
        val qrImage: MutableState<Any?> = mutableStateOf(null)
        val qrScanned: MutableState<Any?> = mutableStateOf(false)
        val loginInProgress: MutableState<Any?> = mutableStateOf(false)
        val qrExpired: MutableState<Any?> = mutableStateOf(false)
        val errorMessage: MutableState<Any?> = mutableStateOf(null)
        val pendingLogin: MutableState<Any?> = mutableStateOf(null)
        val selectedChannel: MutableState<Any?> = mutableStateOf(null)
        val loginResult: MutableState<Any?> = mutableStateOf(false)
    }

    /**
     * Builds the QQ row's action with the test's states and invokes it at once, as a tap would.
     * The states go in as the same objects, so the test reads the action's effects from
     * PanelStates afterwards.
     */
    private fun selectQq(activity: MainActivity, states: PanelStates, documents: DocumentInfo,
                         manager: CloudSessionManager, loginManager: LoginManager) = with(states) {
        ChannelSelectLambda(activity, attempt, documents, manager, scope, errorMessage, pendingLogin, loginInProgress,
            selectedChannel, qrVisible, qrImage, qrScanned, qrExpired, loginResult, loginManager, LoginChannel.QQ, true)
            .invoke()
    }

    @Test
    fun qqRowSignsInThroughTheCloud() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = manager()
        // ChannelSelectLambda takes the legal documents as an argument, so they are fetched from
        // the cloud first.
        val documents = runBlocking { manager.fetchLegalDocuments() }
        val loginManager = LoginManager(activity)
        // Created before the sign-in, so its authState can be awaited at the end.
        val auth = AuthController(manager, scope)
        val states = PanelStates()

        selectQq(activity, states, documents, manager, loginManager)
        // Right after selection the attempt is running: there is no error, loginInProgress is true
        // and QQ is selected, but nobody is signed in yet.
        assertNull(states.errorMessage.value)
        assertEquals(true, states.loginInProgress.value)
        assertEquals(LoginChannel.QQ, states.selectedChannel.value)

        // QQ answers the running login with its access token.
        loginManager.authListener.onComplete(JSONObject().put("access_token", qqToken))
        // The answer left the launched login Job in pendingLogin. Joining it makes every later
        // assertion see the finished sign-in instead of racing it.
        val job = states.pendingLogin.value as Job
        runBlocking { job.join() }

        assertNull(states.errorMessage.value)
        assertEquals(PendingState.SIGNED_IN, manager.authStateFlow.value)
        assertEquals(CloudStandIn.userIdFor("qq", qqToken), manager.accountFlow.value!!.userId)
        // A finished attempt clears the panel: the spinner is off and no channel is selected.
        assertEquals(false, states.loginInProgress.value)
        assertNull(states.selectedChannel.value)
        // AuthController reaches AuthStateRemote asynchronously. first waits for it, and
        // withTimeout fails the test if it does not arrive within 5000 ms.
        val state = runBlocking { kotlinx.coroutines.withTimeout(5000) { auth.authState.first { it is AuthStateRemote } } }
        assertEquals(CloudStandIn.userIdFor("qq", qqToken), (state as AuthStateRemote).account.userId)
    }

    @Test
    fun answerAfterTheAttemptWasResetSignsNobodyIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = manager()
        val documents = runBlocking { manager.fetchLegalDocuments() }
        val loginManager = LoginManager(activity)
        val states = PanelStates()

        selectQq(activity, states, documents, manager, loginManager)
        // The listener is captured before the reset, so the answer below goes to the listener the
        // QQ selection installed, whatever ResetTask does with loginManager.
        val listener = loginManager.authListener
        // The panel's close action (ResetTask) ends the attempt.
        with(states) {
            // ResetTask gets the same attempt counter and states that the selection used.
            ResetTask(attempt, loginManager, pendingLogin, loginInProgress, selectedChannel, qrVisible, qrImage, qrScanned,
                qrExpired, errorMessage, loginResult, 2).invoke()
        }
        assertEquals(false, states.loginInProgress.value)
        // Delivered after the reset, as a late QQ answer would be.
        listener.onComplete(JSONObject().put("access_token", qqToken))

        // No login Job was started, the manager never reached SIGNED_IN, and it holds no account.
        assertNull(states.pendingLogin.value)
        assertFalse(manager.authStateFlow.value == PendingState.SIGNED_IN)
        assertNull(manager.accountFlow.value)
    }
}
