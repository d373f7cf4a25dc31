// The main scaffold's content (the lambda MainScaffold hands to ProvideLocals): the navigation chrome (the bottom bar or side rail by window width, the snackbar host) and the host that shows the current destination.
package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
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
    val onSelect = remember(content.backStack) { BR { tab -> selectTab(content.backStack, tab as NavDestination) } }
    // Back pops the top destination while one stands above the home root.
    BackHandler(enabled = content.backStack.size > 1) {
        content.backStack.removeAt(content.backStack.size - 1)
    }
    // The window's size classes (the scaffold fills the window).
    val configuration = LocalConfiguration.current
    val layout = adaptiveLayout(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp, OrientationLocals.localOrientation.current)
    val compact = layout.widthClass == WidthClass.COMPACT
    Row(Modifier.fillMaxSize()) {
        // The navigation: the side rail outside COMPACT, the bottom bar in it.
        if (!compact) {
            NavigationChrome(content, layout, onSelect)
        }
        Scaffold(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            // The header's action is DeckHeader: the emergency stop of EstopLocals.localEstop (hidden when its mode is).
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(content.tab.labelRes)) },
                    actions = { DeckHeaderComposables.DeckHeader(0, UiComposer.of(currentComposer)) },
                )
            },
            bottomBar = {
                if (compact) {
                    NavigationChrome(content, layout, onSelect)
                }
            },
            snackbarHost = { SnackbarHost(content.hostState) },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                DestinationHost(content)
            }
        }
    }
}

/**
 * The chrome's layout for the window, by the breakpoints of AdaptiveLayoutLambda
 * (pending): width under 600 dp COMPACT, under 840 MEDIUM, under 1200 EXPANDED, wider LARGE; height
 * under 480 dp SHORT, under 900 MEDIUM, taller TALL; the rail 0, 68, 82 or 92 dp wide by width
 * class, and a 76 dp bottom bar in COMPACT alone.
 */
fun adaptiveLayout(width: Dp, height: Dp, orientation: Orientation): AdaptiveLayoutInfo {
    val widthClass = when {
        width < 600.dp -> WidthClass.COMPACT
        width < 840.dp -> WidthClass.MEDIUM
        width < 1200.dp -> WidthClass.EXPANDED
        else -> WidthClass.LARGE
    }
    val heightClass = when {
        height < 480.dp -> HeightClass.SHORT
        height < 900.dp -> HeightClass.MEDIUM
        else -> HeightClass.TALL
    }
    val railWidth = when (widthClass) {
        WidthClass.COMPACT -> 0f
        WidthClass.MEDIUM -> 68f
        WidthClass.EXPANDED -> 82f
        WidthClass.LARGE -> 92f
    }
    return AdaptiveLayoutInfo(widthClass, heightClass, railWidth, if (widthClass == WidthClass.COMPACT) 76f else 0f, orientation)
}

/**
 * NavigationUiKt.NavDrawerContent over the scaffold's tab: Home, Control, Filament (the scaffold
 * offers its destination for every printer), Settings and Help, whose badge counts the device alerts
 * and then the unread announcements.
 */
@Composable
private fun NavigationChrome(content: MainScaffoldContent, layout: AdaptiveLayoutInfo, onSelect: BR) {
    val alerts = content.alertsState.value as? List<*> ?: emptyList<Any>()
    val announcements = content.bannerState.value as? List<*> ?: emptyList<Any>()
    NavigationUiKt.NavDrawerContent(content.tab, true, alerts, announcements, layout, Modifier, onSelect, UiComposer.of(currentComposer), 0)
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
            ConfigEditorRoute.INSTANCE -> ConfigEditorDestination(content)
            BedMeshRoute.INSTANCE -> BedMeshDestination(content)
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
