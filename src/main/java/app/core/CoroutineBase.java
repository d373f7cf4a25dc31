// kotlinx.coroutines' AbstractCoroutine as the base of the files' Deferred coroutine (DeferredCoroutine): transform is await, awaitResult is JobSupport's awaitInternal.
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.selects.SelectClause1;

public abstract class CoroutineBase extends AbstractCoroutine<Object> {
    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    /** await's body: the files' frame type for its continuation is ArityLambda. */
    public abstract Object transform(ArityLambda continuation);

    public final Object awaitResult(Continuation continuation) {
        return awaitInternal(continuation);
    }

    public Object await(Continuation continuation) {
        return continuation instanceof ArityLambda ? transform((ArityLambda) continuation) : awaitInternal(continuation);
    }

    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @SuppressWarnings("unchecked")
    public SelectClause1<Object> getOnAwait() {
        return (SelectClause1<Object>) getOnAwaitInternal();
    }
}
