/*
 * A coroutine effect that clears a query state when it no longer names the snapshot's current
 * object, or when it names an excluded one. invoke builds a fresh copy for the given continuation
 * and runs the body at once, and the body never suspends.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClearQueryEffect extends ArityLambda implements ComposeContentAction {
    public final ExcludeObjectSnapshot snapshot;
    public final MutableState query;

    public ClearQueryEffect(ExcludeObjectSnapshot excludeObjectSnapshot, MutableState query, Continuation rw0) {
        super(2, rw0);
        this.snapshot = excludeObjectSnapshot;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance that shares the same snapshot and state, and the result
        // is always Unit.
        ClearQueryEffect effect = (ClearQueryEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation rw0) {
        return new ClearQueryEffect(this.snapshot, this.query, rw0);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        MutableState query = this.query;
        String str = (String) query.getValue();
        Unit unit = Unit.INSTANCE;
        // A null query is left alone.
        if (str != null) {
            ExcludeObjectSnapshot excludeObjectSnapshot = this.snapshot;
            // Example: with current object "A" and excluded names {"B"}, query "A" stays, "B" is
            // cleared because it is excluded, and "C" is cleared because it differs from "A".
            if (excludeObjectSnapshot.excludedNames.contains(str) || !ProfileInstallerUtils.safeEquals(excludeObjectSnapshot.currentObject, str)) {
                query.setValue(null);
                return unit;
            }
        }
        return unit;
    }
}
