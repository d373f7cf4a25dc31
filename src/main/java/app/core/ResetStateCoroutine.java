/*
 * Coroutine body that sets the given Compose MutableState to null when built with clear set, and
 * otherwise leaves it unchanged. invoke makes a fresh instance through create, runs its body at
 * once and always returns Unit, whatever the body produced.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResetStateCoroutine extends ArityLambda implements ComposeContentAction {
    public final boolean clear;
    public final MutableState stateHolder;

    public ResetStateCoroutine(boolean z, MutableState mutableState, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.clear = z;
        this.stateHolder = mutableState;
    }

    @Override // ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        ResetStateCoroutine resetStateCoroutine = (ResetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // ArityLambda
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        // Each new instance keeps the same flag and state holder, so every run acts on the same
        // state.
        return new ResetStateCoroutine(this.clear, this.stateHolder, resumableContinuation2);
    }

    @Override // ArityLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is thrown before any state changes.
        ResultKt.throwOnFailure(obj);
        if (this.clear) {
            List list = TemperatureOverviewKt.spacingSteps;
            this.stateHolder.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
