/*
 * Two-argument callback that applies a tag set to a printer through PrinterController.setTags.
 * When that call returns true, it resets the shared MutableState to null. Both modes run the same
 * steps and differ only in the parameter name reported when the printer id is null.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.Unit;

public final class PrinterSelectionHandler implements ComposeContentAction {
    public final int mode;
    public final PrinterController printerService;
    public final MutableState printerState;

    public PrinterSelectionHandler(PrinterController printerController, MutableState mutableState, int i) {
        this.mode = i;
        this.printerService = printerController;
        this.printerState = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        // Both casts run before the switch, so a wrongly typed argument fails in either mode.
        Set set = (Set) object;
        String printerId = (String) object2;
        switch (mode) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter(printerId, "printerId");
                // A false result leaves printerState unchanged, and Unit is returned either way.
                if (this.printerService.setTags(printerId, set)) {
                    this.printerState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                ProfileInstallerUtils.checkNotNullParameter(printerId, "expectedPrinterId");
                if (this.printerService.setTags(printerId, set)) {
                    this.printerState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
