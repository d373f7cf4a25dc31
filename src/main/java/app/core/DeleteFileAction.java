/*
 * A two-argument coroutine body that deletes the file held in a shared Ref. It yields the result
 * of File.delete as a Boolean, or null when the ref holds no file. invoke builds a fresh copy
 * bound to the same holder through create, then runs that copy at once with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.io.File;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

public final class DeleteFileAction extends ArityLambda implements ComposeContentAction {
    /**
     * The file is read only when the body runs, so a file stored in the ref after construction is
     * still seen.
     */
    public final Ref.ObjectRef fileHolder;

    public DeleteFileAction(Ref.ObjectRef sr, Continuation completion) {
        super(2, completion);
        this.fileHolder = sr;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The first argument must be a CoroutineScope and the second a Continuation, otherwise the
        // casts throw ClassCastException.
        return ((DeleteFileAction) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        return new DeleteFileAction(this.fileHolder, completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any file is touched.
        ResultKt.throwOnFailure(obj);
        File file = (File) this.fileHolder.element;
        if (file != null) {
            return Boolean.valueOf(file.delete());
        }
        return null;
    }
}
