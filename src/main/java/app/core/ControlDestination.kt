// The Control tab's destination: the control panel (ControlCardUi.ControlPanel) over the control module's state, opening the jog and console pages on the scaffold's back stack.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope

/**
 * The control panel as DestinationHost shows it for ControlScreen. Its state is the session
 * store's, as ControlUiStates derives it; its actions are the control module's controller. Like
 * the panel slot (StateEventDispatcher's kinds 1 to 3), opening motion control or
 * the console needs the printer to offer it.
 */
@Composable
fun ControlDestination(content: MainScaffoldContent) {
    val viewModel = content.viewModel
    val flow = remember(viewModel) { ControlUiStates.flowOf(viewModel.connection, viewModel.viewModelScope) }
    val uiState by flow.collectAsState()
    val backStack = content.backStack
    val printer = { content.printerState.value as AppShellPrinterUiState }
    val onOpenMotion = ValueProvider {
        if (printer().transportCapabilities.features.motionControl) backStack.add(JogScreen.INSTANCE)
        Unit
    }
    val onOpenConsole = ValueProvider {
        if (printer().transportCapabilities.features.console) backStack.add(ConsoleScreen.INSTANCE)
        Unit
    }
    // The panel's sixth argument is the bed mesh card's tap (PrinterCard kind 10 alone takes it, withholding it while
    // the layout is edited and over the remote agent): it opens the deck's bed mesh route (BedMeshRoute, the page
    // ScreenContentLayout), as the panel slot's StateEventDispatcher kind 3 does unless the route is the remote agent.
    val onOpenBedMesh = ValueProvider {
        if (printer().connectionRoute != ConnectionRoute.REMOTE_AGENT) backStack.add(BedMeshRoute.INSTANCE)
        Unit
    }
    // A card's camera (by its webcam uid) opens in the camera module (the camera destination).
    val onCardAction = Callback { uid -> backStack.add(Camera(uid as String)); Unit }
    ControlCardUi.ControlPanel(uiState, content.controlActions, onOpenMotion, onOpenConsole, onCardAction, onOpenBedMesh,
        true, uiState.connectionRoute == ConnectionRoute.REMOTE_AGENT, UiComposer.of(currentComposer), 0)
}
