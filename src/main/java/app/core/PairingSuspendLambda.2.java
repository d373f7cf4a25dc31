// The rest of class PairingSuspendLambda: kind 1 (pairing the session with a PrintQueue), whose PrintQueue is not joined yet.
// Its blocks move back into PairingSuspendLambda.java (invoke and invokeSuspend) once PrintQueue is in the build.
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PairingSuspendLambda {
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            default: {
                SessionSnapshot pairingState = (SessionSnapshot) first;
                PrintQueue queueState = (PrintQueue) second;
                Continuation continuation = (Continuation) third;
                PairingSuspendLambda pairingSuspendLambda = new PairingSuspendLambda(3, 1, continuation);
                pairingSuspendLambda.scope = pairingState;
                pairingSuspendLambda.value = queueState;
                Unit unit = Unit.INSTANCE;
                return pairingSuspendLambda.invokeSuspend(unit);
            }
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair2(this.scope, (PrintQueue) this.value);
            }
        }
    }
}
