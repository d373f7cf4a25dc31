// The control grid's column-count effect (DashboardScreen): keys the layout to the grid's current column count.
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs when the dashboard's operation context (printer, profile generation, orientation, column count) changes. When the
 * unlocked layout of the controller's context has no card profile for columnCount yet, it stores the one the grid shows for
 * that count (CardLayoutKt.profileFor), so later moves and resizes start from what is on screen. It finishes without
 * suspending.
 */
public final class ApplyColumnCount extends ArityLambda implements ComposeContentAction {
    public final int columnCount;
    public final PrinterController controller;

    public ApplyColumnCount(int columnCount, Continuation continuation, PrinterController controller) {
        super(2, continuation);
        this.columnCount = columnCount;
        this.controller = controller;
    }

    @Override // ComposeContentAction
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyColumnCount) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // ArityLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyColumnCount(this.columnCount, continuation, this.controller);
    }

    @Override // ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int columns = this.columnCount;
        Connection store = this.controller.store;
        DashboardOperationContext context = this.controller.getPrinter(columns);
        // The same write section as the controller's edits: nested sections share the outermost one's snapshot.
        synchronized (store.lock) {
            boolean outermost = store.depth == 0;
            if (outermost) {
                store.savedState = (PrinterSessionState) store.stateFlow.getValue();
            }
            store.depth++;
            try {
                if (store.hasSession(context) && context.columnCount == columns) {
                    ControlCardPreferences layout = store.getControlState(context.scope);
                    // Column counts outside the orientation's minimum..64 have no profile (CardLayoutKt.profileFor).
                    if (!layout.locked && !layout.cardProfiles.containsKey(columns) && context.scope.columns <= columns && columns < 65) {
                        store.commitState(context, ControlCardPreferences.withProfile(layout, CardLayoutKt.profileFor(layout.cards, layout.cardProfiles, columns, context.scope)));
                    }
                }
            } finally {
                store.depth--;
                if (outermost) {
                    PrinterSessionState saved = store.savedState;
                    if (saved == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    store.savedState = null;
                    MutableStateFlow state = store.stateFlow;
                    Object current;
                    do {
                        current = state.getValue();
                    } while (!state.compareAndSet(current, saved));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
