/*
 * Measurable wrapper that sizes one side of a child from the child's intrinsic size. measure asks
 * the wrapped source for a min or max intrinsic width or height and returns a fixed-size box,
 * without measuring the source itself. Three variants run the same logic over three separate enum
 * families, chosen by kind 0, 1 or any other value, and the box records which variant made it.
 * Parent data and every intrinsic query pass straight through to the source for all kinds.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

public final class SizeModifierWrapper implements MeasurableSource {
    /**
     * Chooses the enum family that sizeMode and dimension belong to (0, 1, or anything else), and
     * tags the box that measure returns.
     */
    public final int kind;
    public final MeasurableSource source;
    /**
     * Max selects the maximum intrinsic size; any other value selects the minimum.
     */
    public final Enum sizeMode;
    /**
     * Width sizes the width from intrinsics; any other value sizes the height instead.
     */
    public final Enum dimension;

    /**
     * The two enums must belong to kind's family, or measure throws ClassCastException.
     */
    public SizeModifierWrapper(MeasurableSource source, Enum sizeMode, Enum dimension, int kind) {
        this.kind = kind;
        this.source = source;
        this.sizeMode = sizeMode;
        this.dimension = dimension;
    }

    @Override
    public final Object getParentData() {
        // Every branch returns the source's parent data unchanged.
        switch (this.kind) {
            default:
                return this.source.getParentData();
            case 1:
                return source.getParentData();
            case 2:
                return source.getParentData();
        }
    }

    @Override
    public final int minIntrinsicWidth(int n) {
        // Intrinsic queries forward n unchanged to the source whatever kind is; the other three
        // intrinsic methods follow the same pattern.
        switch (this.kind) {
            case 0: {
                return this.source.minIntrinsicWidth(n);
            }
            case 1: {
                return source.minIntrinsicWidth(n);
            }
        }
        return source.minIntrinsicWidth(n);
    }

    @Override
    public final int maxIntrinsicWidth(int n) {
        switch (this.kind) {
            case 0: {
                return this.source.maxIntrinsicWidth(n);
            }
            case 1: {
                return source.maxIntrinsicWidth(n);
            }
        }
        return source.maxIntrinsicWidth(n);
    }

    @Override
    public final int minIntrinsicHeight(int n) {
        switch (this.kind) {
            case 0: {
                return this.source.minIntrinsicHeight(n);
            }
            case 1: {
                return source.minIntrinsicHeight(n);
            }
        }
        return source.minIntrinsicHeight(n);
    }

    @Override
    public final Placeable measure(long n) {
        // The measured side takes the source's intrinsic size; the other side takes the
        // constraint, or 32767 when that side is unbounded.
        switch (this.kind) {
            case 0: {
                IntrinsicMode sizeMode = (IntrinsicMode) this.sizeMode;
                SizeDimension dimension = (SizeDimension) this.dimension;
                FixedSizeBox fixedSizeBox;
                // Width case: the intrinsic width is measured against the constraint's maximum
                // height. For example, a bounded max height of 200 and a max intrinsic width of 80
                // give an 80 × 200 box.
                if (dimension == SizeDimension.Width) {
                    int width = sizeMode == IntrinsicMode.Max
                            ? source.maxIntrinsicWidth(ConstraintHelpers.maxHeight(n))
                            : source.minIntrinsicWidth(ConstraintHelpers.maxHeight(n));
                    int height = ConstraintHelpers.hasBoundedHeight(n) ? ConstraintHelpers.maxHeight(n) : 32767;
                    fixedSizeBox = new FixedSizeBox(width, height, 0);
                } else {
                    // Height case mirrors the width case: the intrinsic height is measured against
                    // the maximum width, and the width is taken from the constraint.
                    int height = sizeMode == IntrinsicMode.Max
                            ? source.maxIntrinsicHeight(ConstraintHelpers.maxWidth(n))
                            : source.minIntrinsicHeight(ConstraintHelpers.maxWidth(n));
                    int width = ConstraintHelpers.hasBoundedWidth(n) ? ConstraintHelpers.maxWidth(n) : 32767;
                    fixedSizeBox = new FixedSizeBox(width, height, 0);
                }
                return fixedSizeBox;
            }
            case 1: {
                // Same logic as kind 0 over the second enum family, with the box tagged 1.
                IntrinsicMode2 sizeMode2 = (IntrinsicMode2) this.sizeMode;
                SizeDimension2 dimension2 = (SizeDimension2) this.dimension;
                FixedSizeBox fixedSizeBox2;
                if (dimension2 == SizeDimension2.Width) {
                    int width = sizeMode2 == IntrinsicMode2.Max
                            ? source.maxIntrinsicWidth(ConstraintHelpers.maxHeight(n))
                            : source.minIntrinsicWidth(ConstraintHelpers.maxHeight(n));
                    int height = ConstraintHelpers.hasBoundedHeight(n) ? ConstraintHelpers.maxHeight(n) : 32767;
                    fixedSizeBox2 = new FixedSizeBox(width, height, 1);
                } else {
                    int height = sizeMode2 == IntrinsicMode2.Max
                            ? source.maxIntrinsicHeight(ConstraintHelpers.maxWidth(n))
                            : source.minIntrinsicHeight(ConstraintHelpers.maxWidth(n));
                    int width = ConstraintHelpers.hasBoundedWidth(n) ? ConstraintHelpers.maxWidth(n) : 32767;
                    fixedSizeBox2 = new FixedSizeBox(width, height, 1);
                }
                return fixedSizeBox2;
            }
            default: {
                // Any kind other than 0 and 1 uses the third enum family, with the box tagged 2.
                IntrinsicMode3 sizeMode3 = (IntrinsicMode3) this.sizeMode;
                SizeDimension3 dimension3 = (SizeDimension3) this.dimension;
                FixedSizeBox fixedSizeBox3;
                if (dimension3 == SizeDimension3.Width) {
                    int width = sizeMode3 == IntrinsicMode3.Max
                            ? source.maxIntrinsicWidth(ConstraintHelpers.maxHeight(n))
                            : source.minIntrinsicWidth(ConstraintHelpers.maxHeight(n));
                    int height = ConstraintHelpers.hasBoundedHeight(n) ? ConstraintHelpers.maxHeight(n) : 32767;
                    fixedSizeBox3 = new FixedSizeBox(width, height, 2);
                } else {
                    int height = sizeMode3 == IntrinsicMode3.Max
                            ? source.maxIntrinsicHeight(ConstraintHelpers.maxWidth(n))
                            : source.minIntrinsicHeight(ConstraintHelpers.maxWidth(n));
                    int width = ConstraintHelpers.hasBoundedWidth(n) ? ConstraintHelpers.maxWidth(n) : 32767;
                    fixedSizeBox3 = new FixedSizeBox(width, height, 2);
                }
                return fixedSizeBox3;
            }
        }
    }

    @Override
    public final int maxIntrinsicHeight(int n) {
        switch (this.kind) {
            case 0: {
                return this.source.maxIntrinsicHeight(n);
            }
            case 1: {
                return source.maxIntrinsicHeight(n);
            }
        }
        return source.maxIntrinsicHeight(n);
    }
}
