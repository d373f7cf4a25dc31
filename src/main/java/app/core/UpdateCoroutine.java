/*
 * Coroutine body that hands its source assertion to the owner and then starts the owner, finishing
 * without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Hands the source to its owner and starts it.
public final class UpdateCoroutine extends ArityLambda implements ComposeContentAction {

    public final ModelSource owner;
    public final AccessAssertion source;

    public UpdateCoroutine(ModelSource owner, AccessAssertion source, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance bound to the given continuation and runs its body
        // directly, returning Unit instead of the body's result.
        UpdateCoroutine m = (UpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        m.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same owner and source; the value argument is ignored.
        UpdateCoroutine r = new UpdateCoroutine(this.owner, this.source, continuation);
        return r;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the owner is touched.
        ResultKt.throwOnFailure(value);
        AccessAssertion resumable = this.source;
        // The access token is assigned before start so that start already sees it.
        this.owner.assertionHolder = resumable;
        this.owner.start();
        return Unit.INSTANCE;
    }
}
