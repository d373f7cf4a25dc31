// MainScreen's view model (the app's view model): who uses the app, over the cloud session, and the flags that its effects keep.
package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The view model that MainActivity creates and MainScreen takes. It keeps the application
 * context (StartPrintMonitorAction starts the print monitor with it) and the cloud session.
 */
class AuthStateViewModel(
    context: Context,
    @JvmField val sessionManager: CloudSessionManager,
) : ViewModel() {
    @JvmField
    val context: Context = context.applicationContext ?: context

    /** The sign-in state that MainScreen branches on: the login screen until someone is signed in. */
    @JvmField
    val authController = AuthController(sessionManager, viewModelScope)

    /** Set when the print monitor is started for a printing or paused job, so it starts once (EffectHandler). */
    @JvmField
    var monitorStarted = false

    /** Set when the privacy notice is acknowledged (StateTask's case 14). */
    @JvmField
    var noticeAcknowledged = false

    /** Whether the host activity is resumed; MainScreen's lifecycle observer (LifecycleObserverAdapter) keeps it. */
    @JvmField
    var foregroundEnabled = false

    /** Whether the cloud session holds an authorization (a signed-in account). */
    fun isLoggedIn(): Boolean = sessionManager.currentAuthorization() != null

    /**
     * Whether the settings are shown to a signed-in user: set by the main scaffold's settings
     * effect (SettingsVisitEffect), cleared when the scaffold leaves (ActionCallback's kind 0).
     */
    @JvmField
    val settingsActive = kotlinx.coroutines.flow.MutableStateFlow(false)

    fun setActive(active: Boolean) {
        settingsActive.value = active
    }
}

/**
 * Derives the app's AuthState from the cloud session's account: signed in (AuthStateRemote) while
 * the session holds an account, signed out otherwise. The login screen reads it with the
 * controller that it signs in through.
 */
class AuthController(
    @JvmField val sessionManager: CloudSessionManager,
    scope: CoroutineScope,
) {
    val authState: StateFlow<AuthState> = sessionManager.accountFlow
        .map { stateOf(it) }
        .stateIn(scope, SharingStarted.Eagerly, stateOf(sessionManager.accountFlow.value))

    private fun stateOf(account: CloudAccount?): AuthState =
        if (account != null) AuthStateRemote(account) else AuthStateSignedOut
}
