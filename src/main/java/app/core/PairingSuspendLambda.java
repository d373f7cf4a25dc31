package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pairs a SessionSnapshot with a second value: kind 0 pairs it with a JobsResult, any other kind
 * with a PrintQueue.
 */
// A two-argument suspend lambda: Function3<Object, Object, Object, Object> (BodyContent's raw Function3 clashes with
// SuspendLambda's Function<Object>).
public final class PairingSuspendLambda extends ArityLambda implements Function3<Object, Object, Object, Object> {
    public SessionSnapshot scope;
    public Object value;
    public final int kind;

    public PairingSuspendLambda(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                SessionSnapshot pairingState = (SessionSnapshot) first;
                JobsResult devicePrinterState = (JobsResult) second;
                Continuation continuation = (Continuation) third;
                // Each call builds a fresh instance, so scope and value are never shared between
                // calls. The copy always gets kind 0 or 1.
                PairingSuspendLambda pairingSuspendLambda = new PairingSuspendLambda(3, 0, continuation);
                pairingSuspendLambda.scope = pairingState;
                pairingSuspendLambda.value = devicePrinterState;
                Unit unit = Unit.INSTANCE;
                return pairingSuspendLambda.invokeSuspend(unit);
            }
            default:
                // Kind 1 is in PairingSuspendLambda.2.java until PrintQueue is joined.
                throw new UnsupportedOperationException("PairingSuspendLambda kind " + this.kind);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Completes in one step without suspending; a failure passed in is rethrown before
                // the pair is built.
                ResultKt.throwOnFailure(obj);
                return new Pair2(this.scope, (JobsResult) this.value);
            }
            default:
                // Kind 1 is in PairingSuspendLambda.2.java until PrintQueue is joined.
                throw new UnsupportedOperationException("PairingSuspendLambda kind " + this.kind);
        }
    }
}
