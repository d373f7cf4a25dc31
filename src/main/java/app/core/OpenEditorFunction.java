/*
 * Adapts an untyped four-argument call into ControlCardUi.applyCardSelection. It passes the held
 * snapshot, UI state and editor state along with the cast title, heater component, reading and
 * flag.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class OpenEditorFunction implements HR {
    public final PrinterSnapshot printerSnapshot;
    public final ControlUiState uiState;
    public final MutableState editorState;

    public OpenEditorFunction(PrinterSnapshot snapshot, ControlUiState controlUiState, MutableState mutableState) {
        this.printerSnapshot = snapshot;
        this.uiState = controlUiState;
        this.editorState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        HeaterComponent component = (HeaterComponent) obj2;
        SyncCallback reading = (SyncCallback) obj3;
        boolean booleanValue = ((Boolean) obj4).booleanValue();
        // Only the first and third arguments are null-checked. The component may be null, while a
        // null flag fails when it is unboxed.
        ProfileInstallerUtils.checkNotNullParameter(str, "p0");
        ProfileInstallerUtils.checkNotNullParameter(reading, "p2");
        MutableState mutableState = this.editorState;
        ControlCardUi.applyCardSelection(this.printerSnapshot, this.uiState, mutableState, str, component, reading, booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Forwards to invoke unchanged, so both entry points behave the same.
     */
    @Override
    public final Object m(Object title, Object component, Object reading, Object available) {
        return invoke(title, component, reading, available);
    }
}
