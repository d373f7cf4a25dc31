/*
 * Deferred coroutine whose transform waits for the result by handing the suspend lambda to
 * awaitResult from CoroutineBase.
 */
package app.core;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;

public class CoroutineWrapper extends CoroutineBase implements Deferred {
    public CoroutineWrapper(CoroutineContext coroutineContext2, boolean z) {
        super(coroutineContext2, z);
    }

    @Override
    public final Object transform(ArityLambda suspendLambda) {
        // Whatever awaitResult returns goes back unchanged, including any suspension marker.
        Object result = awaitResult(suspendLambda);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
