/*
 * Draw callback that builds a rounded background bitmap, pairs it with a colour filter of
 * selectionColor, and hands both to ActionRunner with onDraw and isHovered for drawing.
 */
package app.core;

import androidx.compose.ui.graphics.ImageBitmap;

public final class PaddedDrawCallback implements Callback {
    public final boolean $isHovered;
    public final long $selectionColor;
    public final ValueProvider $onDraw;

    public PaddedDrawCallback(long j, ValueProvider valueProvider, boolean z) {
        this.$selectionColor = j;
        this.$onDraw = valueProvider;
        this.$isHovered = z;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The width is the high 32 bits of the packed size read as a float, and half of it is the
        // rounding; e.g. a width of 200 gives 100.
        ImageBitmap drawRoundedBackground = CommonUtilsKt.drawRoundedBackground(drawScope, Float.intBitsToFloat((int) (drawScope.size.packedSize() >> 32)) / 2.0f);
        ColorFilterHolder colorFilterHolder = new ColorFilterHolder(5, this.$selectionColor);
        return drawScope.draw(new ActionRunner(0, this.$onDraw, drawRoundedBackground, colorFilterHolder, this.$isHovered));
    }
}
