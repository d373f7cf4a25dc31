package com.evdavia

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.AuthStateSignedOut
import app.core.AuthStateViewModelFactory
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import javax.net.ssl.SSLContext
import org.junit.After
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
