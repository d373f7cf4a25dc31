// An action that does nothing (NoOpLambda kind 11): a cloud printer's row actions in the printer selector popup.
package app.core;

import kotlin.Unit;

/** PrinterSelectorPopup remembers NoOpLambda(11), once, for both row actions of a cloud printer, which has no panel. */
public final class NoOpLambda implements ValueProvider {
    public final int kind;

    public NoOpLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
