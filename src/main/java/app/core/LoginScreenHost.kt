// The login screen's body (AuthScreens.LoginScreen): the login side panel over the cloud session, with its inputs.
@file:JvmName("LoginScreenHost")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import x.UiUtils.findActivity
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicLong

/**
 * The login screen (AuthScreens.LoginScreen): the login side panel filling the screen, with the
 * inputs LoginSidePanel takes. The social sign-in is the activity's (MainActivity.loginManager;
 * LoginManager is made for MainActivity); the legal documents are the session's, loaded here
 * when the session has none yet (startCloudLogin refuses to start without them), and "preparing"
 * holds while they load. Nothing sets the panel's cloudOnline flag (startCloudLogin's
 * "Cloud 离线" refusal) or its notice message: the flag is true and the notice empty here.
 * The states' first values are the ones resetState returns them to.
 */
@Composable
fun LoginScreenHost(sessionManager: CloudSessionManager) {
    val activity = findActivity(LocalContext.current)
    val loginManager = (activity as? com.evdavia.MainActivity)?.loginManager
    val documents by sessionManager.legalDocumentsFlow.collectAsState()
    val preparing = remember { mutableStateOf(false) }
    LaunchedEffect(sessionManager) {
        if (sessionManager.legalDocumentsFlow.value == null) {
            preparing.value = true
            try {
                sessionManager.fetchLegalDocuments()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // The panel's rows stay disabled without documents.
            } finally {
                preparing.value = false
            }
        }
    }
    val scope = rememberCoroutineScope()
    val loginAttempt = remember { AtomicLong() }
    val qrVisible = remember { mutableStateOf(false) }
    val qrImage = remember { mutableStateOf<ByteArray?>(null) }
    val qrScanned = remember { mutableStateOf(false) }
    val loginInProgress = remember { mutableStateOf(false) }
    val qrExpired = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val pendingLogin = remember { mutableStateOf<Any?>(null) }
    val selectedChannel = remember { mutableStateOf<LoginChannel?>(null) }
    val loginResult = remember { mutableStateOf(false) }
    val noticeMessage = remember { mutableStateOf<String?>(null) }
    // DefaultValueFactory's kind 4 gives this panel input's first value.
    val dismissCallback = remember { DismissCallback(0) }
    val panel = LoginSidePanel(loginAttempt, loginManager, true, sessionManager, activity, documents, scope, qrVisible,
        qrImage, qrScanned, loginInProgress, qrExpired, errorMessage, pendingLogin, selectedChannel, loginResult,
        preparing, noticeMessage, dismissCallback)
    val colors = ThemeLocal.tokens.current.colors
    BoxWithConstraints(Modifier.fillMaxSize().background(Color(colors.background.toULong()))) {
        val width = maxWidth.value
        // The panel's spacing unit; the side-panel host that sizes it for the deck is missing.
        val spacing = 16f
        Column(Modifier.fillMaxSize().padding(spacing.dp)) {
            panel.invoke(this, zH(width), zH(spacing), currentComposer, 0)
        }
    }
}
