package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Prints to the printer matching the selected id, then resets the selection.
 */
public final class SelectionClearer extends ArityLambda implements BiCallback {
    public final MutableState items;
    public final PrintController scope;
    public final SelectionState state;
    public final ValueProvider callback;
    public final MutableState selectedId;

    public SelectionClearer(PrintController printController, SelectionState selectionState, ValueProvider valueProvider, MutableState mutableState, MutableState mutableState2, CoroutineContinuation continuation) {
        this.scope = printController;
        this.state = selectionState;
        this.callback = valueProvider;
        this.selectedId = mutableState;
        this.items = mutableState2;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionClearer lambda = (SelectionClearer) create((CoroutineScopeRef) obj, (CoroutineContinuation) obj2);
        Unit unit = UnitValue.INSTANCE;
        // The body never suspends, so the result is discarded and Unit is always returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        MutableState selected = this.selectedId;
        MutableState catalog = this.items;
        SelectionState selection = this.state;
        ValueProvider provider = this.callback;
        return new SelectionClearer(this.scope, selection, provider, selected, catalog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object next;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null id, or an id not in the catalog, leaves everything untouched.
        String str = (String) this.selectedId.getValue();
        Unit unit = UnitValue.INSTANCE;
        if (str != null) {
            // The first printer whose printerId equals the id wins.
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
            // The order is fixed: print, then reset the selection to a single EmptySelection, then
            // invoke the callback, which sees the cleared selection.
            this.scope.print(agent);
            SelectionState selection = this.state;
            selection.clear();
            selection.add(EmptySelection.INSTANCE);
            this.callback.invoke();
            return unit;
        }
        return unit;
    }
}
