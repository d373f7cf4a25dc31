package app.core;

public final class PaddingModifier extends ModifierNode implements IntrinsicMeasurePolicy {
    public Theme padding;

    @Override
    public final LayoutResult measure(MeasureContext context, ChildMeasurable measurable, long constraints) {
        float start = this.padding.startPadding(context.getLayoutDirection());
        Theme s = this.padding;
        float top = s.top;
        float end = s.endPadding(context.getLayoutDirection());
        float bottom = this.padding.bottom;
        float zero = 0;
        // Bitwise & so all four sides are compared; any negative side fails the precondition.
        int nonNegative = (DpMath.compare(start, zero) >= 0 ? 1 : 0) & (DpMath.compare(top, zero) >= 0 ? 1 : 0) & (DpMath.compare(end, zero) >= 0 ? 1 : 0);
        if (((DpMath.compare(bottom, zero) >= 0 ? 1 : 0) & nonNegative) == 0) {
            Preconditions.fail("Padding must be non-negative");
        }
        int startPx = context.roundToPx(start);
        // Each side is rounded separately and the results summed, so the start offset used for
        // placement matches the reserved space, e.g. start 8 and end 8 px give horizontal 16.
        int horizontal = context.roundToPx(end) + startPx;
        int topPx = context.roundToPx(top);
        int vertical = context.roundToPx(bottom) + topPx;
        // The child is measured with constraints shrunk by the padding, and the result adds it
        // back, e.g. child width 100 gives 116, then constrained to the incoming bounds.
        MeasuredChild child = measurable.measure(ConstraintUtils.offset(-horizontal, -vertical, constraints));
        int width = ConstraintUtils.constrainWidth(child.width + horizontal, constraints);
        int height = ConstraintUtils.constrainHeight(child.height + vertical, constraints);
        PlacementBlock placement = new PlacementBlock(child, startPx, topPx, 1);
        return context.layout(width, height, EmptyMapHolder.EMPTY, placement);
    }
}
