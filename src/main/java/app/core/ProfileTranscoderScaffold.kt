// The root screen's scaffold (MainScaffold): the navigation chrome, the printer layer and the current destination; a part of ProfileTranscoder's facade.
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the whole root screen on each composition. It reads the caller's flows and about a dozen
 * view-model flows, takes the destination from a saved back stack and maps it to a tab, and
 * launches keyed effects for navigation, session, notice loading and printer state. It hands the
 * emergency-stop state and restricted mode to MainScaffoldContent through composition locals, then
 * draws the action dialog and the notice dialog above that content. `changed` carries the caller's
 * per-parameter change flags into `dirty`.
 */
fun MainScaffold(
    loginManager: LoginManager, viewModel: AuthStateViewModel, authState: AuthState, searchQuery: StateFlow<Any?>,
    onSearch: ZeroArgFunction, offlineFlow: StateFlow<Any?>, onOffline: ZeroArgFunction, preferences: ThemeMode,
    onPreferences: OneArgFunction, defaults: ScreenOrientation, onDefaults: OneArgFunction, composer: UiComposer, changed: Int
) {
    // This key is paired with endRestartGroup at the end of the function, which registers
    // MainScaffoldRestart so this scope can be recomposed by itself.
    composer.startRestartGroup(149136301)
    // Each parameter gets a 3-bit slot: 4 in the slot when the composer reports a change, 2 when
    // it does not. loginManager uses bits 1–3 (2/4), viewModel bits 4–6 (16/32), and so on up to
    // defaults at 268435456/536870912. Ten slots fill bits 1–30, so onDefaults has to go into
    // dirty1.
    val dirty = changed or (if (composer.changedInstance(loginManager)) 4 else 2) or (if (composer.changedInstance(viewModel)) 32 else 16) or
            (if (composer.changed(authState)) 256 else 128) or (if (composer.changedInstance(searchQuery)) 2048 else 1024) or
            (if (composer.changedInstance(onSearch)) 16384 else 8192) or (if (composer.changedInstance(offlineFlow)) 131072 else 65536) or
            (if (composer.changedInstance(onOffline)) 1048576 else 524288) or (if (composer.changed(preferences)) 8388608 else 4194304) or
            (if (composer.changedInstance(onPreferences)) 67108864 else 33554432) or
            (if (composer.changed(defaults)) 536870912 else 268435456)
    // onDefaults uses dirty1's first slot the same way: 2 when unchanged, 4 when changed.
    val dirty1 = if (!composer.changedInstance(onDefaults)) 2 else 4
    // Skipping also needs onDefaults, tracked alone in dirty1, to be unchanged.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.isSkipping()) {
        // Reached only when bit 0 of dirty is clear and every slot holds its "unchanged" bit. All
        // ten 2-patterns summed give 306783378. If only authState changed, its slot holds 256
        // instead of 128, the masked value falls short, and the body runs again.
        composer.skipToGroupEnd()
    } else {
        // The context comes from the composition local. It is read again further down to build
        // NoticePrefs, is passed to the acknowledge action, and is cast to HostActivity for the
        // lifecycle bridge.
        val context = composer.consume(AndroidLocals.localContext) as Context
        val home = HomeScreen.INSTANCE
        // The root list has the single home entry. It is used only to seed a back stack when
        // nothing has been saved.
        val roots = arrayOf<androidx.navigation3.runtime.NavKey>(home)
        // No extra keys for rememberSavedState, so the saved back stack is tied only to its place
        // in the composition.
        val inputs = arrayOf<Any?>()
        val registry = SerializersRegistry()
        // A serializer for destinations, built over a fresh registry. The save and restore halves
        // of the saver below both use it, together with Codec.DEFAULT.
        val serializer = DestinationSerializer(registry, 1)
        val rootsChanged = composer.changedInstance(roots)
        var initial = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // The initial-stack factory is rebuilt when roots differs from the remembered instance or
        // when nothing has been remembered yet.
        if (rootsChanged || initial === empty) {
            initial = InitialBackStack(24, roots)
            composer.updateRememberedValue(initial)
        }
        val initialBackStack = initial as ZeroArgFunction
        val codec = Codec.DEFAULT
        val save = ComposeLambda(20, serializer, codec)
        val restore = DispatchFunction6(25, serializer, codec)
        // Pairs the save and restore lambdas so the back stack can be written out and read back
        // through the same serializer and codec.
        val saver = StateSaver(0, save, restore)
        // Restores the back stack through the saver when saved state exists. Otherwise the
        // initialBackStack factory supplies it. Later code uses it to pick the destination, and
        // several effects receive it.
        val backStack = BlendModeUtils.rememberSavedState(inputs.copyOf(0), saver, initialBackStack, composer, 384) as NavBackStack
        // The replace group keeps this remembered slot apart from the ones around it.
        composer.startReplaceGroup(1896493391)
        var drawerValue = composer.rememberedValue()
        if (drawerValue === empty) {
            // The drawer starts closed. With no keys, it keeps its value across recompositions.
            drawerValue = StateUtils.mutableStateOf(false)
            composer.updateRememberedValue(drawerValue)
        }
        val drawerOpen = drawerValue as MutableObserved
        composer.end(false)
        // `dirty shr 15 and 0xe` moves offlineFlow's slot (65536 or 131072) down to 2 or 4. For
        // example, 131072 shr 15 = 4, so collectAsState sees the caller's change flag for that
        // flow.
        val offlineState = StateUtils.collectAsState(offlineFlow, composer, dirty shr 15 and 0xe)
        val offline = offlineState.value as Boolean
        composer.startReplaceGroup(1896501161)
        val offlineChanged = composer.changed(offlineState) or composer.changedInstance(backStack) or
                // True when onOffline's slot reads changed (4), so a new onOffline also rebuilds
                // the task.
                composer.changedInstance(viewModel) or ((dirty and 0x380000) == 1048576)
        var offlineEffect = composer.rememberedValue()
        if (offlineChanged || offlineEffect === empty) {
            // The offline effect is rebuilt when the collected state, the back stack, the view
            // model or onOffline changes. It captures all four together with the collected state.
            val task = OfflineNavigationEffect(backStack, viewModel, onOffline, offlineState, null)
            composer.updateRememberedValue(task)
            offlineEffect = task
        }
        val offlineTask = offlineEffect as TwoArgFunction
        composer.end(false)
        // Keyed on the current offline boolean, so each flip of the flag restarts the task.
        rememberScopedEffectSingle(offline, composer, offlineTask)
        val last = CollectionUtils.lastOrNull(backStack)
        // An empty back stack or a top entry that isn't a Screen shows home.
        val destination: Screen = (last as? Screen) ?: home
        val tab: NavDestination
        // Every Screen must map to a tab; one not listed here throws.
        if (destination != home && destination != DashboardDestination.INSTANCE && destination !is DetailScreen && destination !is Camera && destination != FilesScreen.INSTANCE) {
            // Control, jog, temperature, console and bed-mesh screens all map to the Control tab.
            if (destination != ControlScreen.INSTANCE && destination != JogScreen.INSTANCE &&
                destination != TemperatureScreen.INSTANCE && destination != ConsoleScreen.INSTANCE && destination != BedMeshRoute.INSTANCE) {
                if (destination == FilamentScreen.INSTANCE) {
                    tab = NavDestination.Filament
                } else if (destination != SettingsScreen.INSTANCE && destination != AccountDestination.INSTANCE &&
                    destination != AboutScreen.INSTANCE && destination !is SettingsDetailScreen && destination != ConfigEditorRoute.INSTANCE) {
                    // Everything still left must be HelpScreen. Settings, account, about, any
                    // SettingsDetailScreen and the config editor have already been sent to the
                    // Settings tab.
                    if (destination != HelpScreen.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                    }
                    tab = NavDestination.Help
                } else {
                    tab = NavDestination.Settings
                }
            } else {
                tab = NavDestination.Control
            }
        } else {
            tab = NavDestination.Home
        }
        // An expanded window class always shows the tool panel and passes `expanded` to the
        // content. Compact windows decide the tool panel from printer state further down.
        val expanded = (composer.consume(WindowLayouts.localWindowClass) as DeviceLayout).isExpanded()
        val connection = viewModel.cloudConnection
        val statusFlow = connection?.statusFlow
        composer.startReplaceGroup(1896516701)
        // Collected only when a cloud connection with a status flow exists. The replace group
        // keeps the slot layout stable when the flow appears or disappears.
        val statusState = if (statusFlow == null) null else StateUtils.collectAsState(statusFlow, composer, 0)
        composer.end(false)
        if (statusState != null) {
            statusState.value as CloudStatusInfo
        }
        StateUtils.collectAsState(viewModel.syncFlow, composer, 0)
        val connectedState = StateUtils.collectAsState(viewModel.connectedFlow, composer, 0)
        val updateState = StateUtils.collectAsState(viewModel.updater.updateState, composer, 0)
        val isLocal = authState is AuthStateLocal
        // Restricted mode needs both a remote auth state and a true result from isTrue on the
        // connected flow. A local auth state is never restricted.
        val restricted = authState is AuthStateRemote && isTrue(connectedState)
        val alertsState = StateUtils.collectAsState(viewModel.alertsFlow, composer, 0)
        // `dirty shr 9 and 0xe` moves searchQuery's slot (1024 or 2048) down to 2 or 4 for
        // collectAsState.
        val queryState = StateUtils.collectAsState(searchQuery, composer, dirty shr 9 and 0xe)
        val bannerState = StateUtils.collectAsState(viewModel.bannerFlow, composer, 0)
        val searchModule = viewModel.searchModule
        // Each module is a pair. `first` is cast to a StateFlow and collected here, and `second`
        // is cast to the module's actions type further down.
        val searchState = StateUtils.collectAsState(searchModule.first as kotlinx.coroutines.flow.StateFlow<*>, composer, 0)
        val deviceModule = viewModel.deviceModule
        val deviceState = StateUtils.collectAsState(deviceModule.first as kotlinx.coroutines.flow.StateFlow<*>, composer, 0)
        val controlModule = viewModel.controlModule
        val controlState = StateUtils.collectAsState(controlModule.first as kotlinx.coroutines.flow.StateFlow<*>, composer, 0)
        val mediaModule = viewModel.mediaModule
        val mediaState = StateUtils.collectAsState(mediaModule.first as kotlinx.coroutines.flow.StateFlow<*>, composer, 0)
        val filesModule = viewModel.filesModule
        val filesState = StateUtils.collectAsState(filesModule.first as kotlinx.coroutines.flow.StateFlow<*>, composer, 0)
        val cameraModule = viewModel.cameraModule
        val cameraState = StateUtils.collectAsState(cameraModule.first as kotlinx.coroutines.flow.StateFlow<*>, composer, 0)
        val printerModule = viewModel.printerModule
        val printerState = StateUtils.collectAsState(printerModule.first as kotlinx.coroutines.flow.StateFlow<*>, composer, 0)
        composer.startReplaceGroup(1896557571)
        val restrictedChanged = composer.changedBoolean(restricted) or composer.changedInstance(destination) or composer.changedInstance(viewModel)
        var restrictedEffect = composer.rememberedValue()
        if (restrictedChanged || restrictedEffect === empty) {
            // The restricted effect captures the current flag and destination. It is rebuilt when
            // either one or the view model changes, and restarted by the keyed call below on the
            // same two values.
            restrictedEffect = RestrictedModeEffect(restricted, destination, viewModel, null)
            composer.updateRememberedValue(restrictedEffect)
        }
        val restrictedTask = restrictedEffect as TwoArgFunction
        composer.end(false)
        rememberScopedEffect1(restricted, destination, restrictedTask, composer)
        // True only while SettingsScreen is on top and the auth state counts as authenticated.
        // Leaving settings or losing authentication turns it back to false and restarts the visit
        // effect.
        val onSettings = destination == SettingsScreen.INSTANCE && AppUtils.isAuthenticated(authState)
        composer.startReplaceGroup(1896576509)
        val settingsChanged = composer.changedInstance(viewModel) or composer.changedBoolean(onSettings)
        var settingsEffect = composer.rememberedValue()
        if (settingsChanged || settingsEffect === empty) {
            settingsEffect = SettingsVisitEffect(viewModel, onSettings, null)
            composer.updateRememberedValue(settingsEffect)
        }
        val settingsTask = settingsEffect as TwoArgFunction
        composer.end(false)
        rememberScopedEffectSingle(onSettings, composer, settingsTask)
        composer.startReplaceGroup(1896580115)
        val viewModelChanged = composer.changedInstance(viewModel)
        var disposer = composer.rememberedValue()
        if (viewModelChanged || disposer === empty) {
            // This disposer is built with argument 0. A second one further down uses 1, so the two
            // are separate effects, both keyed on the view model.
            disposer = ViewModelDisposer(viewModel, 0)
            composer.updateRememberedValue(disposer)
        }
        val disposeEffect = disposer as OneArgFunction
        composer.end(false)
        rememberEffectSingle(viewModel, disposeEffect, composer)
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            // Created once with no keys, so the same scope lasts across recompositions. The
            // session effect, the emergency-stop action and the dialog confirm action all launch
            // work in it.
            scopeValue = createCompositionScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        val historyState = StateUtils.collectAsState(viewModel.cloudPrinterCatalog, composer, 0)
        composer.startReplaceGroup(1896588269)
        var hostValue = composer.rememberedValue()
        if (hostValue === empty) {
            // One message host is remembered for good. The session effect, the message collector,
            // the emergency-stop action and the confirm action all share it, and the content
            // receives it.
            hostValue = MessageHostState()
            composer.updateRememberedValue(hostValue)
        }
        val hostState = hostValue as MessageHostState
        composer.end(false)
        composer.startReplaceGroup(1896601950)
        val contextChanged = composer.changed(context)
        var prefsValue = composer.rememberedValue()
        if (contextChanged || prefsValue === empty) {
            // Rebuilt only when the context changes. The notice check below depends on this
            // instance and recomputes when it is replaced.
            prefsValue = NoticePrefs(context)
            composer.updateRememberedValue(prefsValue)
        }
        val noticePrefs = prefsValue as NoticePrefs
        composer.end(false)
        composer.startReplaceGroup(1896604702)
        val prefsChanged = composer.changed(noticePrefs)
        var noticeValue = composer.rememberedValue()
        if (prefsChanged || noticeValue === empty) {
            // Counts as acknowledged only when the stored "acknowledged_version" equals the
            // expected marker exactly. A missing value reads as null and so counts as not
            // acknowledged.
            val acknowledged = noticePrefs.prefs.getString("acknowledged_version", null) == "privacy-notice-v3-formal"
            noticeValue = NoticeUi.createNoticeState(!acknowledged)
            composer.updateRememberedValue(noticeValue)
        }
        val noticePending = noticeValue as NoticeState
        composer.end(false)
        composer.startReplaceGroup(1896617312)
        val connectionChanged = composer.changed(connection)
        var showNoticeValue = composer.rememberedValue()
        if (connectionChanged || showNoticeValue === empty) {
            // Shown at the first start, until acknowledged (StateTask's case 14 closes it).
            showNoticeValue = StateUtils.mutableStateOf(noticePending.value)
            composer.updateRememberedValue(showNoticeValue)
        }
        // Seeded from the pending notice state. A new connection re-seeds it from that state and
        // drops any dismissal made in this composition.
        val showNotice = showNoticeValue as MutableObserved
        var loadingValue = SharedHelpers.restartReplaceGroup(1896624943, composer, false)
        if (loadingValue === empty) {
            // The loading flag starts false, and the notice loader receives it so it can raise it.
            loadingValue = StateUtils.mutableStateOf(false)
            composer.updateRememberedValue(loadingValue)
        }
        val noticeLoading = loadingValue as MutableObserved
        var errorValue = SharedHelpers.restartReplaceGroup(1896627031, composer, false)
        if (errorValue === empty) {
            // The error starts null. The loader receives it, and the notice dialog shows it as a
            // nullable string.
            errorValue = StateUtils.mutableStateOf(null)
            composer.updateRememberedValue(errorValue)
        }
        val noticeError = errorValue as MutableObserved
        var counterValue = SharedHelpers.restartReplaceGroup(1896629422, composer, false)
        if (counterValue === empty) {
            // The counter starts at 0 and is remembered with no keys. The dialog's retry callback
            // is built from it, and its current value is one of the loader's keys.
            counterValue = CounterState(0)
            composer.updateRememberedValue(counterValue)
        }
        val retryCounter = counterValue as CounterState
        composer.end(false)
        val noticeFlow = connection?.noticeFlow
        composer.startReplaceGroup(1896632285)
        val noticeState = if (noticeFlow == null) null else StateUtils.collectAsState(noticeFlow, composer, 0)
        composer.end(false)
        // Null when there is no cloud connection or the connection has no notice flow. The dialog
        // receives it as is.
        val notice = if (noticeState != null) noticeState.value as CloudNotice? else null
        composer.startReplaceGroup(1896634191)
        var pendingValue = composer.rememberedValue()
        if (pendingValue === empty) {
            // The pending-session flag starts false. Only the session effect receives it.
            pendingValue = StateUtils.mutableStateOf(false)
            composer.updateRememberedValue(pendingValue)
        }
        val sessionPending = pendingValue as MutableObserved
        composer.end(false)
        val activity = context as? HostActivity
        // Null when the context is not a HostActivity. The session effect and its keys then get a
        // null bridge.
        val bridge = activity?.lifecycleBridge
        val connected = isTrue(connectedState)
        composer.startReplaceGroup(1896640908)
        val sessionChanged = composer.changed(connectedState) or composer.changedInstance(connection) or composer.changedInstance(scope) or
                composer.changedInstance(viewModel) or composer.changedInstance(loginManager) or composer.changedInstance(bridge)
        var sessionEffect = composer.rememberedValue()
        if (sessionChanged || sessionEffect === empty) {
            // The flag, message host and scope captured here are all remembered with no keys. Only
            // the six inputs checked above can force a rebuild.
            sessionEffect = SessionLifecycleEffect(bridge, connection, scope, connectedState, sessionPending, viewModel, loginManager, hostState)
            composer.updateRememberedValue(sessionEffect)
        }
        val sessionTask = sessionEffect as OneArgFunction
        composer.end(false)
        // The session effect restarts when the bridge, the connection or the connected boolean
        // changes. It disposes its previous run first.
        rememberEffect3(bridge, connection, connected, sessionTask, composer)
        composer.startReplaceGroup(1896684651)
        val messagesChanged = composer.changedInstance(viewModel)
        var messageValue = composer.rememberedValue()
        if (messagesChanged || messageValue === empty) {
            messageValue = MessageCollector(viewModel, hostState, null)
            composer.updateRememberedValue(messageValue)
        }
        val messageTask = messageValue as TwoArgFunction
        composer.end(false)
        // Keyed only on the view model, so message collection runs for as long as one view model
        // stays in place.
        rememberScopedEffectSingle(viewModel, composer, messageTask)
        // Changing any of these four values restarts the notice loader, retryCounter's value
        // included.
        val noticeKeys = arrayOf<Any?>(showNotice.value as Boolean, connection, retryCounter.current(), connectedState.value as Boolean)
        composer.startReplaceGroup(1896692081)
        val noticeChanged = composer.changed(showNotice) or composer.changedInstance(connection) or composer.changed(connectedState)
        var loaderValue = composer.rememberedValue()
        if (noticeChanged || loaderValue === empty) {
            // Built without retryCounter. A retry restarts the same loader instance through the
            // keys, rather than building a new one.
            loaderValue = NoticeLoader(connection, null, showNotice, connectedState, noticeLoading, noticeError)
            composer.updateRememberedValue(loaderValue)
        }
        val loaderTask = loaderValue as TwoArgFunction
        composer.end(false)
        rememberScopedEffectKeys(noticeKeys, loaderTask, composer)
        val panelVisibility = (printerState.value as PrinterState).panelVisibility
        // Every visibility other than HIDDEN counts as visible. That gates the emergency-stop
        // control and, through VisibilityEffect, the pending action.
        val panelVisible = panelVisibility != PanelVisibility.HIDDEN
        composer.startReplaceGroup(1896709476)
        var pendingActionValue = composer.rememberedValue()
        if (pendingActionValue === empty) {
            pendingActionValue = StateUtils.mutableStateOf(null)
            composer.updateRememberedValue(pendingActionValue)
        }
        val pendingAction = pendingActionValue as MutableObserved
        var clockValue = SharedHelpers.restartReplaceGroup(1896712424, composer, false)
        if (clockValue === empty) {
            // The clock is seeded with the wall-clock time when this slot is first created. The
            // ticker is what advances it later.
            val currentTimeMillis = System.currentTimeMillis()
            val clockState = ClockState(currentTimeMillis)
            composer.updateRememberedValue(clockState)
            clockValue = clockState
        }
        val clock = clockValue as ClockState
        composer.end(false)
        val connectionKind = (printerState.value as PrinterState).connectionKind
        val updatedAt = (printerState.value as PrinterState).updatedAt
        composer.startReplaceGroup(1896717948)
        val printerChanged = composer.changed(printerState)
        var tickerValue = composer.rememberedValue()
        if (printerChanged || tickerValue === empty) {
            tickerValue = ClockTicker(clock, printerState, null)
            composer.updateRememberedValue(tickerValue)
        }
        val tickerTask = tickerValue as TwoArgFunction
        composer.end(false)
        // The ticker restarts when the connection kind or the update time changes. It is rebuilt
        // whenever the collected printer state changes.
        rememberScopedEffect1(connectionKind, updatedAt, tickerTask, composer)
        val printer = printerState.value as PrinterState
        // The clock's current time is the reference for the freshness check on remote agent state.
        val now = clock.now()
        // Precedence: stop in progress, then not connected, then no emergency-stop support (worded
        // by connection kind), then stale remote state. Null means the stop is available.
        val estopMessage: String?
        if (printer.stopping) {
            estopMessage = "\u6025\u505c\u6307\u4ee4\u6b63\u5728\u53d1\u9001"
        } else if (!printer.connected) {
            estopMessage = "\u6253\u5370\u673a\u672a\u8fde\u63a5"
        } else {
            val supported = printer.capabilities.features.supportsEmergencyStop
            val kind = printer.connectionKind
            if (!supported) {
                if (kind == ConnectionRoute.REMOTE_AGENT) {
                    estopMessage = "\u5f53\u524d Agent \u7248\u672c\u4e0d\u652f\u6301\u4e92\u8054\u7f51\u6025\u505c"
                } else {
                    estopMessage = "\u5f53\u524d\u8fde\u63a5\u4e0d\u652f\u6301\u6025\u505c"
                }
            } else if (kind == ConnectionRoute.REMOTE_AGENT && !Freshness.isFresh(printer.updatedAt, now)) {
                // Staleness is checked only on the remote-agent route. For a connected printer
                // that supports the stop on any other route, the message is null whatever
                // updatedAt holds.
                estopMessage = "\u8fdc\u7a0b\u72b6\u6001\u5df2\u8fc7\u671f"
            } else {
                estopMessage = null
            }
        }
        composer.startReplaceGroup(1896731787)
        val destinationChanged = composer.changedInstance(viewModel) or composer.changedInstance(destination)
        var trackerValue = composer.rememberedValue()
        if (destinationChanged || trackerValue === empty) {
            trackerValue = DestinationTracker(viewModel, destination, null)
            composer.updateRememberedValue(trackerValue)
        }
        val trackerTask = trackerValue as TwoArgFunction
        composer.end(false)
        // Restarts on every destination change, so the tracker sees each screen the user visits.
        rememberScopedEffectSingle(destination, composer, trackerTask)
        composer.startReplaceGroup(1896737927)
        val viewModelChanged1 = composer.changedInstance(viewModel)
        var disposer1 = composer.rememberedValue()
        if (viewModelChanged1 || disposer1 === empty) {
            // This is the second disposer, built with argument 1 and kept apart from the first by
            // its own group.
            disposer1 = ViewModelDisposer(viewModel, 1)
            composer.updateRememberedValue(disposer1)
        }
        val disposeEffect1 = disposer1 as OneArgFunction
        composer.end(false)
        rememberEffectSingle(viewModel, disposeEffect1, composer)
        composer.startReplaceGroup(1896770933)
        val visibilityChanged = composer.changed(panelVisibility)
        var visibilityValue = composer.rememberedValue()
        if (visibilityChanged || visibilityValue === empty) {
            // The effect captures the visibility it was created for, so a stale run cannot act on
            // a newer value.
            visibilityValue = VisibilityEffect(panelVisibility, pendingAction, null)
            composer.updateRememberedValue(visibilityValue)
        }
        val visibilityTask = visibilityValue as TwoArgFunction
        composer.end(false)
        rememberScopedEffectSingle(panelVisibility, composer, visibilityTask)
        val connectedValue = connectedState.value as Boolean
        composer.startReplaceGroup(1896776893)
        val connectionNavChanged = composer.changed(connectedState) or composer.changedInstance(destination) or composer.changedInstance(backStack)
        var connectionNavValue = composer.rememberedValue()
        if (connectionNavChanged || connectionNavValue === empty) {
            // Restarts when the connected boolean or the destination changes, so navigation can
            // react to a connection being lost while a screen is shown.
            connectionNavValue = ConnectionNavigationEffect(destination, connectedState, backStack, null)
            composer.updateRememberedValue(connectionNavValue)
        }
        val connectionNavTask = connectionNavValue as TwoArgFunction
        composer.end(false)
        rememberScopedEffect1(connectedValue, destination, connectionNavTask, composer)
        val query = queryState.value as String?
        val historyItems = (historyState.value as CloudPrinterCatalogState).printers
        composer.startReplaceGroup(1896783371)
        val queryChanged = composer.changed(queryState) or composer.changed(historyState)
        val searchActions = searchModule.second as SearchActions
        // Same check for onSearch's slot.
        val searchChanged = ((dirty and 0xe000) == 16384) or (queryChanged or composer.changedInstance(searchActions) or composer.changedInstance(backStack))
        var searchValue = composer.rememberedValue()
        if (searchChanged || searchValue === empty) {
            // onSearch is wrapped in a ValueProvider lambda. The task is rebuilt when onSearch's
            // slot changes, so the wrapper always calls the caller's current callback.
            searchValue = SelectionClearer(searchActions, backStack, ValueProvider { onSearch() }, queryState, historyState, null)
            composer.updateRememberedValue(searchValue)
        }
        val searchTask = searchValue as TwoArgFunction
        composer.end(false)
        // Keyed on the query text and the printer list from the catalog, so a change to either
        // restarts the selection task.
        rememberScopedEffect1(query, historyItems, searchTask, composer)
        val showToolPanel: Boolean
        // Compact layouts show the tool panel only with more than one enabled agent, or a
        // non-remote connection that supports tool switching; expanded layouts always do.
        if (!expanded) {
            val landscape = DeviceLayout.LANDSCAPE
            val kind = (printerState.value as PrinterState).connectionKind
            val capabilities = (printerState.value as PrinterState).capabilities
            val agents = (printerState.value as PrinterState).agents
            val features = capabilities.features
            // Needs agents enabled and at least two of them. Enabled with 2 agents gives true,
            // enabled with 1 agent gives false.
            val multipleAgents = agents.enabled && agents.agents.size > 1
            // Tool switching counts only off the remote-agent route. A remote agent that supports
            // switching still needs several agents to show the panel.
            val localTools = kind != ConnectionRoute.REMOTE_AGENT && features.supportsToolSwitch
            showToolPanel = multipleAgents || localTools
        } else {
            showToolPanel = true
        }
        // The printer effect restarts when any of these four changes: destination, connection
        // kind, capabilities or status.
        val printerKeys = arrayOf<Any?>(destination, (printerState.value as PrinterState).connectionKind,
                (printerState.value as PrinterState).capabilities, (printerState.value as PrinterState).status)
        composer.startReplaceGroup(1896813404)
        val printerKeysChanged = composer.changed(printerState) or composer.changedInstance(destination) or composer.changedInstance(backStack)
        var printerEffectValue = composer.rememberedValue()
        if (printerKeysChanged || printerEffectValue === empty) {
            printerEffectValue = PrinterStateEffect(destination, printerState, backStack, null)
            composer.updateRememberedValue(printerEffectValue)
        }
        val printerTask = printerEffectValue as TwoArgFunction
        composer.end(false)
        rememberScopedEffectKeys(printerKeys, printerTask, composer)
        // Hidden while a pending-action dialog is open.
        val estopVisible = panelVisible && pendingAction.value as PendingAction? == null
        // Available exactly when no blocking message was chosen above. The message itself travels
        // with it in EstopState.
        val estopAvailable = estopMessage == null
        val stopping = (printerState.value as PrinterState).stopping
        composer.startReplaceGroup(1896854768)
        val estopChanged = composer.changed(printerState) or composer.changed(panelVisibility) or composer.changedInstance(scope)
        val printerActions = printerModule.second as PrinterActions
        val estopActionChanged = estopChanged or composer.changedInstance(printerActions)
        var estopValue = composer.rememberedValue()
        if (estopActionChanged || estopValue === empty) {
            // The action captures visibility, printer state, scope, actions, message host and
            // pendingAction. It is rebuilt when any of the first four changes.
            estopValue = EstopAction(panelVisibility, printerState, scope, printerActions, hostState, pendingAction)
            composer.updateRememberedValue(estopValue)
        }
        val onEstop = estopValue as ZeroArgFunction
        composer.end(false)
        val estopState = EstopState(estopVisible, estopAvailable, stopping, estopMessage, onEstop)
        // Exposes the emergency-stop state and the restricted flag as composition locals, so
        // screens inside the content read them without extra parameters.
        val provided = arrayOf(EstopLocals.localEstop.provides(estopState), ModeLocals.localRestricted.provides(restricted))
        val router = viewModel.router
        val controlActions = controlModule.second as ControlActions
        val deviceActions = deviceModule.second as DeviceActions
        val cameraActions = cameraModule.second as CameraActions
        val mediaActions = mediaModule.second as MediaActions
        val filesActions = filesModule.second as PrinterActions
        // The content receives every module's actions and collected state, plus navigation and
        // preference inputs. The files module's actions are cast to PrinterActions.
        ProvideLocals(provided, ComposableLambdas.rememberComposableLambda(-488544147,
                MainScaffoldContent(destination, expanded, drawerOpen, tab, showToolPanel, backStack, hostState, printerState,
                        searchActions, viewModel, isLocal, searchState, scope, historyState, controlActions, controlState,
                        deviceActions, deviceState, cameraActions, cameraState, restricted, mediaActions, mediaState,
                        loginManager, connection, router, preferences, onPreferences, defaults, onDefaults, updateState,
                        bannerState, alertsState, filesActions, filesState), composer), composer, 56)
        // The action dialog exists only while pendingAction holds a value. VisibilityEffect clears
        // it when the panel hides, which removes the dialog.
        val pending = pendingAction.value as PendingAction?
        composer.startReplaceGroup(1897468717)
        if (pending != null) {
            composer.startReplaceGroup(-583543189)
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                // Remembered with no keys, because the only thing it captures, pendingAction, is
                // itself remembered once.
                dismissValue = StateResetLambda(pendingAction, 26)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as ZeroArgFunction
            val confirmChanged = OutlinedHelpers.restartGroupChanged(composer, false, -583541292, scope) or
                    composer.changedInstance(printerActions) or composer.changed(pending)
            var confirmValue = composer.rememberedValue()
            if (confirmChanged || confirmValue === empty) {
                // The confirm action captures the pending action being shown. It is rebuilt when
                // that action, the scope or the printer actions change.
                confirmValue = DialogConfirmAction(pending, pendingAction, scope, printerActions, hostState, 9)
                composer.updateRememberedValue(confirmValue)
            }
            val onConfirm = confirmValue as ZeroArgFunction
            composer.end(false)
            BlendModeUtils.showActionDialog(pending, onDismiss, onConfirm, composer, 48)
        }
        composer.end(false)
        // The notice dialog stays up while showNotice is true. Loading and error come from the
        // states the loader receives.
        if (showNotice.value as Boolean) {
            val loading = noticeLoading.value as Boolean
            val error = noticeError.value as String?
            composer.startReplaceGroup(1897484522)
            var retryValue = composer.rememberedValue()
            if (retryValue === empty) {
                // Remembered once. It captures only retryCounter, whose value is one of the
                // loader's keys.
                retryValue = CounterLambda(retryCounter, 2)
                composer.updateRememberedValue(retryValue)
            }
            val onRetry = retryValue as ZeroArgFunction
            composer.end(false)
            composer.startReplaceGroup(1897486867)
            val ackChanged = composer.changedInstance(noticePrefs) or composer.changedInstance(viewModel) or
                    composer.changedInstance(context) or composer.changed(showNotice)
            var ackValue = composer.rememberedValue()
            if (ackChanged || ackValue === empty) {
                val ackAction = StateTask(14, noticePrefs, viewModel, context, showNotice)
                composer.updateRememberedValue(ackAction)
                ackValue = ackAction
            }
            val onAcknowledge = ackValue as ZeroArgFunction
            composer.end(false)
            // The notice can be null here, when no cloud connection or no notice flow exists. The
            // dialog still shows loading, error, retry and acknowledge.
            NoticeUi.NoticeDialog(notice, loading, error, onRetry, onAcknowledge, composer, 3072)
        }
    }
    composer.endRestartGroup()?.updateBlock = MainScaffoldRestart(loginManager, viewModel, authState, searchQuery,
            onSearch, offlineFlow, onOffline, preferences, onPreferences, defaults, onDefaults, changed)
}


