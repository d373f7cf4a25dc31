// The root screen's effects over the session and the printer: going offline, visiting the settings, the host's return to the foreground, the session's messages and the printer's features at the current destination.
package app.core

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** When the app goes offline: back to the root destination, then the request is taken (onOffline). */
class OfflineNavigationEffect(
    val backStack: NavBackStack,
    val viewModel: AuthStateViewModel,
    val onOffline: () -> Any?,
    val offlineState: State<*>,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask =
        OfflineNavigationEffect(backStack, viewModel, onOffline, offlineState, completion)

    override suspend fun run(scope: CoroutineScope) {
        if (offlineState.value != true) {
            return
        }
        while (backStack.size > 1) {
            backStack.removeAt(backStack.size - 1)
        }
        onOffline()
    }
}

/**
 * Tells the view model whether the settings are shown to a signed-in user; the scaffold's
 * disposer (ActionCallback's kind 0) clears it when the scaffold leaves.
 */
class SettingsVisitEffect(
    val viewModel: AuthStateViewModel,
    val onSettings: Boolean,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = SettingsVisitEffect(viewModel, onSettings, completion)

    override suspend fun run(scope: CoroutineScope) {
        viewModel.setActive(onSettings)
    }
}

/**
 * Follows the host into the foreground (a DisposableEffect over the host's lifecycle): when it
 * resumes while connected, the cloud session is checked once at a time ([sessionPending]): a
 * stored session still being read is restored, and a signed-in session's authorization is made
 * valid (refreshed when due). Why a check failed is shown in the snackbar host. The observer goes
 * when the effect is disposed (CleanupRunnable's kind 9).
 */
class SessionLifecycleEffect(
    val bridge: Lifecycle?,
    val connection: CloudSessionManager?,
    val scope: CoroutineScope,
    val connectedState: State<*>,
    val sessionPending: MutableState<Any?>,
    val viewModel: AuthStateViewModel,
    val loginManager: LoginManager,
    val hostState: SnackbarHostState,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                checkSession()
            }
        }
        bridge?.addObserver(observer)
        return CleanupRunnable(9, bridge, observer)
    }

    private fun checkSession() {
        val session = connection ?: return
        if (connectedState.value != true || sessionPending.value == true) {
            return
        }
        sessionPending.value = true
        scope.launch {
            try {
                session.retryRestoreWhileRestoring()
                if (session.currentAuthorization() != null) {
                    session.ensureAuthorization()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                hostState.showSnackbar(e.message ?: "登录已失效，请重新登录")
            } finally {
                sessionPending.value = false
            }
        }
    }
}

/**
 * Shows the cloud session's messages (a session that expired) in the snackbar host, one after
 * another: those that come while the scaffold is shown, not the one the flow still holds from
 * before.
 */
class MessageCollector(
    val viewModel: AuthStateViewModel,
    val hostState: SnackbarHostState,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = MessageCollector(viewModel, hostState, completion)

    override suspend fun run(scope: CoroutineScope) {
        viewModel.sessionManager.expiredMessageFlow.drop(1).filterNotNull().collect { hostState.showSnackbar(it) }
    }
}

/**
 * Leaves a printer screen the active connection can't serve: jogging needs motion control and the
 * console needs the console feature (the features StateEventDispatcher opens them by).
 */
class PrinterStateEffect(
    val destination: Screen,
    val printerState: State<*>,
    val backStack: NavBackStack,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = PrinterStateEffect(destination, printerState, backStack, completion)

    override suspend fun run(scope: CoroutineScope) {
        val features = (printerState.value as AppShellPrinterUiState).transportCapabilities.features
        val unavailable = (destination == JogScreen.INSTANCE && !features.motionControl) ||
            (destination == ConsoleScreen.INSTANCE && !features.console)
        // The root entry stays.
        if (unavailable && backStack.size > 1) {
            backStack.removeAt(backStack.size - 1)
        }
    }
}
