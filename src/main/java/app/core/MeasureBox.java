/*
 * Abstract placeable that keeps its raw size, its constraints and a centring offset as packed
 * longs, with width or x in the high 32 bits and height or y in the low 32 bits. setSize and
 * setConstraints recompute the measured size and offset only when the new value differs.
 * Subclasses provide measure and placeAt.
 */
package app.core;

public abstract class MeasureBox {
    public long alignmentOffset;
    public int measuredHeight;
    public int measuredWidth;
    public long packedConstraints;
    public long packedSize;

    public abstract int measure(androidx.compose.ui.layout.AlignmentLine alignmentKey);

    public abstract void placeAt(long position, float zIndex, Callback callback);

    public MeasureBox() {
        long packedValue = 0;
        // With packedValue 0 the initial size packs to zero width and zero height.
        this.packedSize = (packedValue & 4294967295L) | (packedValue << 32);
        this.packedConstraints = PlacementDefaults.CONSTRAINTS;
        this.alignmentOffset = 0L;
    }

    public int getHeight() {
        return (int) (this.packedSize & 4294967295L);
    }

    public int getWidth() {
        return (int) (this.packedSize >> 32);
    }

    public Object getParentData() {
        return null;
    }

    /**
     * Each measured dimension is the raw size forced into the constraint range, and each offset is
     * half the gap. For example, width 120 with max width 100 gives measuredWidth 100 and x offset
     * (100 - 120) / 2 = -10; height 40 with min height 60 gives 60 and y offset 10.
     */
    public final void updatePosition() {
        this.measuredWidth = MiscUtils.coerceInInt((int) (this.packedSize >> 32), PackedConstraints.minWidth(this.packedConstraints), PackedConstraints.maxWidth(this.packedConstraints));
        this.measuredHeight = MiscUtils.coerceInInt((int) (this.packedSize & 4294967295L), PackedConstraints.minHeight(this.packedConstraints), PackedConstraints.maxHeight(this.packedConstraints));
        // Half of the size difference on each axis: x in the high 32 bits, y in the low 32 bits.
        this.alignmentOffset = ((long) ((this.measuredWidth - ((int) (this.packedSize >> 32))) / 2) << 32)
                | (4294967295L & ((this.measuredHeight - ((int) (this.packedSize & 4294967295L))) / 2));
    }

    public final void setSize(long size) {
        // An equal size returns early, so updatePosition runs only on a real change;
        // setConstraints follows the same rule.
        if (SizeUtils.areEqual(this.packedSize, size)) {
            return;
        }
        this.packedSize = size;
        updatePosition();
    }

    public final void setConstraints(long constraints) {
        if (PackedConstraints.areEqual(this.packedConstraints, constraints)) {
            return;
        }
        this.packedConstraints = constraints;
        updatePosition();
    }
}
