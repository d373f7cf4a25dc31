// DestinationHost's entry for the Help tab: the messages panel (DeckPanelLambda4 kind 3) over the printer session store's device alerts and announcements.
package app.core

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The Help destination: the messages panel's state from the session store (as
 * MessagesUiState gathers it), the device alerts the scaffold hands on, and the panel's own states
 * (the mode, "show read"). Announcements are offered unless the printer is reached through the
 * remote agent; they are loaded when the panel opens and when the active printer changes. The
 * header's cloud-offline icon shows in the local mode (no cloud session).
 */
@Composable
fun HelpDestination(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val store = remember(connection) { DeckColorScheme(connection) }
    val announcements = state.connectionRoute != ConnectionRoute.REMOTE_AGENT
    val modes = remember(announcements) {
        buildList {
            add(AlertMode.Alerts)
            if (announcements) add(AlertMode.Announcements)
        }
    }
    val mode = remember { mutableStateOf<Any?>(AlertMode.Alerts) }
    val showRead = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(store, state.activePrinterId, announcements) {
        if (announcements) store.refresh()
    }
    val alerts = content.alertsState.value as? List<*> ?: emptyList<Any>()
    val profile = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == state.activePrinterId }
    val ui = MessagesUiState(state.activePrinterId ?: "", profile?.name ?: "", state.snapshot, state.connectionRoute,
        state.coordinatedConnectionState ?: CoordinatedConnectionState.Idle, state.transportCapabilities, alerts,
        state.announcements, state.announcementLoadState, state.announcementError, state.announcementChangeRevision)
    val body = MessagesPanelBody.create(ThemeLocal.tokens.current.colors, announcements, ui, state.snapshot ?: PrinterSnapshot(),
        content.isLocal, alerts, showRead, scope, store, modes, mode)
    BoxWithConstraints(Modifier.testTag("messages-panel")) {
        body.invoke(ConstrainedBox(this), currentComposer, 0)
    }
}
