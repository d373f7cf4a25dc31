/*
 * Reusable record holding a count and first and last positions. obtain takes one from the shared
 * pool and allocates a new one when the pool yields null.
 */
package app.core;

public final class PooledRecord {
    public static final io.sentry.k0 pool = new io.sentry.k0(20, 7);
    public int count;
    public ViewPosition first;
    public ViewPosition last;

    public static PooledRecord obtain() {
        PooledRecord pooledRecord = (PooledRecord) pool.e();
        return pooledRecord == null ? new PooledRecord() : pooledRecord;
    }
}
