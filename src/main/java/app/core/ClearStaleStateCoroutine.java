/*
 * Runs once without suspending, to reset UI state that no longer fits the expected hero image
 * operation context. It sets busyFlag to false when the printer snapshot's job is active. It also
 * nulls selectionState and previewState when they hold a context other than expectedState. invoke
 * builds a fresh copy through create and runs its body at once.
 */
package app.core;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearStaleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PrinterSnapshot settings;
    public final PrinterHeroImageOperationContext expectedState;
    public final MutableState busyFlag;
    public final MutableState selectionState;
    public final MutableLongState key;
    public final MutableState previewState;

    public ClearStaleStateCoroutine(PrinterSnapshot printerSnapshot, PrinterHeroImageOperationContext expectedState, MutableState busyFlag, MutableState selectionState, MutableLongState longState, MutableState previewState, Continuation continuation) {
        super(2, continuation);
        this.settings = printerSnapshot;
        this.expectedState = expectedState;
        this.busyFlag = busyFlag;
        this.selectionState = selectionState;
        this.key = longState;
        this.previewState = previewState;
    }

    /**
     * The copy is bound to the continuation passed in; its invokeSuspend result is discarded, and
     * Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearStaleStateCoroutine coroutine = (ClearStaleStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Every copy gets the same six captured objects, so all copies act on the same MutableState
     * instances.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStaleStateCoroutine(this.settings, this.expectedState, this.busyFlag, this.selectionState, this.key, this.previewState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        // When the job is not active, busyFlag keeps whatever value it had.
        if (this.settings.printJob.active) {
            Boolean flag = Boolean.FALSE;
            this.busyFlag.setValue(flag);
        }
        // A null target leaves selectionState alone; only a non-null target that differs from
        // expectedState clears it.
        PrinterHeroImageOperationContext target = ComposeHelpers.resolveTarget(this.selectionState, this.key);
        PrinterHeroImageOperationContext expected = this.expectedState;
        if (target != null && !target.equals(expected)) {
            this.selectionState.setValue(null);
        }
        MutableState preview = this.previewState;
        // The preview follows the same rule. A null preview is left as is, and any non-null value
        // unequal to expectedState is cleared.
        if (preview.getValue() != null && !Intrinsics.areEqual((PrinterHeroImageOperationContext) preview.getValue(), expected)) {
            this.previewState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
