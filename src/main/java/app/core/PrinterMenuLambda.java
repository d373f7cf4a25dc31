// A saved printer's two row actions in the printer selector popup (PrinterMenuLambda kinds 0 and 1): close the popup and open the printer's panel.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * PrinterSelectorPopup remembers PrinterMenuLambda(dismiss, printer, state, 0) and (..., 1) for each
 * saved printer, keyed by the printer only: the popup closes, then the printer goes into the
 * selector's state - kind 0 the printer whose edit panel opens, kind 1 the printer to remove.
 */
public final class PrinterMenuLambda implements ValueProvider {
    public final ValueProvider dismiss;
    public final AgentConfig printer;
    public final MutableState state;
    public final int kind;

    public PrinterMenuLambda(ValueProvider dismiss, AgentConfig printer, MutableState state, int kind) {
        this.dismiss = dismiss;
        this.printer = printer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both kinds do the same with their own state; the kind only tells them apart.
        this.dismiss.invoke();
        this.state.setValue(this.printer);
        return Unit.INSTANCE;
    }
}