/** Restart block of MainScaffold. */
class MainScaffoldRestart(val loginManager: LoginManager, val viewModel: AuthStateViewModel, val authState: AuthState, val searchQuery: StateFlow<Any?>, val onSearch: ZeroArgFunction, val offlineFlow: StateFlow<Any?>, val onOffline: ZeroArgFunction, val preferences: ThemeMode, val onPreferences: OneArgFunction, val defaults: ScreenOrientation, val onDefaults: OneArgFunction, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * Called with the composer as p1. p2 is cast to Int and otherwise ignored, so the stored
     * `changed` value is used instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // Calls MainScaffold again with the arguments captured at the last composition, setting
        // bit 0 of the stored flags before passing them through updateChangedFlags.
        MainScaffold(loginManager, viewModel, authState, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences, defaults, onDefaults, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}


/**
 * Runs when the printer panel's visibility changes: once the panel is hidden, a pending action's
 * confirmation (the emergency stop's) can no longer be answered there, so it is dropped.
 */
internal class VisibilityEffect(
    val panelVisibility: PanelVisibility,
    val pendingAction: MutableObserved,
    completion: Resumable?
) : Function2<CoroutineScope, Resumable, Any?>, ArityLambda(2, completion) {
    /**
     * A new instance per launch, carrying the same visibility and state but its own completion, so
     * runs never share a continuation.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return VisibilityEffect(panelVisibility, pendingAction, completion as Resumable)
    }

    /**
     * Creates a fresh copy bound to the given completion and runs it straight away with a Unit
     * result.
     */
    override fun invoke(p1: CoroutineScope, p2: Resumable): Any? {
        return (create(p1, p2) as VisibilityEffect).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any {
        // A failed resume result is rethrown before the state is touched.
        ResultKt.throwOnFailure(resumed.raw)
        // Only HIDDEN clears the pending action. Any other visibility leaves an open dialog as it
        // is.
        if (panelVisibility == PanelVisibility.HIDDEN) {
            pendingAction.value = null
        }
        return Unit
    }
}
