// MainScreen's view model (the app's view model): who uses the app, over the cloud session, and the flags that its effects keep.
package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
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

    /**
     * Called by StartPrintMonitorAction right after it asks for PrintMonitorService. Nothing reads a
     * monitor state of the view model: the start request has gone out and
     * monitorStarted is already set (EffectHandler), so there is nothing more to refresh here.
     */
    fun refreshMonitorState() {
    }

    /**
     * The in-app watch of the signed-in account's cloud printers: their states on the relay
     * (CloudPrinterClient) go to EffectHandler's default kind, which starts the print monitor for
     * the first printing or paused job. An account without cloud printers, or one the relay refuses,
     * is not watched.
     */
    private suspend fun watchCloudPrinters() {
        val printers = runCatching { CloudClient(sessionManager).listPrinters() }.getOrNull()
        if (printers.isNullOrEmpty()) return
        val client = CloudPrinterClient { sessionManager.ensureAuthorization().accessToken }
        try {
            @Suppress("UNCHECKED_CAST")
            client.connectWithRetry(printers, EffectHandler(this, 4) as (MonitoredPrintJob) -> Unit)
        } catch (rejected: LiveConnectionException) {
            // The relay refused the account's live printer states.
        } finally {
            client.close()
        }
    }

    /**
     * The account's cloud printers as the Home printer selector (PrinterSelectorPopup) reads them:
     * empty and signed out (the catalog's mask constructor with every default) until a refresh.
     */
    private val cloudCatalog = kotlinx.coroutines.flow.MutableStateFlow(CloudPrinterCatalogState(15, null))
    val cloudPrinterCatalog: StateFlow<CloudPrinterCatalogState> = cloudCatalog

    /** Counts the catalog's refreshes; only the newest one's result is kept (TaskRunner2's kind 28). */
    @JvmField
    var generation = 0L

    /** Whether the view model is still in use (not cleared), as TaskRunner2's kind 28 asks before a refresh's result is kept. */
    fun isActive(): Boolean = viewModelScope.isActive

    /**
     * Loads the catalog (the selector's refresh and its status row's retry; the view model runs it whenever the cloud
     * session changes): without a session the catalog is empty and signed out; otherwise it is marked loading, then
     * holds the account's printers (CloudClient.listPrinters), or the failure's text. A result is kept only while its
     * CloudPrinterRefreshScope is current: the newest refresh, of the same session (TaskRunner2's kind 28).
     */
    fun refreshCloudPrinters() {
        val session = sessionManager.currentAuthorization()
        generation++
        if (session == null) {
            cloudCatalog.value = CloudPrinterCatalogState(15, null)
            return
        }
        val current = TaskRunner2(CloudPrinterRefreshScope(generation, session.generation, session.userId), this, sessionManager, 28)
        cloudCatalog.value = CloudPrinterCatalogState.copy(cloudCatalog.value, true, null, true, 0)
        viewModelScope.launch {
            val result = runCatching { CloudClient(sessionManager).listPrinters() }
            if (current.invoke() != true) return@launch
            cloudCatalog.value = result.fold(
                { CloudPrinterCatalogState(6, it) },
                { CloudPrinterCatalogState.copy(cloudCatalog.value, false, describeError(it), true, 8) },
            )
        }
    }

    /** Set when the privacy notice is acknowledged (StateTask's case 14). */
    @JvmField
    var noticeAcknowledged = false

    /** The app's access (ModelSource): the notice's acknowledgement runs its round (StateTask's case 14). */
    @JvmField
    val connectionServer: ModelSource = SingletonComponent.of(this.context).instanceManagerProvider.get().getModelSource()

    /**
     * The cloud connection that MainScaffold follows (its status and notice flows, the session
     * check when the host resumes, the notice loader): the view model's cloud session.
     */
    val cloudConnection: CloudSessionManager?
        get() = sessionManager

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

    /**
     * The printer session store behind the printer screens and the feature modules
     * (ScaffoldModules); ProfileSwitchAction switches printers through it. It starts with no
     * printer chosen.
     */
    @JvmField
    val connection: Connection = Connection(context).also {
        it.agents = SingletonComponent.of(context).instanceManagerProvider.get().deviceState.value as AgentClient
    }

    /**
     * MainScaffold collects it and drops the value. Nothing produces a sync state,
     * so it is the plainest flow the scaffold implies: a flag nothing sets yet.
     */
    val syncFlow: StateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * Whether the printer is connected (the session store's snapshot says so). MainScaffold reads
     * it as "connected": restricted mode is a remote account while connected, and the session
     * check on resume, the notice loader and the connection navigation key on it. The files name
     * no producer for it, so the printer connection is this flow's reading of the word.
     */
    val connectedFlow: StateFlow<Boolean> = connection.stateFlow
        .map { it.snapshot?.connected == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, connection.stateFlow.value.snapshot?.connected == true)

    /** Fetches an agent's checked identity (TokenFetcher: runSuspend with the local check on). */
    @JvmField
    val runner = BlockingRunner()

    /** The app-update check state that the settings screen shows (AppUpdateCheckState). */
    @JvmField
    val updater = AppUpdater()

    /**
     * The printer's announcements in the session store, the list that the navigation's Help badge
     * counts unread entries of; MainScaffold hands it on to its content.
     */
    val bannerFlow: StateFlow<List<*>> = connection.stateFlow
        .map { it.announcements as List<*> }
        .stateIn(viewModelScope, SharingStarted.Eagerly, connection.stateFlow.value.announcements as List<*>)

    /**
     * The device alerts that MainScaffold hands its content (the navigation's badge counts them
     * before announcements), from the session's printer status.
     */
    val alertsFlow: StateFlow<List<*>> = connection.stateFlow
        .map { collectDeviceAlerts(it.snapshot ?: PrinterSnapshot()) as List<*> }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<Any>())

    /**
     * Whether the app runs in restricted mode (a remote account while the printer is connected),
     * as the scaffold's RestrictedModeEffect tells it at each destination.
     */
    @JvmField
    val restrictedMode = kotlinx.coroutines.flow.MutableStateFlow(false)

    fun setRestricted(restricted: Boolean) {
        restrictedMode.value = restricted
    }

    /** The printer runtime group: which printer pages the current destination shows (DestinationTracker). */
    @JvmField
    val deviceGroup = DeviceGroup()

    /**
     * The hybrid print manager: it builds the printer connection manager over the local Moonraker
     * transport (AgentChecks2) and, with the signed-in account's token, the cloud relay transport
     * (PrinterRelayClient) at CloudConfig's relay address; the relay asks the session for the token
     * on each connect and tells EffectHandler's kind 2 of a token it refused. The cloud route is
     * allowed while someone is signed in. The agent's routes and their store (SuspendDispatcher
     * case 6) are not read by any screen yet.
     */
    @JvmField
    val hybridManager = HybridPrintManager(context, CoroutineScopeHolder(viewModelScope.coroutineContext),
        sessionManager.installKeyStore, sessionManager.session?.accessToken, { sessionManager.ensureAuthorization().accessToken },
        EffectHandler(this, 2), SuspendDispatcher(6, this, null), ComposeContentAction { _, _ -> Unit }, ComposeContentAction { _, _ -> Unit })

    /** The printer connection manager (the hybrid manager's): it connects the chosen printer and publishes its route, capabilities and errors. */
    @JvmField
    val printerManager = hybridManager.connectionManager

    /**
     * The router that MainScaffold hands its content: the connection manager, which routes the
     * printer session over the local Moonraker connection first, then the remote agent. No screen
     * in the build reads it yet.
     */
    val router: PrinterConnectionManager
        get() = printerManager

    /** The feature modules that MainScaffold collects (ScaffoldModules), over the session store and the connection manager. */
    @JvmField
    val scaffoldModules = ScaffoldModules(connection, printerManager, viewModelScope)

    /** The AI diagnosis manager that the printer page's AI tab, the settings' provider rows and the account page share. */
    @JvmField
    val aiDiagnosis = AiDiagnosisManager(this.context, CoroutineScopeHolder(viewModelScope.coroutineContext), PrinterSession(connection), sessionManager)

    init {
        // The session store follows the connection manager, sends its job-queue and file commands
        // through it, and keeps the application context for log and file export.
        connection.appContext = this.context
        connection.manager = printerManager
        connection.followPrinterConnection(printerManager, viewModelScope)
        // The active printer restored with the saved printers goes to the connection manager, as a chosen printer does.
        connection.refreshStatus()
        // The cloud session paired with its entitlement (PairingSuspendLambda's kind 0 as the combine's transform)
        // goes to the AI diagnosis manager.
        viewModelScope.launch {
            combine(sessionManager.authorizationFlow, sessionManager.deletionReceiptFlow,
                PairingSuspendLambda(3, 0, null) as suspend (SessionSnapshot?, JobsResult?) -> Pair2)
                .collect { aiDiagnosis.updateCloudSession(it.first as SessionSnapshot?, it.second as JobsResult?) }
        }
        // The cloud printer catalog follows the cloud session: loaded on each sign-in, emptied on sign-out; the cloud
        // route is allowed while someone is signed in.
        viewModelScope.launch {
            sessionManager.authorizationFlow.collect {
                hybridManager.setCloudRouteAllowed(it != null)
                refreshCloudPrinters()
            }
        }
        // While someone is signed in, the account's cloud printers are watched (watchCloudPrinters).
        viewModelScope.launch {
            sessionManager.accountFlow.map { it?.userId }.distinctUntilChanged()
                .collectLatest { userId -> if (userId != null) watchCloudPrinters() }
        }
    }

    // The modules, as MainScaffold reads them.
    val searchModule get() = scaffoldModules.search
    val deviceModule get() = scaffoldModules.device
    val controlModule get() = scaffoldModules.control
    val mediaModule get() = scaffoldModules.media
    val filesModule get() = scaffoldModules.files
    val cameraModule get() = scaffoldModules.camera
    val printerModule get() = scaffoldModules.printer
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
