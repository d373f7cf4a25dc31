/*
 * Pointer input handler for a jog joystick. When isActive is set, invoke suspends in a
 * drag-gesture helper that receives the shared MutableState and the drag and release callbacks;
 * otherwise it returns at once. directionFromOffset turns a touch offset inside the control's
 * packed size into one of three results: the center dead zone, null, or a signed X or Y step of 1
 * or 10.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class JoystickPointerHandler implements PointerInputEventHandler {
    public final boolean isActive;
    public final MutableState state;
    public final ValueProvider onDrag;
    public final ComposeContentAction onRelease;

    public JoystickPointerHandler(boolean isActive, MutableState state, ValueProvider onDrag, ComposeContentAction onRelease) {
        this.isActive = isActive;
        this.state = state;
        this.onDrag = onDrag;
        this.onRelease = onRelease;
    }

    // Maps a touch offset to a jog direction: center dead zone, inner ring (1) or outer ring (10),
    // ignoring touches near the diagonals and in the gaps between rings.
    public static final EmptyMarker3 directionFromOffset(FrameListener frame, long offset) {
        SuspendingPointerInputNode node = (SuspendingPointerInputNode) frame;
        // The node's timeMillis packs the size, with width in the high 32 bits and height in the
        // low 32 bits; offset packs the x and y floats the same way.
        int width = (int) (node.timeMillis >> 32);
        // The radius is 47% of the shorter side, so a zero-sized control returns null before any
        // division.
        float scale = Math.min(width, (int) (node.timeMillis & 0xffffffffL)) * 0.47F;
        if (scale <= 0.0F) {
            return null;
        }
        // The offset from center is measured in radius units. For example, a 200x100 size gives
        // radius 47, and a touch at (130, 50) gives dx ≈ 0.64 and dy = 0.
        float dx = (Float.intBitsToFloat((int) (offset >> 32)) - (int) (node.timeMillis >> 32) / 2.0F) / scale;
        float dy = (Float.intBitsToFloat((int) (offset & 0xffffffffL)) - (int) (0xffffffffL & node.timeMillis) / 2.0F) / scale;
        List stepSizes = JogControls.STEP_SIZES;
        // Rejects infinite or NaN coordinates, because both comparisons are false for NaN.
        if (Math.abs(dx) <= Float.MAX_VALUE && Math.abs(dy) <= Float.MAX_VALUE) {
            double dxd = dx;
            float distance = (float) Math.hypot(dxd, dy);
            if (distance <= 0.285F) {
                return CenterDeadZone.INSTANCE;
            }
            double magnitude;
            if (0.315F <= distance && distance <= 0.655F) {
                magnitude = 1.0;
            } else {
                // Distances in the gaps 0.285–0.315 and 0.655–0.7, or beyond 1.0, map to null.
                if (!(0.7F <= distance) || !(distance <= 1.0F)) {
                    return null;
                }
                magnitude = 10.0;
            }
            // dy is negated because screen y grows downward, so a touch above center gives 90°.
            // The example above gives 0° and a +1 X step.
            float angle = (float) Math.toDegrees(Math.atan2(-dy, dxd));
            if (angle < 0.0F) {
                angle += 360.0F;
            }
            // Touches within 1.15° of a diagonal (45°, 135°, 225°, 315°) give null rather than
            // picking an axis.
            if (!(Math.abs(angle % 90.0F - 45.0F) <= 1.15F)) {
                if (!(angle < 45.0F) && !(angle > 315.0F)) {
                    if (angle < 135.0F) {
                        return new MotionDirection("Y", magnitude);
                    }
                    if (angle < 225.0F) {
                        return new MotionDirection("X", -magnitude);
                    }
                    return new MotionDirection("Y", -magnitude);
                }
                return new MotionDirection("X", magnitude);
            }
        }
        return null;
    }

    @Override
    public final Object invoke(FrameListener frame, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        boolean active = this.isActive;
        if (active) {
            Object result = CoroutineLauncher.awaitDragGestures(frame, new FileListRefreshTask(frame, state, null, 0), new ActionRunner(frame, active, onDrag, onRelease), continuation, 3);
            // The coroutine suspension marker must be passed straight up so the caller can resume
            // later.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return unit;
    }
}
