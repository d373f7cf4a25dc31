package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Function reference of arity four to openEditor, with the snapshot, UI state and editor state
 * bound at construction.
 */
public final class OpenEditorFunction extends FunctionReference implements SettingsContent {
    public final PrinterSnapshot printerSnapshot;
    public final ControlUiState uiState;
    public final MutableState editorState;

    public OpenEditorFunction(PrinterSnapshot snapshot, ControlUiState controlUiState, MutableState mutableState) {
        super(4, DecoderLike.class, "openEditor", "ControlScreen$openEditor(Lcom/evdavia/PrinterSnapshot;Lcom/evdavia/feature/control/ControlUiState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Lcom/evdavia/TemperatureComponent;Lcom/evdavia/HeaterReading;Z)V", 0);
        this.printerSnapshot = snapshot;
        this.uiState = controlUiState;
        this.editorState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        TemperatureComponent component = (TemperatureComponent) obj2;
        HeaterReading reading = (HeaterReading) obj3;
        boolean booleanValue = ((Boolean) obj4).booleanValue();
        // The text and reading arguments must be non-null, while the component may be null and is
        // passed through as is.
        ProfileInstallerUtils.checkNotNullParameter(str, "p0");
        ProfileInstallerUtils.checkNotNullParameter(reading, "p2");
        MutableState mutableState = this.editorState;
        ControlCardUi.openEditor(this.printerSnapshot, this.uiState, mutableState, str, component, reading, booleanValue);
        return Unit.INSTANCE;
    }
}
