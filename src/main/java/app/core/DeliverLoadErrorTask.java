/*
 * Holds one load-error report and, when run, passes it unchanged to aa on the object reached
 * through listener.b.h.
 */
package app.core;

import android.util.Pair;

import java.io.IOException;

public final class DeliverLoadErrorTask implements Runnable {
    public final Jc0 listener;
    public final Pair ids;
    public final W50 loadInfo;
    public final nc0 loadData;
    public final IOException error;
    public final boolean canceled;

    public DeliverLoadErrorTask(Jc0 listener, Pair ids, W50 loadInfo, nc0 loadData, IOException error, boolean canceled) {
        this.listener = listener;
        this.ids = ids;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public final void run() {
        Jc0 source = this.listener;
        // ids.first must be an Integer and ids.second a zc0, or the casts fail with
        // ClassCastException when run() executes.
        source.b.h.aa((Integer) this.ids.first, (zc0) this.ids.second, this.loadInfo, this.loadData, this.error, this.canceled);
    }
}
