/*
 * Layout node that insets its single child by the padding held in padding. measure resolves start
 * and end for the current layout direction and shrinks the incoming constraints by the padding in
 * pixels. It then measures the child and reports a size of child plus padding that still fits the
 * constraints. The child is placed at the start and top offsets.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public final class PaddingModifier extends PackedLayoutNode {
    public Theme padding;

    @Override
    public final MeasureResult measure(MeasureScope context, Measurable measurable, long constraints) {
        float start = this.padding.startPadding(context.getLayoutDirection());
        Theme s = this.padding;
        float top = s.top;
        float end = s.endPadding(context.getLayoutDirection());
        float bottom = this.padding.bottom;
        float zero = 0;
        // Each comparison yields 1 or 0 and the flags are combined with &, so the result is 1 only
        // when every side is at least zero. A negative side fails below, before any measuring.
        int nonNegative = (DpMath.compare(start, zero) >= 0 ? 1 : 0) & (DpMath.compare(top, zero) >= 0 ? 1 : 0) & (DpMath.compare(end, zero) >= 0 ? 1 : 0);
        if (((DpMath.compare(bottom, zero) >= 0 ? 1 : 0) & nonNegative) == 0) {
            Preconditions.fail("Padding must be non-negative");
        }
        int startPx = Density.of(context).roundToPx(start);
        int horizontal = Density.of(context).roundToPx(end) + startPx;
        int topPx = Density.of(context).roundToPx(top);
        int vertical = Density.of(context).roundToPx(bottom) + topPx;
        Placeable child = Measurables.measure(measurable, ConstraintUtils.offset(-horizontal, -vertical, constraints));
        // E.g. an 80 px child with 4 px start and 6 px end padding gives 90, which is then
        // constrained to the incoming width bounds.
        int width = ConstraintUtils.constrainWidth(child.getWidth() + horizontal, constraints);
        int height = ConstraintUtils.constrainHeight(child.getHeight() + vertical, constraints);
        PlacementBlock placement = new PlacementBlock(child, startPx, topPx, 1);
        return context.layout(width, height, EmptyMapHolder.EMPTY, placement);
    }
}
