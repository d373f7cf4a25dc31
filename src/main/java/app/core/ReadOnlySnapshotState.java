/*
 * Snapshot that rejects writes and counts its readers, disposing itself once the last reader
 * releases it.
 */
package app.core;

public final class ReadOnlySnapshotState extends Snapshot {

    public final Callback parentState;
    /**
     * Starts at 1 for the creator; incrementReaderCount and release move it, and reaching 0
     * disposes the snapshot.
     */
    public int readerCount;

    public ReadOnlySnapshotState(long id, InvalidIdSet invalid, Callback callback) {
        super(id, invalid);
        this.parentState = callback;
        this.readerCount = 1;
    }

    @Override
    public final void close() {
        // The disposed flag makes repeated close calls do nothing; the first call drops one reader
        // and notifies under the shared snapshot lock.
        if (!this.disposed) {
            this.release();
            this.disposed = true;
            synchronized (SnapshotKt.lock) {
                this.notifyClosed();
            }
        }
    }

    @Override
    public final Callback getParentState() {
        return parentState;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Callback getWriteObserver() {
        return null;
    }

    @Override
    public final void incrementReaderCount() {
        this.readerCount++;
    }

    @Override
    public final void release() {
        int c = this.readerCount - 1;
        this.readerCount = c;
        if (c == 0) {
            this.dispose();
        }
    }

    @Override
    public final void applyPending() {
    }

    @Override
    public final void recordWrite(TransferHandler record) {
        // Any write attempted through this snapshot fails here, which is what keeps it read-only.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final Snapshot takeNestedSnapshot(Callback readObserver) {
        // Nested snapshots share this snapshot's id and invalid set and are given this snapshot as
        // their parent.
        SnapshotKt.track(this);
        return new NestedSnapshot(this.invalid, this.id, SnapshotKt.nestedSnapshot(readObserver, this.parentState, true), this);
    }
}
