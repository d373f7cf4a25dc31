/*
 * Runs work against a Connection, either as a coroutine in a stored context or directly under the
 * connection's lock. The suspending methods wrap a task built from this wrapper and send it
 * through runInContext, returning the suspension marker or Unit.INSTANCE. setEnabledLocked and
 * setName share one pattern: the outermost call snapshots stateFlow, nested calls only raise
 * depth, each call applies one change through applyChange, and the outermost call writes the
 * snapshot back on exit.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class StateHolderWrapper {
    public final Connection state;
    public final PrinterOperationContext context;

    public StateHolderWrapper(Connection connection, PrinterOperationContext printerOperationContext) {
        this.state = connection;
        this.context = printerOperationContext;
    }

    public final Object runInContext(BR callback, Continuation continuation) {
        kotlin.coroutines.CoroutineContext coroutineContext = this.context;
        // A null context falls back to EmptyCoroutineContext.INSTANCE.
        if (coroutineContext == null) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        // The callback is wrapped in a PassThroughCoroutine and handed, with the chosen context
        // and the caller's continuation, to RM.Q, whose result is returned as is.
        return RM.Q(coroutineContext, new PassThroughCoroutine(callback, null), continuation);
    }

    public final Object setEnabledSuspending(boolean z, YT0 continuation) {
        Object objRunInContext = runInContext(new FilePageSwitch(this, z, null), continuation);
        // The suspension marker is returned as is. Otherwise the call completes with Unit.INSTANCE.
        return objRunInContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objRunInContext : Unit.INSTANCE;
    }

    /**
     * Every state change happens under connection.lock. Disabling also takes primaryJob and
     * secondaryJob off the connection, and they are cancelled only after the lock is released.
     * Enabling cancels nothing.
     */
    public final void setEnabledLocked(boolean z) {
        Iterable iterableListOfNotNull;
        Connection connection = this.state;
        synchronized (connection.lock) {
            // Only the outermost call, at depth 0, takes the snapshot. A nested call made while
            // depth is 1 leaves savedState alone, and the outer call restores it.
            boolean z2 = connection.depth == 0;
            if (z2) {
                connection.savedState = connection.stateFlow.getValue();
            }
            connection.depth++;
            try {
                connection.applyChange(new SemanticsLambda(10, z));
                if (z) {
                    iterableListOfNotNull = CollectionsKt.emptyList();
                } else {
                    // Both job references are gathered before the fields are set to null, so the
                    // loop after the lock can still reach them.
                    iterableListOfNotNull = KotlinListHelpers.q0(new Job[]{connection.primaryJob, connection.secondaryJob});
                    connection.primaryJob = null;
                    connection.secondaryJob = null;
                }
            } catch (Throwable th) {
                // On a throw, depth and the snapshot are unwound as on the normal path, and the
                // throwable is rethrown without cancelling any job.
                connection.depth--;
                if (z2) {
                    PrinterSessionState saved = connection.savedState;
                    if (saved == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    connection.savedState = null;
                    MutableStateFlow stateFlow = connection.stateFlow;
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, saved));
                }
                throw th;
            }
            connection.depth--;
            if (z2) {
                PrinterSessionState saved = connection.savedState;
                if (saved == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                connection.savedState = null;
                MutableStateFlow stateFlow = connection.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, saved));
            }
        }
        Iterator it = iterableListOfNotNull.iterator();
        while (it.hasNext()) {
            ((Job) it.next()).cancel(null);
        }
    }

    /**
     * Runs callback in this wrapper's context (runInContext) for the hand-written coroutines in
     * Kotlin, which pass their continuation as a plain argument (an Object, so that Kotlin does not
     * take this for a suspend function).
     */
    public final Object execute(BR callback, Object continuation) {
        return runInContext(callback, (Continuation) continuation);
    }

    public final Object clearSuspending(YT0 continuation) {
        Object objRunInContext = runInContext(new JobQueueCommand(this, null, 3), continuation);
        return objRunInContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objRunInContext : Unit.INSTANCE;
    }

    /**
     * Uses the same snapshot and depth handling as setEnabledLocked, but the restore sits in
     * finally, so it also runs when applyChange throws. The change here is ConfigUpdater(str, 13),
     * and no jobs are touched.
     */
    public final void setName(String str) {
        Connection connection = this.state;
        synchronized (connection.lock) {
            boolean z = true;
            if (connection.depth != 0) {
                z = false;
            }
            if (z) {
                connection.savedState = connection.stateFlow.getValue();
            }
            connection.depth++;
            try {
                connection.applyChange(new ConfigUpdater(str, 13));
            } finally {
                connection.depth--;
                if (z) {
                    // Put the snapshot taken on entry back into the state flow.
                    PrinterSessionState saved = connection.savedState;
                    if (saved == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    connection.savedState = null;
                    MutableStateFlow stateFlow = connection.stateFlow;
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, saved));
                }
            }
        }
    }
}
