/*
 * Runnable that reports a load event to the listener of owner's parent. When id is 0 it reports
 * load completed; with any other id it reports load started.
 */
package app.core;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import android.util.Pair;

public final class PairRunnable implements Runnable {
    public final ForwardingListener owner;
    public final Pair pair;
    public final LoadInfo item;
    public final LoadData callback;
    public final int id;

    /**
     * The pair must hold an Integer first and a MediaPeriodId second, because run casts both.
     */
    public PairRunnable(ForwardingListener conditionalLazy, Pair pair, LoadInfo loadInfo, LoadData loadData, int i) {
        this.id = i;
        this.owner = conditionalLazy;
        this.pair = pair;
        this.item = loadInfo;
        this.callback = loadData;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                MediaEventListener listener2 = this.owner.parent.listener;
                Pair pair = this.pair;
                // The pair's Integer and MediaPeriodId are passed along with the stored load info
                // and load data.
                listener2.reportLoadCompleted(((Integer) pair.first).intValue(), (MediaPeriodId) pair.second, this.item, this.callback);
                return;
            default:
                MediaEventListener listener = this.owner.parent.listener;
                Pair pair2 = this.pair;
                listener.reportLoadStarted(((Integer) pair2.first).intValue(), (MediaPeriodId) pair2.second, this.item, this.callback);
                return;
        }
    }
}
