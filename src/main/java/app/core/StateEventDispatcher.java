package app.core;

import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * The Control panel slot's taps (kinds 1 to 3: motion control, the console, the bed mesh card; kind 0 the files page),
 * each opening its deck route (DeckRoute Files, Motion, Console, BedMesh: FilesScreen, JogScreen, ConsoleScreen and
 * BedMeshRoute) through the navigator when the printer's state (an AppShellPrinterUiState) allows it.
 */
public final class StateEventDispatcher implements ValueProvider {
    public final int kind;
    public final EventEmitter emit;
    public final State stateProvider;

    public StateEventDispatcher(EventEmitter eventEmitter, State mutableState, int i) {
        this.kind = i;
        this.emit = eventEmitter;
        this.stateProvider = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // State is read when invoke runs, not when the dispatcher is built.
        switch (this.kind) {
            // Sends a refresh if the printer supports file management, a job queue or print
            // history.
            case 0:
                PrinterFeatures printerFeatures = ((AppShellPrinterUiState) this.stateProvider.getValue()).transportCapabilities.features;
                if (printerFeatures.fileManagement || printerFeatures.jobQueue || printerFeatures.printHistory) {
                    this.emit.send(FilesScreen.INSTANCE);
                }
                return unit;
            case 1:
                if (((AppShellPrinterUiState) this.stateProvider.getValue()).transportCapabilities.features.motionControl) {
                    this.emit.send(JogScreen.INSTANCE);
                }
                return unit;
            case 2:
                if (((AppShellPrinterUiState) this.stateProvider.getValue()).transportCapabilities.features.console) {
                    this.emit.send(ConsoleScreen.INSTANCE);
                }
                return unit;
            // Any kind above 2 opens the bed mesh page, only when the route is not the remote
            // agent.
            default:
                if (((AppShellPrinterUiState) this.stateProvider.getValue()).connectionRoute != ConnectionRoute.REMOTE_AGENT) {
                    this.emit.send(BedMeshRoute.INSTANCE);
                }
                return unit;
        }
    }
}
