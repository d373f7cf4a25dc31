/*
 * Runs a callback on a webcam item's uid and clears a boolean state flag. In variant 0 the flag is
 * cleared first, unconditionally; otherwise it is cleared only when the callback reports success.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ClearFlagAction implements ValueProvider {
    // Selects which of the merged actions runs.
    public final int variant;
    public final PrinterWebcam item;
    public final MutableState flagState;
    public final Callback callback;

    public ClearFlagAction(Callback callback, PrinterWebcam printerWebcam, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = callback;
        this.item = printerWebcam;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Clearing happens before the callback, so the flag is already false even if the
                // callback throws.
                this.flagState.setValue(false);
                this.callback.invoke(this.item.uid);
                return Unit.INSTANCE;
            default:
                String str = this.item.uid;
                // Any variant other than 0 casts the callback result to Boolean. A false result
                // leaves the flag set, and a non-Boolean result throws ClassCastException.
                if (((Boolean) this.callback.invoke(str)).booleanValue()) {
                    this.flagState.setValue(false);
                }
                return Unit.INSTANCE;
        }
    }
}
