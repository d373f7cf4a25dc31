/*
 * Dispatches a pointer-input scope to one of three gesture routines picked by mode, passing owner
 * and payload cast to the types that routine expects. Mode 0 runs a PointerBlock inside a fresh
 * coroutine scope, mode 1 calls handleGestures directly, and any other mode awaits gestures
 * through a DispatchBlock.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class PointerHandler implements PointerInputEventHandler {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public PointerHandler(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(FrameListener scope, Continuation continuation) {
        switch (mode) {
            case 0:
                Object obj = MapUtils.coroutineScope(new PointerBlock(scope, (FrameScheduler) owner, (MeasureContent) payload, null), continuation);
                // A suspended result is handed back unchanged so the caller resumes later; a
                // completed call yields Unit.
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                Object e = GestureUtils.handleGestures(scope, (io.sentry.android.core.internal.tombstone.b) owner, (TimedDragHandler) payload, continuation);
                return e == CoroutineSingletons.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
            default:
                Object ag = DispatchUtils.awaitGestures(scope, new DispatchBlock((Dispatcher) owner, (FlingTracker) payload, null), continuation);
                return ag == CoroutineSingletons.COROUTINE_SUSPENDED ? ag : Unit.INSTANCE;
        }
    }
}
