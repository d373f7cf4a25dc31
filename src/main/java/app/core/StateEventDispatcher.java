package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateEventDispatcher implements ValueProvider {
    public final int kind;
    public final EventEmitter emit;
    public final MutableState stateProvider;

    public StateEventDispatcher(EventEmitter eventEmitter, MutableState mutableState, int i) {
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
                    this.emit.send(RefreshEvent.INSTANCE);
                }
                return unit;
            case 1:
                if (((AppShellPrinterUiState) this.stateProvider.getValue()).transportCapabilities.features.motionControl) {
                    this.emit.send(MotionControlEvent.INSTANCE);
                }
                return unit;
            case 2:
                if (((AppShellPrinterUiState) this.stateProvider.getValue()).transportCapabilities.features.console) {
                    this.emit.send(ConsoleEvent.INSTANCE);
                }
                return unit;
            // Any kind above 2 sends the remote agent event only when the route is not already
            // REMOTE_AGENT.
            default:
                if (((AppShellPrinterUiState) this.stateProvider.getValue()).connectionRoute != ConnectionRoute.REMOTE_AGENT) {
                    this.emit.send(RemoteAgentEvent.INSTANCE);
                }
                return unit;
        }
    }
}
