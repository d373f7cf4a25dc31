/*
 * Draws a solid-colour brush in one of three ways. When filled, it covers the whole size. When the
 * width is below the threshold, it draws inside an inset clip. Otherwise it is drawn scaled, with
 * the source offset and size and the colour filter.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;
import kotlin.Unit;

public final class ProgressDrawer implements Callback {
    public final boolean filled;
    public final SolidColor brush;
    public final long size;
    public final float threshold;
    public final float inset;
    public final long offset;
    public final long sourceSize;
    public final dT0 colorFilter;

    public ProgressDrawer(boolean z, SolidColor brush, long j, float f, float f2, long j2, long j3, dT0 colorFilter) {
        this.filled = z;
        this.brush = brush;
        this.size = j;
        this.threshold = f;
        this.inset = f2;
        this.offset = j2;
        this.sourceSize = j3;
        this.colorFilter = colorFilter;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        ContentDrawingScope bottomPack = ContentDrawingScope.of(obj);
        bottomPack.a();
        boolean z = this.filled;
        SolidColor image = this.brush;
        long j = this.size;
        // The width test below reads the float held in the high 32 bits of the packed size. The
        // height sits in the low 32 bits.
        if (z) {
            vI.H(bottomPack, image, 0L, 0L, j, null, 246);
        } else if (Float.intBitsToFloat((int) (j >> 32)) < this.threshold) {
            // Too narrow to scale: draw inside an inset clip instead.
            On drawContext = bottomPack.g;
            // The clip runs from inset to the canvas size minus inset on each axis. For example, a
            // canvas 100 wide with inset 4 clips from 4 to 96.
            float right = Float.intBitsToFloat((int) (drawContext.b() >> 32)) - this.inset;
            float bottom = Float.intBitsToFloat((int) (drawContext.b() & 4294967295L)) - this.inset;
            DrawBuilder drawBuilder = drawContext.h;
            // Saved before the clip so that the finally block can restore it, even if drawing
            // throws.
            long savedSize = drawBuilder.y();
            drawBuilder.p().m();
            try {
                ((kW0) drawBuilder.h).q(this.inset, this.inset, right, bottom, 0);
                vI.H(bottomPack, image, 0L, 0L, this.size, null, 246);
                return Unit.INSTANCE;
            } finally {
                Utils.y(drawBuilder, savedSize);
            }
        } else {
            // The size drawn here is computed from the threshold and the packed size by
            // DelayUtils.av, with the colour filter applied.
            vI.H(bottomPack, image, this.offset, this.sourceSize, DelayUtils.av(this.threshold, j), this.colorFilter, 208);
        }
        return Unit.INSTANCE;
    }
}
