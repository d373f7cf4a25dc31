/*
 * Callback that sends a macro string by launching SendCommandCoroutine on the given scope with the
 * controller and UI state. invoke returns as soon as the coroutine is launched, without waiting
 * for it. Only kind 0 is handled; every other kind throws UnsupportedOperationException.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class MacroHandler implements Callback {
    public final int kind;
    public final PrinterController store;
    public final ControlUiState listener;
    public final CoroutineScope scope;

    public MacroHandler(PrinterController printerController, ControlUiState controlUiState, CoroutineScope taskScope, int i) {
        this.kind = i;
        this.store = printerController;
        this.listener = controlUiState;
        this.scope = taskScope;
    }

    /**
     * Shorthand that fixes kind to 0, the only kind invoke accepts.
     */
    public MacroHandler(CoroutineScope taskScope, PrinterController printerController, ControlUiState controlUiState) {
        kind = 0;
        this.scope = taskScope;
        this.store = printerController;
        this.listener = controlUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ProfileInstallerUtils.checkNotNullParameter(str, "macro");
                Coroutines.launch(this.scope, null, null, new SendCommandCoroutine(this.store, str, this.listener, null), 3);
                return Unit.INSTANCE;
            default:
                // Kinds 1 and 2 (leveling) wait in MacroHandler.2.java until LevelingRequest and
                // LevelingCoroutine are joined.
                throw new UnsupportedOperationException("MacroHandler kind " + this.kind);
        }
    }
}
