/*
 * Owns at most one coroutine job running block, in a scope built from the given context plus this
 * holder. The holder is also the scope's exception handler element. restart cancels any running
 * job and launches a fresh one, while cancel and detach both cancel the job and clear the
 * reference. Exceptions raised in the scope go first to any handler under ExceptionHandlerKey,
 * then to the handler found in the original context, and are rethrown when there is none.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

public final class ScopeJobHolder implements ScopeOwner, ErrorHandler {
    public Job job;
    public final CoroutineContext context;
    public final ComposeContentAction block;
    public final ContextScope scope;

    public ScopeJobHolder(CoroutineContext context, ComposeContentAction block) {
        this.context = context;
        this.block = block;
        // Adding this holder to the context makes it the handler element whose handleException the
        // scope's jobs reach.
        this.scope = MapUtils.createScope(context.plus(this));
    }

    @Override  // app.core.ErrorHandler
    public final CoroutineContext plus(CoroutineContext other) {
        return ProfileInstallerUtils.mergeContext(this, other);
    }

    @Override  // app.core.ScopeOwner
    public final void detach() {
        Job current = this.job;
        if(current != null) {
            // Cancels with a CancelToken and forgets the job; a later restart launches a new one.
            current.cancelWithCause(new CancelToken(1));
        }
        this.job = null;
    }

    @Override  // app.core.ErrorHandler
    public final Object fold(Object initial, ComposeContentAction operation) {
        return operation.invoke(initial, this);
    }

    @Override  // app.core.ErrorHandler
    public final Element get(StateKey key) {
        return ProfileInstallerUtils.getElementForKey(this, key);
    }

    @Override  // app.core.ErrorHandler
    public final StateKey getKey() {
        return CoroutineNameKey.KEY;
    }

    @Override  // app.core.ErrorHandler
    public final CoroutineContext minusKey(StateKey key) {
        return ProfileInstallerUtils.minusElement(this, key);
    }

    @Override  // app.core.ScopeOwner
    public final void cancel() {
        Job current = this.job;
        if(current != null) {
            current.cancelWithCause(new CancelToken(1));
        }
        this.job = null;
    }

    @Override  // app.core.ScopeOwner
    public final void restart() {
        Job current = this.job;
        if(current != null) {
            // Cancels the old job with an explanatory message before launching the replacement.
            // Job.cancel does not wait for the old job to finish.
            CancellationException cancellation = new CancellationException("Old job was still running!");
            cancellation.initCause(null);
            current.cancel(cancellation);
        }
        // Mask 3 leaves launch's first two optional arguments at their defaults.
        this.job = Coroutines.launch$default(this.scope, null, null, this.block, 3);
    }

    @Override  // app.core.ErrorHandler
    public final void handleException(Throwable exception, CoroutineContext coroutineContext) throws Throwable {
        ExceptionHandlerKey handlerKey = (ExceptionHandlerKey)coroutineContext.get(ExceptionHandlerKey.KEY);
        if(handlerKey != null) {
            Coroutines.report(exception, new ActionTask(15, handlerKey, this));
        }
        // Looks in the context given at construction, not in the scope's context that includes
        // this holder, so the lookup reaches the outer handler rather than recursing into itself.
        ErrorHandler parentHandler = (ErrorHandler)this.context.get(CoroutineNameKey.KEY);
        if(parentHandler == null) {
            throw exception;
        }
        parentHandler.handleException(exception, coroutineContext);
    }
}
