/*
 * Single-argument callback with two modes: kind 0 allocates a snapshot id and wraps the invalid-id
 * set and callback in an ObservedSnapshot; any other kind converts nanoseconds to milliseconds
 * before calling callback.
 */
package app.core;

public final class TimestampMapper implements Callback {
    public final int kind;
    public final Callback callback;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                IdSet invalid = (IdSet) obj;
                long j;
                // The id is read and incremented under SnapshotIds.lock, so concurrent calls
                // through this path get distinct ids.
                synchronized (SnapshotIds.lock) {
                    j = SnapshotIds.nextId;
                    SnapshotIds.nextId = 1 + j;
                }
                return new ObservedSnapshot(j, invalid, this.callback);
            default:
                // nanoseconds to milliseconds
                Long lValueOf = Long.valueOf(((Number) obj).longValue() / 1000000);
                return this.callback.invoke(lValueOf);
        }
    }

    public TimestampMapper(int i, Callback callback) {
        this.kind = i;
        this.callback = callback;
    }
}
