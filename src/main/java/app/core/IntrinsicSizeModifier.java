/*
 * Height-only intrinsic sizing node: when sizeMode is Min it asks the child for its minimum
 * intrinsic height, and otherwise for its maximum. It answers both intrinsic height queries and
 * computeSize that way.
 */
package app.core;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class IntrinsicSizeModifier extends IntrinsicMeasureNode {
    public IntrinsicSize sizeMode;
    public boolean flexible;

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        int height;
        // Min and max queries give the same answer, since the choice depends only on sizeMode, not
        // on which query is asked.
        if (this.sizeMode == IntrinsicSize.Min) {
            height = measurable.minIntrinsicHeight(width);
        } else {
            height = measurable.maxIntrinsicHeight(width);
        }

        return height;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        int height;
        if (this.sizeMode == IntrinsicSize.Min) {
            height = measurable.minIntrinsicHeight(width);
        } else {
            height = measurable.maxIntrinsicHeight(width);
        }

        return height;
    }

    @Override
    public final long computeSize(IntrinsicMeasurable measurable, long constraints) {
        int height;
        if (this.sizeMode == IntrinsicSize.Min) {
            // The child is measured against the incoming maximum width.
            height = measurable.minIntrinsicHeight(ConstraintsUtil.maxWidth(constraints));
        } else {
            height = measurable.maxIntrinsicHeight(ConstraintsUtil.maxWidth(constraints));
        }

        int clamped = height;
        // Negative intrinsic heights are clamped to 0 (for example, -5 becomes 0) before building
        // constraints from 0 and Integer.MAX_VALUE with the height as both remaining bounds.
        if (height < 0) {
            clamped = 0;
        }

        if (clamped < 0) {
            Checks.throwIllegalArgument("height must be >= 0");
        }

        return ConstraintsFactory.create(0, Integer.MAX_VALUE, clamped, clamped);
    }

    @Override
    public final boolean shouldScale() {
        return this.flexible;
    }

    public IntrinsicSizeModifier(int flags) {
        super(flags);
    }
}
