/*
 * Computes a box layout's size and its children's placeables for one measure pass. Children are
 * measured in list order. The box grows to the largest measured child but never below gy.j and
 * gy.i of the incoming constraints. Children whose parent data is a ParentDataInfo with
 * matchParentSize set are measured only once that size is known. The result always comes from
 * measureScope.ap: with ApiMapper when there are no children, LayoutDrawer for one child and
 * ComposeSlotBlock for several.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import java.util.List;
import kotlin.jvm.internal.Ref;

public final class BoxMeasurePolicy implements Db0 {
    public final o7 alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(o7 alignment, boolean z) {
        this.alignment = alignment;
        this.propagateMinConstraints = z;
    }

    @Override
    public final Eb0 c(Fb0 measureScope, List list, long j) {
        boolean isEmpty = list.isEmpty();
        java.util.Map emptyMapHolder = EmptyMapHolder.EMPTY;
        if (isEmpty) {
            // With no children nothing is measured, and the box size is simply gy.j and gy.i of j.
            return measureScope.ap(gy.j(j), gy.i(j), emptyMapHolder, new ApiMapper(8));
        }
        // Without propagation the minimum size is cleared so children are measured loosely.
        long childConstraints;
        if (this.propagateMinConstraints) {
            childConstraints = j;
        } else {
            childConstraints = j & ~0x1fffffffcL;
        }
        // A single child takes a shorter path that needs neither the placeable array nor the
        // IntRef holders.
        if (list.size() == 1) {
            yb0 measurable = (yb0) list.get(0);
            Object parentData = measurable.m();
            ParentDataInfo info = null;
            if (parentData instanceof ParentDataInfo) {
                info = (ParentDataInfo) parentData;
            }
            Placeable measureBox;
            int width;
            int height;
            // Parent data that is absent or is not a ParentDataInfo counts as matchParentSize
            // false, so such a child is measured normally.
            if (info != null ? !info.matchParentSize : true) {
                measureBox = measurable.d(childConstraints);
                // Example: gy.j(j) of 100 with a child 60 wide gives width 100, while a child 150
                // wide gives 150.
                width = Math.max(gy.j(j), measureBox.getWidth());
                height = Math.max(gy.i(j), measureBox.getHeight());
            } else {
                width = gy.j(j);
                height = gy.i(j);
                int minWidth = gy.j(j);
                int minHeight = gy.i(j);
                // If either value is negative, mZ.a is called with this message.
                if (!(minWidth >= 0 & minHeight >= 0)) {
                    mZ.a("width and height must be >= 0");
                }
                // A lone matchParentSize child gets fixed constraints equal to the box size taken
                // from gy.j and gy.i, so its own measurement cannot enlarge the box.
                measureBox = measurable.d(ConstraintUtils.fixed(minWidth, minWidth, minHeight, minHeight));
            }
            LayoutDrawer layoutDrawer = new LayoutDrawer(measureBox, measurable, measureScope, width, height, this);
            return measureScope.ap(width, height, emptyMapHolder, layoutDrawer);
        }
        Placeable[] placeables = new Placeable[list.size()];
        // These are IntRef holders because the same objects are handed to ComposeSlotBlock.
        Ref.IntRef maxWidth = new Ref.IntRef();
        maxWidth.element = gy.j(j);
        Ref.IntRef maxHeight = new Ref.IntRef();
        maxHeight.element = gy.i(j);
        int count = list.size();
        boolean hasMatchParent = false;
        // First pass: only children without matchParentSize are measured and grow the box. The
        // other children's slots in placeables stay null until the second pass.
        for (int index = 0; index < count; index++) {
            yb0 measurable = (yb0) list.get(index);
            Object parentData = measurable.m();
            ParentDataInfo info;
            if (parentData instanceof ParentDataInfo) {
                info = (ParentDataInfo) parentData;
            } else {
                info = null;
            }
            if (info != null ? !info.matchParentSize : true) {
                Placeable measureBox = measurable.d(childConstraints);
                placeables[index] = measureBox;
                maxWidth.element = Math.max(maxWidth.element, measureBox.getWidth());
                maxHeight.element = Math.max(maxHeight.element, measureBox.getHeight());
            } else {
                hasMatchParent = true;
            }
        }
        // Example: children of 80x40 and 120x30, with gy.j and gy.i of 0, leave the box at 120x40.
        // Each matchParentSize child is then measured with pack(120, 120, 40, 40).
        if (hasMatchParent) {
            int width = maxWidth.element;
            // Integer.MAX_VALUE is replaced by 0 in the first and third arguments of pack, while
            // the second and fourth keep the raw value.
            int minWidth = width != Integer.MAX_VALUE ? width : 0;
            int height = maxHeight.element;
            long matchParentConstraints = ConstraintUtils.pack(minWidth, width, height != Integer.MAX_VALUE ? height : 0, height);
            int count2 = list.size();
            for (int index = 0; index < count2; index++) {
                yb0 measurable = (yb0) list.get(index);
                Object parentData = measurable.m();
                ParentDataInfo info;
                if (parentData instanceof ParentDataInfo) {
                    info = (ParentDataInfo) parentData;
                } else {
                    info = null;
                }
                if (info != null ? info.matchParentSize : false) {
                    placeables[index] = measurable.d(matchParentConstraints);
                }
            }
        }
        ComposeSlotBlock composeSlotBlock = new ComposeSlotBlock(placeables, list, measureScope, maxWidth, maxHeight, this, 0);
        return measureScope.ap(maxWidth.element, maxHeight.element, emptyMapHolder, composeSlotBlock);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy other = (BoxMeasurePolicy) obj;
        // Both fields take part in equality, and hashCode combines the same two fields, so equal
        // policies hash alike.
        if (!ProfileInstallerUtils.safeEquals(this.alignment, other.alignment)) {
            return false;
        }
        return this.propagateMinConstraints == other.propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        // alignment is dereferenced here, so a null alignment throws NullPointerException.
        int i2 = (alignment.hashCode() * 31) + Boolean.hashCode(this.propagateMinConstraints);
        return i2;
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
