// The main scaffold's content (the lambda MainScaffold hands to ProvideLocals): the navigation chrome (bottom bar, rail or permanent drawer by window layout, the modal drawer, the snackbar host) and the host that shows the current destination.
package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope

/**
 * The content lambda of MainScaffold, holding what the scaffold computed for this pass: the
 * current destination and its tab, the window layout, the drawer's open state, the back stack,
 * the snackbar host, and each module's collected state with its actions, which the destination
 * screens take.
 */
class MainScaffoldContent(
    val destination: Screen,
    val expanded: Boolean,
    val drawerOpen: androidx.compose.runtime.MutableState<Any?>,
    val tab: NavDestination,
    val showToolPanel: Boolean,
    val backStack: NavBackStack,
    val hostState: androidx.compose.material3.SnackbarHostState,
    val printerState: State<*>,
    val searchActions: SearchActions,
    val viewModel: AuthStateViewModel,
    val isLocal: Boolean,
    val searchState: State<*>,
    val scope: CoroutineScope,
    val historyState: State<*>,
    val controlActions: ControlActions,
    val controlState: State<*>,
    val deviceActions: DeviceActions,
    val deviceState: State<*>,
    val cameraActions: CameraActions,
    val cameraState: State<*>,
    val restricted: Boolean,
    val mediaActions: MediaActions,
    val mediaState: State<*>,
    val loginManager: LoginManager,
    val connection: Any?,
    val router: Any?,
    val preferences: ThemeMode,
    val onPreferences: OneArgFunction,
    val defaults: ScreenOrientation,
    val onDefaults: OneArgFunction,
    val updateState: State<*>,
    val bannerState: State<*>,
    val alertsState: State<*>,
    val filesActions: PrinterActions,
    val filesState: State<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = UiComposer.of(p1)
        val changed = p2 as Int
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = { MainScaffoldChrome(this) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}

/** The root destination that each tab opens. */
fun tabRoot(tab: NavDestination): Screen = when (tab) {
    NavDestination.Home -> HomeScreen.INSTANCE
    NavDestination.Control -> ControlScreen.INSTANCE
    NavDestination.Filament -> FilamentScreen.INSTANCE
    NavDestination.Settings -> SettingsScreen.INSTANCE
    NavDestination.Help -> HelpScreen.INSTANCE
}

/**
 * Opens a tab: the back stack keeps its home root and holds the tab's root above it (home alone
 * for the Home tab), so back from any tab returns home.
 */
fun selectTab(backStack: NavBackStack, tab: NavDestination) {
    val root = tabRoot(tab)
    while (backStack.size > 1) {
        backStack.removeAt(backStack.size - 1)
    }
    if (backStack.isEmpty()) {
        backStack.add(HomeScreen.INSTANCE)
    }
    if (root != HomeScreen.INSTANCE) {
        backStack.add(root)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScaffoldChrome(content: MainScaffoldContent) {
    val onSelect: (NavDestination) -> Unit = { tab ->
        content.drawerOpen.value = false
        selectTab(content.backStack, tab)
    }
    // Back pops the top destination while one stands above the home root.
    BackHandler(enabled = content.backStack.size > 1) {
        content.backStack.removeAt(content.backStack.size - 1)
    }
    val page: @Composable (Modifier) -> Unit = { modifier ->
        Scaffold(
            modifier = modifier,
            topBar = { TopAppBar(title = { Text(stringResource(content.tab.labelRes)) }) },
            bottomBar = {
                if (!content.expanded && WindowLayouts.localWindowClass.current != DeviceLayout.LANDSCAPE) {
                    NavigationBar {
                        for (tab in NavDestination.entries) {
                            NavigationBarItem(
                                selected = tab == content.tab,
                                onClick = { onSelect(tab) },
                                icon = { TabIcon(tab, tab == content.tab) },
                                label = { Text(stringResource(tab.labelRes)) },
                            )
                        }
                    }
                }
            },
            snackbarHost = { SnackbarHost(content.hostState) },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                DestinationHost(content)
            }
        }
    }
    if (content.expanded) {
        PermanentNavigationDrawer(drawerContent = {
            PermanentDrawerSheet { DrawerItems(content.tab, onSelect) }
        }) {
            page(Modifier.fillMaxSize())
        }
    } else {
        val drawerState = rememberDrawerState(if (content.drawerOpen.value as Boolean) DrawerValue.Open else DrawerValue.Closed)
        // The drawer follows the scaffold's drawer state both ways: opening it from the state and
        // writing a swipe back into it.
        LaunchedEffect(content.drawerOpen.value) {
            if (content.drawerOpen.value as Boolean) drawerState.open() else drawerState.close()
        }
        LaunchedEffect(drawerState.currentValue) {
            content.drawerOpen.value = drawerState.currentValue == DrawerValue.Open
        }
        ModalNavigationDrawer(drawerState = drawerState, drawerContent = {
            ModalDrawerSheet { DrawerItems(content.tab, onSelect) }
        }) {
            if (WindowLayouts.localWindowClass.current == DeviceLayout.LANDSCAPE) {
                Row(Modifier.fillMaxSize()) {
                    NavigationRail {
                        for (tab in NavDestination.entries) {
                            NavigationRailItem(
                                selected = tab == content.tab,
                                onClick = { onSelect(tab) },
                                icon = { TabIcon(tab, tab == content.tab) },
                                label = { Text(stringResource(tab.labelRes)) },
                            )
                        }
                    }
                    page(Modifier.weight(1f))
                }
            } else {
                page(Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun TabIcon(tab: NavDestination, selected: Boolean) {
    Icon(painterResource(if (selected) tab.selectedIconRes else tab.iconRes), contentDescription = null)
}

@Composable
private fun DrawerItems(current: NavDestination, onSelect: (NavDestination) -> Unit) {
    for (tab in NavDestination.entries) {
        NavigationDrawerItem(
            label = { Text(stringResource(tab.labelRes)) },
            selected = tab == current,
            onClick = { onSelect(tab) },
            icon = { TabIcon(tab, tab == current) },
        )
    }
}

/**
 * Shows the current destination, the back stack's top entry, keyed by the destination so that
 * each entry keeps its own remembered state while it stays on the stack. The destination screens
 * join here as their screens enter the build; until then a destination shows the chrome alone.
 */
@Composable
fun DestinationHost(content: MainScaffoldContent) {
    key(content.destination) {
        when (content.destination) {
            HomeScreen.INSTANCE -> HomeDestination(content)
            is DetailScreen -> PrinterDetailDestination(content, (content.destination as DetailScreen).printerId)
            FilesScreen.INSTANCE -> FilesDestination(content)
            DashboardDestination.INSTANCE -> DashboardPage(content)
            ControlScreen.INSTANCE -> ControlDestination(content)
            JogScreen.INSTANCE -> DashboardJogPage(content)
            ConsoleScreen.INSTANCE -> ConsoleDestination(content)
            TemperatureScreen.INSTANCE -> TemperatureDestination(content)
            HelpScreen.INSTANCE -> HelpDestination(content)
            FilamentScreen.INSTANCE -> FilamentDestination(content)
            is Camera -> CameraScreen(content.viewModel.connection, content.destination as Camera)
            SettingsScreen.INSTANCE -> SettingsScreenHost(content)
            is SettingsDetailScreen -> SettingsDetailHost(content, (content.destination as SettingsDetailScreen).section)
            AccountDestination.INSTANCE -> AccountPageHost(content.viewModel.sessionManager, content.loginManager) {
                if (content.backStack.size > 1) content.backStack.removeAt(content.backStack.size - 1)
            }
            else -> {}
        }
    }
}

/** ProvideLocals over a composable lambda (rememberComposableLambda's) and any provided values, as MainScaffold calls it. */
@Suppress("UNCHECKED_CAST")
fun ProvideLocals(provided: Array<out androidx.compose.runtime.ProvidedValue<*>>, content: ComposableContent, composer: UiComposer, changed: Int) =
    ProvideLocals(arrayOf<androidx.compose.runtime.ProvidedValue<*>>(*provided), content as TwoArgFunction, composer, changed)
