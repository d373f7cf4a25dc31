package app.core;

import java.util.ArrayList;
import java.util.List;

public final class UndefinedMeasurePolicy extends m20 {
    /**
     * Shared instance with mode 0, the only mode that measures instead of throwing.
     */
    public static final UndefinedMeasurePolicy UNDEFINED_MEASURE = new UndefinedMeasurePolicy("Undefined intrinsics block and it is required", 0);
    public final int mode;

    public UndefinedMeasurePolicy(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    @Override
    public final Eb0 c(Fb0 fb0, List list, long j) {
        switch (this.mode) {
            case 0:
                // With no children, the size comes from the constraints alone.
                if (list.size() == 0) {
                    return fb0.ap(gy.j(j), gy.i(j), dK.g, ActionSwitch.refreshAction);
                } else if (list.size() == 1) {
                    MeasureBox mb = ((yb0) list.get(0)).d(j);
                    return fb0.ap(hy.g(mb.measuredWidth, j), hy.f(mb.measuredHeight, j), dK.g, new R7(mb, 6));
                }
                // Every child is measured with the same constraints j, and the size is the largest
                // width and the largest height. For example, children of 10x40 and 30x20 give
                // 30x40 before the result is passed to hy.g and hy.f.
                int maxWidth = 0;
                int maxHeight = 0;
                final ArrayList placeables = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i += 1) {
                    final MeasureBox placeable = ((yb0) list.get(i)).d(j);
                    maxWidth = Math.max(placeable.measuredWidth, maxWidth);
                    maxHeight = Math.max(placeable.measuredHeight, maxHeight);
                    placeables.add(placeable);
                }
                return fb0.ap(hy.g(maxWidth, j), hy.f(maxHeight, j), dK.g, new N8(3, placeables));
            // Any mode other than 0 always throws.
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
