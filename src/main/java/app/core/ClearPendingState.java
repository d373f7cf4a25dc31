/*
 * Two-argument coroutine lambda over a CloudClient. create stores the ClientScope argument in
 * value, and invokeSuspend reads it back after the client check.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Checks for an active subscription and then returns the scope's access token.
 */
public final class ClearPendingState extends ArityLambda implements ComposeContentAction {
    public Object value;
    public final CloudClient store;

    public ClearPendingState(CloudClient cloudClient, Continuation continuation) {
        super(2, continuation);
        this.store = cloudClient;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearPendingState clearPendingState = new ClearPendingState(this.store, continuation);
        // The scope argument is kept in value because invokeSuspend only receives the resume
        // result, not the original arguments.
        clearPendingState.value = obj;
        return clearPendingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation makes a fresh instance through create and runs it immediately with Unit.
        return ((ClearPendingState) create((ClientScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ClientScope clientScope = (ClientScope) this.value;
        // This check runs before the token is read; if it throws, getAccessToken is never reached.
        CloudClient.requireActiveSubscription(this.store);
        return clientScope.getAccessToken();
    }
}
