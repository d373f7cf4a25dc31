/*
 * Layout measurer for a single child. It measures the child and reports a width capped by
 * ConstraintUtils.maxHeightOf(constraints) together with the child's own height. It then hands
 * this instance, the child and that width to a PlacementBlock, which positions the child once
 * measure returns. The four fields feed equals, hashCode and toString.
 */
package app.core;

import app.core.Eb0;
import app.core.Fb0;
import app.core.k01;
import app.core.q00;
import app.core.yb0;

public final class HorizontalScrollLayoutModifier implements LayoutMeasurer {
    public final ScrollController scrollerPosition;
    public final int cursorOffset;
    public final k01 transformedText;
    public final ValueProvider textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(ScrollController scrollerPosition, int cursorOffset, k01 transformedText, ValueProvider valueProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = valueProvider;
    }

    @Override
    public final Eb0 measure(Fb0 $this$measure, yb0 measurable, long constraints) {
        // When measurable.av of maxWidthOf(constraints) is below maxHeightOf(constraints), the
        // child gets the incoming constraints unchanged. Otherwise it gets constraints rebuilt by
        // withMaxWidth with Integer.MAX_VALUE among the arguments.
        long childConstraints = measurable.av(ConstraintUtils.maxWidthOf(constraints)) < ConstraintUtils.maxHeightOf(constraints) ? constraints : ConstraintUtils.withMaxWidth(constraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        MeasuredNode placeable = measurable.d(childConstraints);
        // The reported width is the smaller of the child's width and the cap. For example, a child
        // 900 wide under a cap of 300 reports 300, and the same 300 goes to PlacementBlock.
        int scrollMax = Math.min(placeable.width, ConstraintUtils.maxHeightOf(constraints));
        int layoutHeight = placeable.height;
        PlacementBlock placement_lambda = new PlacementBlock(this, $this$measure, placeable, scrollMax, 1);
        return $this$measure.ap(scrollMax, layoutHeight, EmptyMapHolder.EMPTY, placement_lambda);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalScrollLayoutModifier)) {
            return false;
        }
        HorizontalScrollLayoutModifier other = (HorizontalScrollLayoutModifier) obj;
        return q00.n(this.scrollerPosition, other.scrollerPosition) && this.cursorOffset == other.cursorOffset && q00.n(this.transformedText, other.transformedText) && q00.n(this.textLayoutResultProvider, other.textLayoutResultProvider);
    }

    @Override
    public final int hashCode() {
        // Combines all four fields with a multiplier of 31 at each step. Every object field must
        // be non-null here, since hashCode is called on each.
        int result = Checks.mix(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31);
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + result) * 31);
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
