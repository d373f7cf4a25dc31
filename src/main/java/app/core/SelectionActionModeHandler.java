/*
 * Runs capture work for a view through a MutatorMutex. It holds menu, show and hide callbacks
 * built around this handler, along with the current action mode and a pending runnable.
 */
package app.core;

import android.view.ActionMode;
import android.view.View;
import androidx.compose.foundation.MutatorMutex;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SelectionActionModeHandler implements Spool2 {
    public ActionMode actionMode;
    public io.sentry.android.replay.screenshot.d screenshotter;
    public final Callback drawer;
    public final ValueProvider provider;
    public final MutatorMutex scope;
    public Runnable pendingRunnable;
    public final View view;
    public final ma showCallback;
    public final ma hideCallback;
    public final sP0 menuCallback;

    public SelectionActionModeHandler(View view, Callback callback, ValueProvider provider) {
        this.view = view;
        this.drawer = callback;
        this.provider = provider;
        this.scope = new MutatorMutex();
        // The three ma callbacks each receive this handler and are told apart by the ids 0, 1 and
        // 2.
        this.menuCallback = new sP0(new ma(this, 0));
        int i = 1;
        this.showCallback = new ma(this, i);
        this.hideCallback = new ma(this, 2);
    }

    @Override // app.core.Spool2
    public final Object capture(ItemState itemState, ArityLambda continuation) {
        // Each capture call builds a new task for the item and hands it to the shared mutex at
        // Default priority, so all captures go through the same mutex.
        ra task = new ra(this, itemState, null, 0);
        sh0 priority = sh0.Default;
        MutatorMutex mutationQueue = this.scope;
        mutationQueue.getClass();
        Object result = ListUtils.az(new xh0(priority, mutationQueue, task, null), continuation);
        // Passes the suspension marker through so the caller suspends; any other result means the
        // work completed, and Unit.INSTANCE is returned instead.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
