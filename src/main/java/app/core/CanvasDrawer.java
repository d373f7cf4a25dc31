/*
 * Draws a vertical rounded gauge for kind 0, with every size taken as a fraction of the canvas
 * width and height. It paints a backing track, then a fill that rises from the bottom by a
 * fraction, then a stroked outline, and last a small bar near the top. Each constructor fixes the
 * kind and the value fields, and invoke reads them back by kind; any kind other than 0 is rejected
 * with UnsupportedOperationException. Every offset, size and corner radius passed to the draw
 * calls is a long holding two float bit patterns.
 */
package app.core;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class CanvasDrawer implements Callback {
    /**
     * Set to 0 by the gauge constructor and 1 by the Context constructor; invoke branches on it.
     */
    public final int kind;
    /**
     * Kind 0: a Boolean where FALSE means an empty gauge; kind 1: the Context. secondary and
     * tertiary likewise hold the percentage and ThemeColors for kind 0, and the ResolveInfo and
     * label for kind 1.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Kind 0: chooses the accent colour for the outline; when false the muted colour at half alpha
     * is used.
     */
    public final boolean flag;
    public final Object tertiary;
    /**
     * Kind 0: the fill colour as a packed colour long; it is dimmed to alpha 0.36 when no
     * percentage is given.
     */
    public final long packedValue;

    public CanvasDrawer(Context context, ResolveInfo resolveInfo, boolean enabled, CharSequence charSequence, long value) {
        this.kind = 1;
        this.primary = context;
        this.secondary = resolveInfo;
        this.flag = enabled;
        this.tertiary = charSequence;
        this.packedValue = value;
    }

    public CanvasDrawer(Boolean bool, Integer num, ThemeColors colorTokens, boolean enabled, long value) {
        this.kind = 0;
        this.primary = bool;
        this.secondary = num;
        this.tertiary = colorTokens;
        this.flag = enabled;
        this.packedValue = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DrawingScope drawScope = DrawingScope.of(obj);
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float strokeWidth = drawScope.toPx(1);
                Boolean falseValue = Boolean.FALSE;
                Boolean state = (Boolean) this.primary;
                boolean off = Intrinsics.areEqual(state, falseValue);
                Integer percent = (Integer) this.secondary;
                float fraction;
                // FALSE gives no fill at all. Otherwise the percentage is clamped to 0..100 and
                // scaled, so 150 gives 1.0 and 45 gives 0.45. A null percentage falls back to
                // 0.22, and this also applies when the state itself is null.
                if (off) {
                    fraction = 0.0f;
                } else {
                    fraction = percent != null ? MiscUtils.coerceInInt(percent.intValue(), 0, 100) / 100.0f : 0.22f;
                }
                ThemeColors colorTokens = (ThemeColors) this.tertiary;
                long outlineColor = this.flag ? colorTokens.accent : ColorValue.withAlpha(0.5f, colorTokens.muted);
                long fillColor;
                if (Intrinsics.areEqual(state, falseValue)) {
                    fillColor = colorTokens.track;
                } else {
                    fillColor = this.packedValue;
                    if (percent == null) {
                        fillColor = ColorValue.withAlpha(0.36f, fillColor);
                    }
                }
                // Offsets and sizes are packed as (x float bits << 32) | y float bits
                float top = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.08f;
                // Worked example with a 40×100 px canvas and a 2 px stroke: top = 8, bodyHeight =
                // 84 and radius = 16.8.
                float bodyHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.84f;
                float radius = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.42f;
                long strokeBits = Float.floatToRawIntBits(strokeWidth);
                // The track is inset by one stroke width on each side, so in the example it sits
                // at (2, 8) with size 36×84; the outline drawn later wraps around it.
                long trackOffset = Float.floatToRawIntBits(top) & 0xffffffffL | strokeBits << 32;
                long trackWidthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - strokeWidth * 2.0f);
                long trackSize = Float.floatToRawIntBits(bodyHeight) & 0xffffffffL | trackWidthBits << 32;
                long radiusBits = Float.floatToRawIntBits(radius);
                long cornerRadius = Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32;
                // Drawn first so the fill and the outline paint over it.
                DrawingScope.drawRoundRect(drawScope, colorTokens.glow, trackOffset, trackSize, cornerRadius, null, 240);
                if (fraction > 0.0f) {
                    // The fill grows upward from the track bottom. In the example a fraction of
                    // 0.5 gives fillHeight 42 at y = 8 + 84 − 42 = 50, x = 3.6, width 40 − 7.2 =
                    // 32.8, with corner radius ≈ 13.8.
                    float fillHeight = fraction * bodyHeight;
                    long fillOffset = (long) Float.floatToRawIntBits(1.8f * strokeWidth) << 32
                            | Float.floatToRawIntBits(top + bodyHeight - fillHeight) & 0xffffffffL;
                    long fillWidthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 3.6f * strokeWidth);
                    long fillSize = Float.floatToRawIntBits(fillHeight) & 0xffffffffL | fillWidthBits << 32;
                    float fillRadius = 0.82f * radius;
                    DrawingScope.drawRoundRect(drawScope, fillColor, fillOffset, fillSize,
                            (long) Float.floatToRawIntBits(fillRadius) << 32 | Float.floatToRawIntBits(fillRadius) & 0xffffffffL,
                            null, 240);
                }
                // The outline is a stroke centred on its rectangle's edge, so the rectangle is
                // shifted by half a stroke and enlarged by one stroke to put the stroke line
                // around the track.
                float halfStroke = strokeWidth / 2.0f;
                float outlineTop = top - halfStroke;
                DrawingScope.drawRoundRect(drawScope, outlineColor,
                        (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(outlineTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - strokeWidth) << 32
                        | Float.floatToRawIntBits(bodyHeight + strokeWidth) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                        StrokeStyle.of(strokeWidth, 0.0f, 0, 0, null, 30), 224);
                // This bar, in the track colour, spans the middle 64% of the width, starts 7% of
                // the height below top and is 10% of the height tall. It is drawn after the
                // outline, so it lies on top.
                float capX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.18f;
                float capY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.07f + top;
                long capXBits = Float.floatToRawIntBits(capX);
                long capOffset = Float.floatToRawIntBits(capY) & 0xffffffffL | capXBits << 32;
                float capWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.64f;
                float capHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.1f;
                long capSize = (long) Float.floatToRawIntBits(capWidth) << 32 | Float.floatToRawIntBits(capHeight) & 0xffffffffL;
                DrawingScope.drawRect(drawScope, colorTokens.track, capOffset, capSize, null, 120);
                return UnitValue.INSTANCE;
            }
            default: {
                // Kind 1 waits in CanvasDrawer.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("CanvasDrawer kind " + this.kind);
            }
        }
    }
}
