/*
 * One callback whose mode picks one of two jobs, each reading the same untyped fields as different
 * types. Mode 0 takes a tapped Offset, moves its y by the pixel size of offset minus the scroll
 * offset, and publishes a new EditorPopupState through the output MutableState. Any other mode
 * takes a Long frame time and builds an AnimationFrame from the stored initial value, velocity and
 * the animation's converter and target. It drives that frame once through FrameDriver and then
 * stores it in the ValueRef holder.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

public final class DrawTask implements Callback {
    public final int mode;
    public final Object holder;
    public final Object state;
    public final Object items;
    public final Object density;
    public final Object resources;
    public final float offset;
    public final Object output;

    public DrawTask(Object holder, Object state, Object items, Object density, Object resources, float offset, Object output, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.state = state;
        this.items = items;
        this.density = density;
        this.resources = resources;
        this.offset = offset;
        this.output = output;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) value;
                EditorItem source = (EditorItem) holder;
                EditorItem current = (EditorItem) state;
                ItemStyle style = current.style;
                ItemLayout layout = current.layout();
                // Converts the dp-style offset to pixels and subtracts the current scroll offset.
                // Example: if toPx(offset) gives 25 and offsetState is 5, shift is 20, so the
                // popup's top sits 20 px below the tapped y.
                float shift = ((DensityScale) density).toPx(offset) - ((ScrollInfo) resources).offsetState.intValue();
                // The low 32 bits of the packed position hold the y coordinate
                Float top = Float.intBitsToFloat((int) (position.getPackedValue() & 0xffffffffL)) + shift;
                List entries = (List) items;
                String text = source.text;
                // Text comes from holder, but style and layout come from state, so the two may be
                // different EditorItem objects.
                EditorPopupState popup = new EditorPopupState(text, 0L, style, layout, false, true, entries, top);
                ((MutableState) output).setValue(popup);
                return Unit.INSTANCE;
            }
            default: {
                long longValue = (Long) value;
                FrameAnimation animation = (FrameAnimation) items;
                ValueConverter converter = animation.converter();
                Object target = animation.targetValue();
                AnimationTracker tracker = (AnimationTracker) resources;
                CancelAction onCancel = new CancelAction(1, tracker);
                Object initial = state;
                VelocityVector velocity = (VelocityVector) density;
                // The same frame time fills two argument slots of the frame.
                AnimationFrame frame = new AnimationFrame(initial, converter, velocity, longValue, target, longValue, onCancel);
                FrameDriver.runFrame(frame, longValue, offset, animation, tracker, (Callback) output);
                ((ValueRef) holder).value = frame;
                return Unit.INSTANCE;
            }
        }
    }
}
