/*
 * Coroutine body built as a two-argument lambda. invoke makes a fresh instance through create with
 * the same five captured values, runs invokeSuspend once with Unit, and returns Unit whatever
 * happens inside. invokeSuspend has no suspension points and reads both States once per run.
 */
package app.core;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * MainScaffold's effect for the cloud printer that the print monitor's notification names (selectedId): once the
 * cloud printer catalog (items) holds it, the printer is chosen as Home chooses it (PrintController.print), the back
 * stack goes back to Home, the printer's page, and the request is acknowledged.
 */
public final class SelectionClearer extends ArityLambda implements BiCallback {
    public final State items;
    public final PrintController scope;
    public final NavBackStack state;
    public final ValueProvider callback;
    public final State selectedId;

    /**
     * mutableState becomes selectedId and mutableState2 becomes items; create passes them back in
     * this same order.
     */
    public SelectionClearer(PrintController printController, NavBackStack selectionState, ValueProvider valueProvider, State mutableState, State mutableState2, Continuation continuation) {
        super(2, continuation);
        this.scope = printController;
        this.state = selectionState;
        this.callback = valueProvider;
        this.selectedId = mutableState;
        this.items = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionClearer lambda = (SelectionClearer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State selected = this.selectedId;
        State catalog = this.items;
        NavBackStack selection = this.state;
        ValueProvider provider = this.callback;
        return new SelectionClearer(this.scope, selection, provider, selected, catalog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object next;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.selectedId.getValue();
        Unit unit = UnitValue.INSTANCE;
        // A null selectedId means there is nothing to act on, so the run ends at once.
        if (str != null) {
            // A linear search picks the first printer whose printerId equals the id. With no match
            // the run returns, leaving the back stack and the callback untouched.
            Iterator it = ((CloudPrinterCatalogState) this.items.getValue()).printers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (((CloudPrinterAgent) next).printerId.equals(str)) {
                    break;
                }
            }
            CloudPrinterAgent agent = (CloudPrinterAgent) next;
            if (agent == null) {
                return unit;
            }
            // The printer is chosen before navigating. clear runs before add, so HomeScreen ends
            // up as the only back-stack entry.
            this.scope.print(agent);
            NavBackStack selection = this.state;
            selection.clear();
            selection.add(HomeScreen.INSTANCE);
            // Invoked only after the printer was found and navigation was done.
            this.callback.invoke();
            return unit;
        }
        return unit;
    }
}
