/*
 * Holds a group of Deferred values with a count of how many are still outstanding. The count
 * starts at the array length and lives in a volatile int that is changed atomically through the
 * public static field updater.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.Deferred;

public final class AwaitAllState {

    public final Deferred[] deferreds;
    // Looked up by name through the field updater below.
    private volatile int notCompletedCount$volatile;
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater =
            AtomicIntegerFieldUpdater.newUpdater(AwaitAllState.class, "notCompletedCount$volatile");

    public AwaitAllState(Deferred[] deferreds) {
        this.deferreds = deferreds;
        this.notCompletedCount$volatile = deferreds.length;
    }
}
