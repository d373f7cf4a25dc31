// The Control tab's destination: the control panel (ControlCardUi.ControlPanel) over the control module's state, opening the jog, console and bed mesh pages on the scaffold's back stack.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope

/**
 * The control panel as DestinationHost shows it for ControlScreen. Its state is the session
 * store's, as ControlUiStates derives it; its actions are the control module's controller; its
 * pages open as the panel slot's (StateEventDispatcher's kinds 1 to 3) do.
 */
@Composable
fun ControlDestination(content: MainScaffoldContent) {
    val viewModel = content.viewModel
    val flow = remember(viewModel) { ControlUiStates.flowOf(viewModel.connection, viewModel.viewModelScope) }
    val uiState by flow.collectAsState()
    val backStack = content.backStack
    // The panel's motion, console and bed mesh taps are the panel slot's StateEventDispatcher kinds 1 to 3 over the
    // printer's state: each opens its page on the back stack (the navigator) when the printer offers it, the bed mesh
    // page (BedMeshRoute, the page ScreenContentLayout; PrinterCard kind 10 alone takes that tap, withholding it while
    // the layout is edited and over the remote agent) unless the route is the remote agent.
    val navigator = remember(backStack) { EventEmitter { backStack.add(it) } }
    val onOpenMotion = remember(navigator, content.printerState) { StateEventDispatcher(navigator, content.printerState, 1) }
    val onOpenConsole = remember(navigator, content.printerState) { StateEventDispatcher(navigator, content.printerState, 2) }
    val onOpenBedMesh = remember(navigator, content.printerState) { StateEventDispatcher(navigator, content.printerState, 3) }
    // A card's camera (by its webcam uid) opens in the camera module (the camera destination).
    val onCardAction = Callback { uid -> backStack.add(Camera(uid as String)); Unit }
    ControlCardUi.ControlPanel(uiState, content.controlActions, onOpenMotion, onOpenConsole, onCardAction, onOpenBedMesh,
        true, uiState.connectionRoute == ConnectionRoute.REMOTE_AGENT, UiComposer.of(currentComposer), 0)
}
