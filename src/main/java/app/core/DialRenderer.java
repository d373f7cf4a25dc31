/*
 * Draws a rounded-rectangle jog button on a canvas: a filled background, a border, then a vertical
 * arrow that points up for a positive position and down otherwise. It then draws a "Z" axis
 * letter, the label and an "mm" unit. activeState picks the background color, while highlightState
 * picks both the border color and the border width. Text is measured through the shared measurer
 * and sized from width and height. All geometry is taken as fractions of the current canvas size,
 * so the drawing scales with it.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

public final class DialRenderer implements Callback {
    public final ThemeColors colors;
    public final double position;
    public final float width;
    public final float height;
    public final CachedFetcher measurer;
    public final String label;
    public final MutableState activeState;
    public final MutableState highlightState;

    public DialRenderer(ThemeColors colors, double position, float width, float height, CachedFetcher measurer, String label, MutableState activeState, MutableState highlightState) {
        this.colors = colors;
        this.position = position;
        this.width = width;
        this.height = height;
        this.measurer = measurer;
        this.label = label;
        this.activeState = activeState;
        this.highlightState = highlightState;
    }

    // Offsets, sizes and corner radii are packed as two floats: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final Object invoke(Object obj) {
        DrawingScope canvas = DrawingScope.of(obj);
        Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        // The corner radius is 14% of the canvas height, e.g. a height of 100 px gives 14 px.
        float cornerRadius = Float.intBitsToFloat((int) (canvas.size() & 4294967295L)) * 0.14f;
        float strokeWidth = canvas.dpToPx(1);
        boolean active = (Boolean) this.activeState.getValue();
        ThemeColors colors = this.colors;
        long background = active ? colors.activeBackground : colors.background;
        long radiusBits = Float.floatToRawIntBits(cornerRadius);
        // The background fills the whole canvas. The same radius goes into both halves of the
        // corner value, so the corners are circular.
        DrawingScope.drawRoundRect(canvas, background, 0L, 0L, (Float.floatToRawIntBits(cornerRadius) & 4294967295L) | (radiusBits << 32), null, 246);
        State highlightState = this.highlightState;
        long border = ((Boolean) highlightState.getValue()).booleanValue() ? colors.highlightBorder : colors.border;
        long corner = ((long) Float.floatToRawIntBits(cornerRadius) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L);
        // The highlighted border is twice as wide, e.g. 3 px becomes 6 px where 1 dp is 3 px.
        float borderWidth = ((Boolean) highlightState.getValue()).booleanValue() ? strokeWidth * 2.0f : strokeWidth;
        DrawingScope.drawRoundRect(canvas, border, 0L, 0L, corner, StrokeStyle.of(borderWidth, 0.0f, 0, 0, null, 30), 230);
        float centerY = Float.intBitsToFloat((int) (canvas.size() & 4294967295L)) / 2.0f;
        // The arrow is centered at 10% of the width on the vertical middle line.
        long arrowCenter = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.size() >> 32)) * 0.1f) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
        float arrowLength = Float.intBitsToFloat((int) (canvas.size() & 4294967295L)) * 0.46f;
        boolean z = this.position > 0.0d;
        // The line thickness is 3% of the height but never below 2 dp.
        float fMax = Math.max(canvas.dpToPx(2), Float.intBitsToFloat((int) (canvas.size() & 4294967295L)) * 0.03f);
        List list = JogControls.STEP_SIZES;
        // A positive position makes the sign -1, so the tip sits above the centre (smaller y);
        // zero or a negative position points it down.
        float f = z ? -1.0f : 1.0f;
        float arrowCenterY = Float.intBitsToFloat((int) (arrowCenter & 4294967295L));
        float signedLength = f * arrowLength;
        // Example at height 100 with a positive position: the length is 46, the signed length is
        // -46 and the half shaft is -15.64. The shaft then runs from y 65.64 up to a tip at 34.36,
        // around centre 50.
        float halfShaft = 0.34f * signedLength;
        float tipY = arrowCenterY + halfShaft;
        float headY = tipY - signedLength * 0.22f;
        float f2 = arrowLength * 0.22f;
        float arrowX = Float.intBitsToFloat((int) (arrowCenter >> 32));
        long shaftStart = ((long) Float.floatToRawIntBits(arrowX) << 32) | (Float.floatToRawIntBits(arrowCenterY - halfShaft) & 4294967295L);
        long shaftEnd = ((long) Float.floatToRawIntBits(arrowX) << 32) | (Float.floatToRawIntBits(tipY) & 4294967295L);
        long arrowColor = colors.accent;
        DrawingScope.drawLine(canvas, arrowColor, shaftStart, shaftEnd, fMax, 1, null, 480);
        // The two head strokes start at the tip and go back 22% of the length to headY, offset
        // sideways by f2 each way; in the example, they end at y 44.48 and 10.12 px to each side.
        DrawingScope.drawLine(canvas, arrowColor, ((long) Float.floatToRawIntBits(arrowX) << 32) | (Float.floatToRawIntBits(tipY) & 4294967295L), ((long) Float.floatToRawIntBits(arrowX - f2) << 32) | (Float.floatToRawIntBits(headY) & 4294967295L), fMax, 1, null, 480);
        DrawingScope.drawLine(canvas, arrowColor, ((long) Float.floatToRawIntBits(arrowX) << 32) | (Float.floatToRawIntBits(tipY) & 4294967295L), ((long) Float.floatToRawIntBits(arrowX + f2) << 32) | (Float.floatToRawIntBits(headY) & 4294967295L), fMax, 1, null, 480);
        // A crossbar sits at the tail end, 48% of the length behind the centre (y 72.08 in the
        // example), as wide as the head.
        float barY = arrowCenterY - signedLength * 0.48f;
        DrawingScope.drawLine(canvas, arrowColor, ((long) Float.floatToRawIntBits(arrowX - f2) << 32) | (Float.floatToRawIntBits(barY) & 4294967295L), ((long) Float.floatToRawIntBits(arrowX + f2) << 32) | (Float.floatToRawIntBits(barY) & 4294967295L), fMax, 1, null, 480);
        Object defaultStyle = LabelStyle.DEFAULT;
        float width = this.width;
        float height = this.height;
        // Each text size is the smaller of a width fraction and a height fraction, e.g. width 400
        // and height 200 give min(7.2, 8) = 7.2 for the axis letter.
        long axisSize = TextSizes.pack(Math.min(0.018f * width, 0.04f * height), 4294967296L);
        TypefaceSpec family = FontFamilies.PRIMARY;
        long axisColor = colors.primaryText;
        LabelStyle axisStyle = new LabelStyle(axisColor, axisSize, null, family, 0L, 0, 0L, 16777180);
        long labelSize = TextSizes.pack(Math.min(0.034f * width, 0.07f * height), 4294967296L);
        androidx.compose.ui.text.font.FontWeight weight = TextWeight.STRONG;
        long labelColor = colors.secondaryText;
        LabelStyle labelStyle = new LabelStyle(labelColor, labelSize, weight, family, 0L, 0, 0L, 16777176);
        long unitSize = TextSizes.pack(Math.min(width * 0.014f, height * 0.03f), 4294967296L);
        long unitColor = colors.secondaryText;
        LabelStyle unitStyle = new LabelStyle(unitColor, unitSize, null, null, 0L, 0, 0L, 16777212);
        long axisX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.size() >> 32)) * 0.23f);
        // The axis letter is drawn at 23% of the width on the middle line.
        long axisOffset = (Float.floatToRawIntBits(centerY) & 4294967295L) | (axisX << 32);
        CachedFetcher measurer = this.measurer;
        JogControls.drawText(canvas, measurer, "Z", axisOffset, axisStyle);
        long labelAnchor = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.size() >> 32)) * 0.6f) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
        MeasuredText labelText = CachedFetcher.fetch(measurer, this.label, labelStyle, 1020);
        float labelAnchorX = Float.intBitsToFloat((int) (labelAnchor >> 32));
        long labelTextSize = labelText.size;
        // The measured size packs integer width and height, so it is read with plain int casts,
        // not float bits. The label is right-aligned to its anchor at 60% of the width and
        // vertically centered by subtracting half its height.
        float labelY = Float.intBitsToFloat((int) (labelAnchor & 4294967295L)) - ((int) (labelTextSize & 4294967295L)) / 2.0f;
        long labelX = Float.floatToRawIntBits(labelAnchorX - (int) (labelTextSize >> 32));
        RuntimeHelpers.drawTextLayout(canvas, labelText, (Float.floatToRawIntBits(labelY) & 4294967295L) | (labelX << 32));
        // The unit text starts at 61.5% of the width, just right of the label's right edge, and is
        // centered vertically the same way.
        long unitAnchor = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.size() >> 32)) * 0.615f) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
        MeasuredText unitText = CachedFetcher.fetch(measurer, "mm", unitStyle, 1020);
        float unitX = Float.intBitsToFloat((int) (unitAnchor >> 32));
        float unitY = Float.intBitsToFloat((int) (unitAnchor & 4294967295L)) - ((int) (unitText.size & 4294967295L)) / 2.0f;
        RuntimeHelpers.drawTextLayout(canvas, unitText, ((long) Float.floatToRawIntBits(unitX) << 32) | (Float.floatToRawIntBits(unitY) & 4294967295L));
        return Unit.INSTANCE;
    }
}
