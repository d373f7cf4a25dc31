/*
 * Executor that runs a submitted task during the next draw of the activity's decor view, using a
 * draw listener on the view tree. execute stores the task and requests a redraw, and onDraw runs
 * it. The listener is removed by posting run once the activity reports it is fully drawn, or once
 * the deadline passes on a draw with no task waiting.
 */
package app.core;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class WindowDrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final HostActivity activity;
    public final long deadlineMillis;
    public Runnable pendingRunnable;
    /**
     * Stops attachListener from adding the listener twice. It is reset when removal is posted, so
     * a later attach adds it again.
     */
    public boolean listenerAttached;

    public WindowDrawExecutor(HostActivity activity) {
        this.activity = activity;
        // Stop waiting for a draw ten seconds after creation.
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
    }

    public final void attachListener(View view) {
        if (!listenerAttached) {
            listenerAttached = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        ProfileInstallerUtils.checkNotNullParameter(runnable, "runnable");
        // Only one task is held: a second execute before the next draw replaces the first, which
        // then never runs.
        pendingRunnable = runnable;
        View decorView = activity.getWindow().getDecorView();
        ProfileInstallerUtils.requireNonNullNamed(decorView, "getDecorView(...)");
        if (listenerAttached) {
            // invalidate may be called only on the main thread, so other threads use
            // postInvalidate.
            if (ProfileInstallerUtils.safeEquals(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // Without an attached listener, a task is posted for the next animation frame instead.
        decorView.postOnAnimation(new io.sentry.r1(29, this));
    }

    @Override
    public final void onDraw() {
        Runnable runnable = pendingRunnable;
        if (runnable != null) {
            runnable.run();
            pendingRunnable = null;
            // The activity's FullyDrawnReporter reads its reported flag under its own lock.
            boolean ready = activity.getFullyDrawnReporter().isFullyDrawnReported();
            // Once the state is ready the listener is removed on the next loop pass.
            if (ready) {
                listenerAttached = false;
                // ViewTreeObserver does not allow removing a draw listener from inside onDraw, so
                // run is posted to remove it after this pass.
                activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // The deadline is checked only on draws with no task waiting.
        if (SystemClock.uptimeMillis() > deadlineMillis) {
            listenerAttached = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
