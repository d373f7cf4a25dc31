/*
 * Schedules lazy-layout prefetch requests through the PrefetchSource held in session.j. Every
 * request shares the cache below and is returned so the caller can cancel it. Without a session,
 * nothing is scheduled.
 */
package app.core;

public final class LazyPrefetcher {
    public final BR keyProvider;

    /**
     * The same instance is passed to every PrefetchRequest created here.
     */
    public final StateHolder7 cache = new StateHolder7(22);
    public int prefetchIndex = -1;
    public int lastRequested = -1;
    public int prefetchCount;
    public io.sentry.M2 session;

    public LazyPrefetcher(BR callback) {
        this.keyProvider = callback;
    }

    /**
     * durationNanos is stored as the request's delay. For a PrefetchQueue source, the entry is
     * tagged 1 when fast is true and 0 otherwise. The queue is posted to its handler only when
     * scheduled was false, so several calls made before it runs lead to a single post. Any other
     * source receives the request through enqueue().
     */
    public final Cancelable prefetch(int index, long durationNanos, boolean fast, BR callback) {
        io.sentry.M2 currentSession = this.session;
        if (currentSession != null) {
            PrefetchSource prefetchSource = (PrefetchSource) currentSession.j;
            boolean isDeviceFast = prefetchSource instanceof PrefetchQueue;
            StateHolder7 stateHolder7 = this.cache;
            PrefetchRequest prefetchRequest = new PrefetchRequest(currentSession, index, stateHolder7, callback);
            prefetchRequest.delay = new LongValue(durationNanos);
            if (isDeviceFast) {
                if (fast) {
                    PrefetchQueue prefetchQueue = (PrefetchQueue) prefetchSource;
                    prefetchQueue.pending.add(new QueueEntry(1, prefetchRequest));
                    if (!prefetchQueue.scheduled) {
                        prefetchQueue.scheduled = true;
                        prefetchQueue.handler.post(prefetchQueue);
                    }
                } else {
                    PrefetchQueue prefetchQueue2 = (PrefetchQueue) prefetchSource;
                    prefetchQueue2.pending.add(new QueueEntry(0, prefetchRequest));
                    if (!prefetchQueue2.scheduled) {
                        prefetchQueue2.scheduled = true;
                        prefetchQueue2.handler.post(prefetchQueue2);
                    }
                }
            } else {
                prefetchSource.enqueue(prefetchRequest);
            }
            p00.az("compose:lazy:schedule_prefetch:index", index);
            return prefetchRequest;
        }
        // With a null session, the shared no-op cancelable is returned instead of a request.
        return NoOpCancelable.INSTANCE;
    }
}
