/*
 * Suspending body of arity two that removes the file in a shared Ref.ObjectRef. It returns
 * File.delete's Boolean result, or null when the ref holds no file.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.io.File;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

/**
 * Deletes the file held in holder.element.
 */
public final class DeleteFileContinuation extends ArityLambda implements ComposeContentAction {
    /**
     * The ref is shared with its creator, so the file is read when the body runs, not when this
     * object is built.
     */
    public final Ref.ObjectRef holder;

    public DeleteFileContinuation(Ref.ObjectRef searchResult, Continuation continuation) {
        super(2, continuation);
        this.holder = searchResult;
    }

    @Override // app.core.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create reuses the same holder with a fresh continuation.
        return new DeleteFileContinuation(this.holder, continuation);
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body at once with Unit. The body has no
        // suspension point, so the result comes back directly.
        return ((DeleteFileContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.ArityLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before the file is touched.
        ResultKt.throwOnFailure(obj);
        File file = (File) this.holder.element;
        if (file != null) {
            // False means the file could not be deleted; no exception is raised for that.
            return Boolean.valueOf(file.delete());
        }
        return null;
    }
}
