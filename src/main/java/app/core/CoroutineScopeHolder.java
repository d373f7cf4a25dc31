package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        ProfileInstallerUtils.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.context = coroutineContext;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // Closing cancels the job stored under CoroutineNameKey.KEY. If the context has no such
        // element, close does nothing.
        CoroutineJob2 job = (CoroutineJob2) this.context.get(CoroutineNameKey.KEY);
        if (job != null) {
            job.cancelWith(null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
