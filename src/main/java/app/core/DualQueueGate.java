/*
 * Tracks an active flag and, once armed, turns each change of it into a task posted to a
 * background TaskQueue built on the caller's looper. Kind 0 sends changes through updateLater, and
 * every other kind sends them through updateNow. The two paths differ only in the tag values they
 * hand to their tasks. Except in the plain "becoming active" case, a TimeoutGuard is also
 * scheduled one second later on the main-looper queue. That guard shares a single AtomicBoolean
 * with the DeferredUpdate that is posted alongside it.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DualQueueGate {
    public boolean armed;
    public boolean active;
    public final int kind;
    public final Object executor;
    public final TaskQueue backgroundQueue;
    public final TaskQueue mainQueue;

    public DualQueueGate(Context context, Looper looper, CachePolicy cachePolicy, int i) {
        this.kind = i;
        // Only kind 1 passes 9 to PlaybackLocks. Kind 0 and any other value fall to the default
        // branch and pass 7. Both branches build the two queues in the same way.
        switch (i) {
            case 1:
                this.executor = new PlaybackLocks(context.getApplicationContext(), 9);
                this.backgroundQueue = cachePolicy.create(looper, null);
                this.mainQueue = cachePolicy.create(Looper.getMainLooper(), null);
                break;
            default:
                this.executor = new PlaybackLocks(context.getApplicationContext(), 7);
                this.backgroundQueue = cachePolicy.create(looper, null);
                this.mainQueue = cachePolicy.create(Looper.getMainLooper(), null);
                break;
        }
    }

    public final void setActive(boolean z) {
        switch (this.kind) {
            case 0:
                // A repeated call with the same value does nothing. While armed is false, a new
                // value is only stored, so no task is posted until a later change arrives.
                if (this.active != z) {
                    this.active = z;
                    if (this.armed) {
                        updateLater(true, z);
                        return;
                    }
                }
                return;
            default:
                if (this.active != z) {
                    this.active = z;
                    if (this.armed) {
                        updateNow(true, z);
                        return;
                    }
                }
                return;
        }
    }

    public void updateNow(boolean z, boolean z2) {
        // setActive always passes true for z. From there the immediate path is taken exactly when
        // the gate becomes active, and turning it off takes the guarded path.
        boolean z3 = z && z2;
        TaskQueue taskQueue = this.backgroundQueue;
        if (z3) {
            taskQueue.post(new ImmediateUpdate(this, z, z2, 1));
            return;
        }
        // The flag starts true and is the only link between the delayed guard and the deferred
        // task posted below; both hold this same instance.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        TimeoutGuard timeoutGuard = new TimeoutGuard(20, this, atomicBoolean);
        // The guard is scheduled for 1000 ms later on the main looper, independently of when the
        // background queue runs its task.
        this.mainQueue.handler.postDelayed(timeoutGuard, 1000L);
        taskQueue.post(new DeferredUpdate(this, atomicBoolean, z, z2, 1));
    }

    public void updateLater(boolean z, boolean z2) {
        // Mirrors updateNow, but the tasks get tag 0 and the guard gets 18, where updateNow uses 1
        // and 20.
        boolean z3 = z && z2;
        TaskQueue taskQueue = this.backgroundQueue;
        if (z3) {
            taskQueue.post(new ImmediateUpdate(this, z, z2, 0));
            return;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        TimeoutGuard timeoutGuard = new TimeoutGuard(18, this, atomicBoolean);
        this.mainQueue.handler.postDelayed(timeoutGuard, 1000L);
        taskQueue.post(new DeferredUpdate(this, atomicBoolean, z, z2, 0));
    }
}
