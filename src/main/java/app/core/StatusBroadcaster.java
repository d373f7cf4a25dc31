/*
 * Process-wide holder of an integer state, created lazily by getInstance, that starts a startup
 * task with the context on a background executor. setState first drops listeners whose reference
 * yields null. Then, under lock, it ignores a repeat of the current state, and otherwise stores
 * the new state and has each listener run a DeferredTask on that listener's own executor. getState
 * also reads under lock.
 */
package app.core;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StatusBroadcaster {
    public static StatusBroadcaster instance;

    public final Executor executor = MiscUtils.getBackgroundExecutor();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock;
    public boolean ready;
    public int state;

    public StatusBroadcaster(Context context) {
        Object obj = new Object();
        this.lock = obj;
        this.state = 0;
        // The startup task runs on the background executor; state stays 0 until setState is
        // called.
        this.executor.execute(new StartupTask(8, this, context));
    }

    /**
     * The class-level lock ensures only one instance is ever created; context arguments after the
     * first call are ignored.
     */
    public static synchronized StatusBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new StatusBroadcaster(context);
        }
        return instance;
    }

    public final int getState() {
        int i;
        synchronized (this.lock) {
            i = this.state;
        }
        return i;
    }

    public final void setState(int state) {
        Iterator it = this.listeners.iterator();
        while (true) {
            boolean next = it.hasNext();
            Object obj = this.lock;
            if (!next) {
                synchronized (obj) {
                    // ready separates "never set" from state 0, so the first setState(0) still
                    // notifies listeners.
                    if (this.ready && this.state == state) {
                        return;
                    }
                    this.ready = true;
                    this.state = state;
                    // The iterator is taken again inside the lock. Since CopyOnWriteArrayList
                    // iterators are snapshots, notifications go to the listeners present at that
                    // moment and are sent outside the lock.
                    it = this.listeners.iterator();
                }
                while (it.hasNext()) {
                    StatusListener listener = (StatusListener) it.next();
                    listener.getClass();
                    DeferredTask deferredTask = new DeferredTask(10, listener);
                    listener.executor.execute(deferredTask);
                }
                return;
            }
            // Drop listeners whose referent has been collected.
            StatusListener listener = (StatusListener) it.next();
            if (listener.ref.get() == null) {
                this.listeners.remove(listener);
            }
        }
    }
}
