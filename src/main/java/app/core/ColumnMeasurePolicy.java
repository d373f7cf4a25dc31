/*
 * Measure policy for a vertical stack of children, where the vertical arrangement supplies spacing
 * and positions and a child may carry a weight. The intrinsic methods compute sizes from child
 * measurements alone and split space between unweighted and weighted children. measure passes this
 * object to AppHelpers.measureWeightedChildren, together with the constraint bounds, the spacing
 * and a Placeable array sized to the child count. Weights come from each child's parent data. A
 * zero weight means fixed, a positive weight shares leftover space, and a negative weight is
 * skipped when sizes are summed.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

public final class ColumnMeasurePolicy implements IntrinsicMeasurePolicy, MeasurePolicy {
    public final androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement;
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /**
     * Returns the largest cross size of any child for a given main-axis constraint. Each
     * unweighted child is offered what remains after spacing and the earlier children, and the
     * weighted children then share the remainder by weight. Example: constraint 100, spacing 10,
     * three children, one with weight 2. used starts at 20. If the fixed children take 30 and 20,
     * used reaches 70, the unit is round(30/2) = 15, and the weighted child is measured at 30.
     */
    @Override
    public final int measureHeight(IntrinsicMeasureScope scope, List list, int constraint) {
        int spacing = scope.am(this.verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Total spacing is capped at the constraint, so used never starts above it.
        int used = Math.min((list.size() - 1) * spacing, constraint);
        // Holds the space left for unweighted children, then the size of one weight unit.
        int available = 0;
        int maxSize = 0;
        float totalWeight = 0.0f;
        for (int i2 = 0, size = list.size(); i2 < size; i2++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i2);
            float weight = TextSizes.weightOf(TextSizes.parentDataOf(child));
            if (weight == 0.0f) {
                // An unbounded constraint stays unbounded instead of having used subtracted from
                // Integer.MAX_VALUE.
                if (constraint == Integer.MAX_VALUE) {
                    available = Integer.MAX_VALUE;
                } else {
                    available = constraint - used;
                }
                int childSize = Math.min(child.e(Integer.MAX_VALUE), available);
                used += childSize;
                maxSize = Math.max(maxSize, child.av(childSize));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        if (totalWeight != 0.0f) {
            // A negative leftover clamps to zero, so weighted children are measured at 0 rather
            // than a negative size.
            available = constraint == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(constraint - used, 0) / totalWeight);
        }
        for (int i3 = 0, size2 = list.size(); i3 < size2; i3++) {
            IntrinsicMeasurable weightedChild = (IntrinsicMeasurable) list.get(i3);
            float weight = TextSizes.weightOf(TextSizes.parentDataOf(weightedChild));
            if (weight > 0.0f) {
                maxSize = Math.max(maxSize, weightedChild.av(available != Integer.MAX_VALUE ? Math.round(available * weight) : Integer.MAX_VALUE));
            }
        }
        return maxSize;
    }

    /**
     * Sums main-axis sizes. Unweighted children add their own size. Weighted children get the
     * largest size-per-weight among them, multiplied by the total weight. Example: weights 1 and 3
     * with sizes 40 and 60 give per-weight sizes 40 and 20, so the unit is 40 and the weighted
     * part is 160. The fixed sizes and (n - 1) times the spacing are then added.
     */
    @Override
    public final int intrinsicHeight(IntrinsicMeasureScope scope, List list, int constraint) {
        int spacing = scope.am(this.verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int fixedSize = 0;
        float totalWeight = 0.0f;
        int maxUnitSize = 0;
        for (int i2 = 0; i2 < size; i2++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i2);
            float weight = TextSizes.weightOf(TextSizes.parentDataOf(child));
            int childSize = child.e(constraint);
            if (weight == 0.0f) {
                fixedSize += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxUnitSize = Math.max(maxUnitSize, Math.round(childSize / weight));
            }
        }
        return (Math.round(maxUnitSize * totalWeight) + fixedSize) + ((list.size() - 1) * spacing);
    }

    @Override
    public final TextLayout measure(MeasureScope measureScope, List list, long constraints) {
        return AppHelpers.measureWeightedChildren(this, ConstraintValues.minHeight(constraints), ConstraintValues.minWidth(constraints), ConstraintValues.maxHeight(constraints), ConstraintValues.maxWidth(constraints), measureScope.am(this.verticalArrangement.spacing()), measureScope, list, new Placeable[list.size()], 0, list.size(), null, 0);
    }

    /**
     * Same algorithm as measureHeight, but each child's cross size is read through ak instead of
     * av.
     */
    @Override
    public final int measureWidth(IntrinsicMeasureScope scope, List list, int constraint) {
        int spacing = scope.am(this.verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int used = Math.min((list.size() - 1) * spacing, constraint);
        // Holds the space left for unweighted children, then the size of one weight unit.
        int available = 0;
        int maxSize = 0;
        float totalWeight = 0.0f;
        for (int i2 = 0, size = list.size(); i2 < size; i2++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i2);
            float weight = TextSizes.weightOf(TextSizes.parentDataOf(child));
            if (weight == 0.0f) {
                if (constraint == Integer.MAX_VALUE) {
                    available = Integer.MAX_VALUE;
                } else {
                    available = constraint - used;
                }
                int childSize = Math.min(child.e(Integer.MAX_VALUE), available);
                used += childSize;
                maxSize = Math.max(maxSize, child.ak(childSize));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        if (totalWeight != 0.0f) {
            available = constraint == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(constraint - used, 0) / totalWeight);
        }
        for (int i3 = 0, size2 = list.size(); i3 < size2; i3++) {
            IntrinsicMeasurable weightedChild = (IntrinsicMeasurable) list.get(i3);
            float weight = TextSizes.weightOf(TextSizes.parentDataOf(weightedChild));
            if (weight > 0.0f) {
                maxSize = Math.max(maxSize, weightedChild.ak(available != Integer.MAX_VALUE ? Math.round(available * weight) : Integer.MAX_VALUE));
            }
        }
        return maxSize;
    }

    /**
     * Same summing rule as intrinsicHeight, but each child's size comes from aw instead of e.
     */
    @Override
    public final int intrinsicWidth(IntrinsicMeasureScope scope, List list, int constraint) {
        int spacing = scope.am(this.verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int fixedSize = 0;
        float totalWeight = 0.0f;
        int maxUnitSize = 0;
        for (int i2 = 0; i2 < size; i2++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i2);
            float weight = TextSizes.weightOf(TextSizes.parentDataOf(child));
            int childSize = child.aw(constraint);
            if (weight == 0.0f) {
                fixedSize += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxUnitSize = Math.max(maxUnitSize, Math.round(childSize / weight));
            }
        }
        return (Math.round(maxUnitSize * totalWeight) + fixedSize) + ((list.size() - 1) * spacing);
    }

    /**
     * Equal when both the arrangement and the alignment match via safeEquals. hashCode mixes the
     * same two fields, so equal policies hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnMeasurePolicy)) {
            return false;
        }
        ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) obj;
        return ProfileInstallerUtils.safeEquals(this.verticalArrangement, columnMeasurePolicy.verticalArrangement) && ProfileInstallerUtils.safeEquals(this.horizontalAlignment, columnMeasurePolicy.horizontalAlignment);
    }

    /**
     * The axes are swapped here: getWidth answers with the placeable's height, and getHeight below
     * answers with its width.
     */
    @Override
    public final int getWidth(Placeable measureBox) {
        return measureBox.getHeight();
    }

    /**
     * Wraps the placeables, sizes and mainSize in a CardSemanticsHolder. It then asks the scope
     * for a result of mainSize by crossSize with the empty map EmptyMap.g.
     */
    @Override
    public final TextLayout layoutChildren(Placeable[] measureBoxes, MeasureScope measureScope, int[] sizes, int crossSize, int mainSize, int[] positions, int start, int end, int offset) {
        CardSemanticsHolder cardSemanticsHolder = new CardSemanticsHolder(measureBoxes, this, mainSize, measureScope, sizes, 0);
        return measureScope.ap(mainSize, crossSize, EmptyMap.g, cardSemanticsHolder);
    }

    /**
     * Both branches receive the same arguments in the same order, starting with 0 and mainMax.
     * Only exact changes which factory builds the constraints.
     */
    @Override
    public final long createConstraints(int mainMin, int crossMin, int mainMax, boolean exact) {
        if (!exact) {
            return ConstraintsFactory.create(0, mainMax, mainMin, crossMin);
        }
        return PrinterUtils.textureSizeSpec(0, mainMax, mainMin, crossMin);
    }

    public final int hashCode() {
        return this.horizontalAlignment.hashCode() + (this.verticalArrangement.hashCode() * 31);
    }

    /**
     * Positions come entirely from the vertical arrangement, which fills positions from sizes and
     * mainSize.
     */
    @Override
    public final void placeChildren(int mainSize, int[] sizes, int[] positions, MeasureScope measureScope) {
        this.verticalArrangement.arrange(measureScope, mainSize, sizes, positions);
    }

    @Override
    public final int getHeight(Placeable measureBox) {
        return measureBox.getWidth();
    }

    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ")";
    }
}
