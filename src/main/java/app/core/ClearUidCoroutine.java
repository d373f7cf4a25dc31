/*
 * Suspend lambda of two arguments that looks up a camera by the uid of its stored request, using
 * the store's connection and the stored context.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ClearUidCoroutine extends ArityLambda implements ComposeContentAction {

    public final Repository store;
    public final CameraOperationContext context;
    public final PrinterWebcam request;

    public ClearUidCoroutine(
        final Repository store,
        final CameraOperationContext context,
        final PrinterWebcam request,
        final Continuation k
    ) {
        super(2, k);
        this.store = store;
        this.context = context;
        this.request = request;
    }

    /**
     * Each call builds a fresh copy bound to continuation k through create and runs its body at
     * once with Unit, so no state is carried from one call to the next.
     */
    @Override
    public final Object invoke(final Object scope, final Object k) {
        return ((ClearUidCoroutine) this.create((CoroutineScope) scope, (Continuation) k)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ClearUidCoroutine(this.store, this.context, this.request, completion);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        aE0.u(o);
        final String uid = this.request.uid;
        // findCamera is given no continuation, so its result is returned in this single step.
        return CameraDestinationKt.findCamera(this.store.connection, this.context, uid);
    }
}
