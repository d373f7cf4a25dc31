/*
 * Modifier node that runs a pointer-input handler in a coroutine and feeds it pointer events. S
 * receives each event pass, starts the job on the first event and resumes waiting handlers through
 * dispatchEvent. awaitPointerEvent registers each waiting handler as a DensityScope on
 * hitPathQueue. F dispatches a rebuilt copy of the pending changes through all three passes when
 * any of them has its d flag set. B, a and k0 each cancel the job, and the next event starts a new
 * one.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class SuspendingPointerInputNode extends HookedModifierNode implements FrameListener, oG, dq0 {
    public long timeMillis;
    public final NodeStack hitPathQueue;
    public final NodeStack pendingEventQueue;
    public final NodeStack queueLock;
    public PointerChanges pendingChanges;
    public Job pointerJob;
    public PointerChanges currentChanges;
    public Object key1;
    public Object key2;
    public Object[] keys;
    public PointerInputEventHandler handler;

    public SuspendingPointerInputNode(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler) {
        PointerChanges changes;
        this.key1 = key1;
        this.key2 = key2;
        this.keys = keys;
        this.handler = handler;
        changes = PointerModifiers.defaultInputKey;
        this.currentChanges = changes;
        // Both stacks start with room for 16 handlers.
        this.hitPathQueue = new NodeStack(new DensityScope[16]);
        // The lock is the hit path stack itself, so adding handlers and copying them for dispatch
        // exclude each other.
        this.queueLock = this.hitPathQueue;
        this.pendingEventQueue = new NodeStack(new DensityScope[16]);
        this.timeMillis = 0L;
    }

    @Override
    public final void B() {
        cancelPointerInput();
    }

    @Override
    public final void F() {
        // Acts only when the last event left pending changes, meaning at least one change was not
        // closing.
        PointerChanges pending = this.pendingChanges;
        if (pending != null) {
            List changes = pending.a;
            int size = changes.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                // If any change has d set, every change is copied with d cleared. The copy also
                // repeats b and c and the old d in later arguments, and ends with 0. It goes
                // through Initial, Main and Final, and the pending changes are cleared. If no
                // change has d set, they are left as they are.
                if (((aq0) changes.get(i)).d) {
                    int size2 = changes.size();
                    ArrayList list = new ArrayList(size2);
                    int i3 = 0;
                    int size3 = changes.size();
                    while (i3 < size3) {
                        aq0 pointerInputChange = (aq0) changes.get(i3);
                        list.add(new aq0(pointerInputChange.a, pointerInputChange.b, pointerInputChange.c, false, pointerInputChange.e, pointerInputChange.b, pointerInputChange.c, pointerInputChange.d, pointerInputChange.d, pointerInputChange.i, 0L));
                        i3++;
                    }
                    PointerChanges pointerChanges2 = new PointerChanges(list, null);
                    this.currentChanges = pointerChanges2;
                    dispatchEvent(pointerChanges2, Up0.Initial);
                    dispatchEvent(pointerChanges2, Up0.Main);
                    dispatchEvent(pointerChanges2, Up0.Final);
                    this.pendingChanges = null;
                    return;
                }
                i++;
            }
        }
    }

    @Override
    public final void S(PointerChanges pointerEvent, Up0 pass, long timeMillis) {
        this.timeMillis = timeMillis;
        // The changes are only replaced on the Initial pass, so Main and Final see the same event.
        if (pass == Up0.Initial) {
            this.currentChanges = pointerEvent;
        }
        // Started UNDISPATCHED, so the handler coroutine runs in this call until its first
        // suspension, before the event is dispatched.
        if (this.pointerJob == null) {
            this.pointerJob = Coroutines.F(f0(), null, CoroutineStart.UNDISPATCHED, new gU0(this, null), 1);
        }
        dispatchEvent(pointerEvent, pass);
        // Keeps the event as pending only if some change is not closing; an empty list or
        // all-closing changes leave null.
        List changes = pointerEvent.a;
        int size = changes.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                pointerEvent = null;
                break;
            } else if (!ImageUtils.isClosing((aq0) changes.get(i))) {
                break;
            } else {
                i++;
            }
        }
        this.pendingChanges = pointerEvent;
    }

    @Override
    public final void a() {
        cancelPointerInput();
    }

    @Override
    public final float getDensity() {
        return Dj.H(this).af.getDensity();
    }

    @Override
    public final float k() {
        return Dj.H(this).af.k();
    }

    @Override
    public final void k0() {
        cancelPointerInput();
    }

    public final Object awaitPointerEvent(ComposeContentAction composeContentAction, Continuation iy) {
        Object result = In.l;
        Continuation iyD = Coroutines.D(iy);
        // The waiter is created on the intercepted continuation, and its result from i.t() is what
        // the caller receives.
        In i = new In(1, iyD);
        i.u();
        DensityScope queuedPointerInputEventHandler = new DensityScope(this, i);
        // The handler is pushed and its coroutine started inside the lock, so a concurrent
        // dispatch sees either both or neither.
        synchronized (this.queueLock) {
            this.hitPathQueue.b(queuedPointerInputEventHandler);
            Object marker = dG0.h;
            Continuation handlerContinuation = Coroutines.D(Coroutines.ao(queuedPointerInputEventHandler, queuedPointerInputEventHandler, composeContentAction));
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            new dG0(handlerContinuation).g(Unit.INSTANCE);
        }
        i.w(new io.sentry.android.replay.o(27, queuedPointerInputEventHandler));
        return i.t();
    }

    public final void cancelPointerInput() {
        Y00 handle = (Y00) this.pointerJob;
        if (handle != null) {
            // The pointerJob field is cleared after cancelling so the next S call starts a fresh
            // job.
            handle.z(new Md0("Pointer input was reset", 2));
            this.pointerJob = null;
        }
    }

    public final void dispatchEvent(PointerChanges pointerEvent, Up0 pass) {
        // Handlers are copied to pendingEventQueue under the lock, so handlers added while
        // resuming do not change this pass; the finally block empties the copy.
        synchronized (this.queueLock) {
            NodeStack node = this.pendingEventQueue;
            NodeStack self = this.hitPathQueue;
            node.d(node.i, self);
        }
        try {
            // Ordinals 0 and 2 walk the handlers front to back, ordinal 1 back to front, and any
            // other ordinal throws RetryException.
            int ordinal = pass.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    NodeStack queue = this.pendingEventQueue;
                    int i = queue.i - 1;
                    Object[] handlers = queue.g;
                    if (i < handlers.length) {
                        for (; i >= 0; i--) {
                            DensityScope queuedPointerInputEventHandler = (DensityScope) handlers[i];
                            if (pass == queuedPointerInputEventHandler.j) {
                                In taskCompletionSource = queuedPointerInputEventHandler.i;
                                if (taskCompletionSource != null) {
                                    // The waiter slot is cleared before resuming, so each await
                                    // receives at most one event, and only for the pass stored in
                                    // j.
                                    queuedPointerInputEventHandler.i = null;
                                    taskCompletionSource.g(pointerEvent);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new RetryException(0);
                }
            }
            Object[] array = this.pendingEventQueue.g;
            int i = this.pendingEventQueue.i;
            for (int i2 = 0; i2 < i; i2++) {
                DensityScope queuedPointerInputEventHandler2 = (DensityScope) array[i2];
                if (pass == queuedPointerInputEventHandler2.j) {
                    In taskCompletionSource2 = queuedPointerInputEventHandler2.i;
                    if (taskCompletionSource2 != null) {
                        queuedPointerInputEventHandler2.i = null;
                        taskCompletionSource2.g(pointerEvent);
                    }
                }
            }
        } finally {
            this.pendingEventQueue.g();
        }
    }
}
