/*
 * A CoroutineScope over a given context that is also AutoCloseable, so try-with-resources or an
 * explicit close cancels the coroutines whose Job belongs to that context.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        // A null context fails here rather than later, at first launch or at close.
        ProfileInstallerUtils.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.context = coroutineContext;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // Closing cancels the context's Job. If the context has no such
        // element, close does nothing.
        Job job = (Job) this.context.get(Job.Key);
        if (job != null) {
            // Cancelled with no cause, so the Job uses a default CancellationException.
            job.cancel((CancellationException) null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
