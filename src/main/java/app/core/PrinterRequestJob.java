/*
 * Reads the access token from the ClientScope held in a shared reference and sends the request
 * synchronously through CloudSessionManager.sendRequest. It returns the JSON reply wrapped in an
 * AuthorizedResponse together with that scope.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

/**
 * Single-use coroutine body that sends one cloud request and pairs the reply with its client
 * scope.
 */
// The request block of CloudSessionManager.request: a one-argument suspend lambda (Function1<Object, Object>, as Callback's raw
// Function1 clashes with SuspendLambda's Function<Object>); ScopedResponse is AuthorizedResponse.
public final class PrinterRequestJob extends ArityLambda implements Function1<Object, Object> {
    public final String endpoint;
    public final String method;
    /**
     * The reference is shared, so each run reads whatever ClientScope it holds at that moment.
     */
    public final Ref.ObjectRef scopeRef;
    public final JSONObject payload;
    /**
     * Passed unchanged as the last argument of sendRequest.
     */
    public final boolean flag;
    public final CloudSessionManager sessionManager;

    public PrinterRequestJob(String str, String str2, JSONObject jSONObject, CloudSessionManager cloudSessionManager, Continuation resumableContinuation, Ref.ObjectRef searchResult, boolean z) {
        super(1, resumableContinuation);
        this.sessionManager = cloudSessionManager;
        this.endpoint = str;
        this.method = str2;
        this.payload = jSONObject;
        this.scopeRef = searchResult;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds a fresh instance bound to the given continuation and runs it at once, so one
        // instance is never run twice.
        return new PrinterRequestJob(this.endpoint, this.method, this.payload, this.sessionManager, (Continuation) obj, this.scopeRef, this.flag).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is never returned, because the body has no suspension point and
        // finishes in one call.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any request is sent.
        ResultKt.throwOnFailure(obj);
        Ref.ObjectRef searchResult = this.scopeRef;
        String str = ((ClientScope) searchResult.element).getAccessToken();
        CloudSessionManager cloudSessionManager = this.sessionManager;
        JSONObject sendRequest = cloudSessionManager.sendRequest(this.endpoint, this.method, this.payload, str, this.flag);
        // The scope is read again after the request returns, so the response pairs with the scope
        // current at that point.
        ClientScope clientScope = (ClientScope) searchResult.element;
        return new AuthorizedResponse(sendRequest, clientScope);
    }
}
