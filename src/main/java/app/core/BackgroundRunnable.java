/*
 * Runs profile installation in one of two modes chosen by the mode field: mode 0 hands the work to
 * a fresh background executor by submitting a new instance in mode 1, and any other mode writes
 * the profile on the current thread.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public BackgroundRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // With zero core threads and a zero keep-alive, the one worker thread started here
                // stops as soon as its queue is empty.
                new ThreadPoolExecutor(0, 1, 0, timeUnit, new LinkedBlockingQueue()).execute(new BackgroundRunnable(this.context, 1));
                return;
            // Every mode other than 0 lands here, not just 1.
            default:
                Context context = this.context;
                // Mode 1 does the profile installation itself, on this thread and without forcing it.
                androidx.profileinstaller.ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
