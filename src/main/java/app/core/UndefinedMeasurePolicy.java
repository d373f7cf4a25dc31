/*
 * Measure policy that, in mode 0, measures every child with the incoming constraints and sizes
 * itself to the largest width and height, clamped to those constraints. It places every child at
 * the origin. In any other mode, measure throws. The stored message is used only by the intrinsic
 * measurements. UNDEFINED_MEASURE is a shared mode-0 instance.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// compose-ui's LayoutNode root/error measure policies on NoIntrinsicsMeasurePolicy (m20): mode 0 = RootMeasurePolicy, 1 = ErrorMeasurePolicy.

public final class UndefinedMeasurePolicy extends PackedMeasurePolicy {
    /**
     * Thrown by the intrinsic methods; measure in a non-zero mode throws its own fixed text
     * instead.
     */
    public final String message;
    public static final UndefinedMeasurePolicy UNDEFINED_MEASURE = new UndefinedMeasurePolicy("Undefined intrinsics block and it is required", 0);
    public final int mode;

    public UndefinedMeasurePolicy(String message, int mode) {
        this.message = message;
        this.mode = mode;
    }

    @Override
    public final MeasureResult measure(MeasureScope fb0, List list, long j) {
        switch (this.mode) {
            case 0:
                // With no children, the size is the constraints' minimum (min 0x0 gives 0x0), and
                // nothing is placed.
                if (list.size() == 0) {
                    return fb0.layout(ConstraintsUtil.minWidth(j), ConstraintsUtil.minHeight(j), dK.g, placeAll(Collections.emptyList()));
                } else if (list.size() == 1) {
                    Placeable mb = Measurables.measure((Measurable) list.get(0), j);
                    return fb0.layout(ConstraintUtils.constrainWidth(mb.getWidth(), j), ConstraintUtils.constrainHeight(mb.getHeight(), j), dK.g, new PlacementBlock(mb, 3));
                }
                // Every child is measured with the same constraints j, and the size is the largest
                // width and the largest height. For example, children of 10x40 and 30x20 give
                // 30x40 before the result is constrained.
                int maxWidth = 0;
                int maxHeight = 0;
                final ArrayList placeables = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i += 1) {
                    final Placeable placeable = Measurables.measure((Measurable) list.get(i), j);
                    maxWidth = Math.max(placeable.getWidth(), maxWidth);
                    maxHeight = Math.max(placeable.getHeight(), maxHeight);
                    // placeables keeps the children's order, which is the order placeAll places
                    // them in.
                    placeables.add(placeable);
                }
                return fb0.layout(ConstraintUtils.constrainWidth(maxWidth, j), ConstraintUtils.constrainHeight(maxHeight, j), dK.g, placeAll(placeables));
            default:
                // Reached for every mode other than 0, even when there are no children.
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }

    /** Every placeable at the origin (N8 kind 3). */
    private static kotlin.jvm.functions.Function1 placeAll(List placeables) {
        // placeRelative mirrors x in right-to-left layouts, so an x of 0 puts a narrower child
        // against the right edge there.
        return scope -> {
            for (Object p : placeables) {
                ((Placeable.PlacementScope) scope).placeRelative((Placeable) p, 0, 0, 0.0f);
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    // NoIntrinsicsMeasurePolicy: every intrinsic throws the message.
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        throw new IllegalStateException(this.message);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        throw new IllegalStateException(this.message);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        throw new IllegalStateException(this.message);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        throw new IllegalStateException(this.message);
    }
}
