/*
 * Takes a measured Placeable, reads its width and height, packs them into one long through
 * PackedSize, and returns the Unit value. Both kinds follow the same steps.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

public final class SizeCallback implements Callback {
    public final int kind;
    public final MeasureSync sizeSource;
    public final MeasureTarget sizeTarget;

    public SizeCallback(MeasureSync sync, MeasureTarget target, int kind) {
        this.kind = kind;
        this.sizeSource = sync;
        this.sizeTarget = target;
    }

    @Override
    public final Object invoke(Object t) {
        int kind = this.kind;
        Placeable measureBox = (Placeable) t;
        switch (kind) {
            case 0: {
                int width;
                int height;
                // A null Placeable counts as size zero by zero, so pack receives 0 and 0. Only
                // when the Placeable is non-null does getClass run on the target, and it throws if
                // the target is null.
                if (measureBox != null) {
                    this.sizeTarget.getClass();
                    width = measureBox.getMeasuredWidth();
                    height = measureBox.getMeasuredHeight();
                } else {
                    width = 0;
                    height = 0;
                }
                long packedSize = PackedSize.pack(width, height);
                new PackedSize(packedSize);
                // getClass on the source runs on every call, so a null source throws after the
                // size is packed.
                this.sizeSource.getClass();
                return UnitValue.INSTANCE;
            }

            // Any kind other than 0 lands here and runs the same measuring and packing.
            default: {
                int width;
                int height;
                if (measureBox != null) {
                    this.sizeTarget.getClass();
                    width = measureBox.getMeasuredWidth();
                    height = measureBox.getMeasuredHeight();
                } else {
                    width = 0;
                    height = 0;
                }
                long packedSize2 = PackedSize.pack(width, height);
                new PackedSize(packedSize2);
                this.sizeSource.getClass();
                return UnitValue.INSTANCE;
            }
        }
    }
}
