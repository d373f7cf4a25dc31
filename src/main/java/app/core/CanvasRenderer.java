/*
 * Draws a small line chart onto a canvas when its single-argument invoke runs, using the
 * instance's stored list of daily counts, an integer scale and a set of theme colours. The variant
 * field picks the behaviour. Only variant 0 draws; every other value makes invoke throw
 * UnsupportedOperationException. The chart is built in three passes over the same point list:
 * segments between neighbouring points, then a marker circle at each point, all drawn over a
 * dashed baseline. Nothing is kept between calls, so each invoke redraws from the stored fields
 * alone.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.foundation.gestures.Orientation;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class CanvasRenderer implements ClearTask {
    public final int variant;
    public final Object first;
    public final int number;
    public final Object second;

    public CanvasRenderer(Object obj, int i, Object obj2, int i2) {
        this.variant = i2;
        this.first = obj;
        this.number = i;
        this.second = obj2;
    }

    /**
     * Stores the same four fields as the constructor above; only the order of the int and the
     * second object in the parameter list differs.
     */
    public CanvasRenderer(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.number = i;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        Unit unit = UnitValue.INSTANCE;
        int i = this.number;
        Object obj2 = this.second;
        Object obj3 = this.first;
        int i2 = 0;
        switch (this.variant) {
            case 0:
                DrawingScope paintScope = DrawingScope.of(obj);
                ProfileInstallerUtils.checkNotNullParameter(paintScope, "$this$Canvas");
                // sizes and points are packed as two float bit patterns: high half x, low half y
                float b = Float.intBitsToFloat((int) (paintScope.getSize() >> 32)) / Math.max(((ArrayList) obj3).size() - 1, 1);
                // The baseline sits 5 below the bottom edge and never rises above y = 5, even on a
                // very short canvas.
                float height = Float.intBitsToFloat((int) (paintScope.getSize() & 0xffffffffL)) - 5.0f;
                if (height < 5.0f) {
                    height = 5.0f;
                }
                // Vertical range available for scaling. A value equal to number reaches y = height
                // - f2 = 5, so the top margin matches the 5-pixel marker radius.
                float f2 = height - 5.0f;
                ThemeColors themeColors = (ThemeColors) obj2;
                // The baseline endpoints use the same packing as the existing comment describes: x
                // in the high 32 bits and y in the low 32 bits. The low half is masked so a
                // negative y's sign bits cannot spill into x.
                long baselineStart = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
                long baselineEnd = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (paintScope.getSize() >> 32))) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
                androidx.compose.ui.graphics.PathEffect dashPathEffect = SingletonKind.createDashPathEffect(new float[]{6.0f, 6.0f});
                DrawingScope.drawLine(paintScope, themeColors.gridColor, baselineStart, baselineEnd, 1.0f, 0, dashPathEffect, 464);
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault((ArrayList) obj3, 10));
                for (Object obj4 : (ArrayList) obj3) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        // The index is only negative after an int wrap-around, and the helper
                        // reports that as an overflow instead of drawing at a wrong x.
                        ListIndexes.throwIndexOverflow();
                        throw null;
                    }
                    // The count is turned into a float before the division, so this is float
                    // division by number. For example, height 105 (canvas height 110) gives f2 =
                    // 100; count 3 with number 6 gives fraction 0.5 and y = 105 - 50 = 55.
                    float fraction = (float) ((DailyToolchangeCount) obj4).count / i;
                    long x = Float.floatToRawIntBits(i2 * b);
                    arrayList.add(new PackedOffset((Float.floatToRawIntBits(height - fraction * f2) & 0xffffffffL) | (x << 32)));
                    i2 = i3;
                }
                // One segment joins each pair of neighbours, so n points give n - 1 segments; an
                // empty or one-point list draws none.
                int lastIndex = ListIndexes.getLastIndex(arrayList);
                int i4 = 0;
                while (i4 < lastIndex) {
                    DrawingScope.drawLine(paintScope, themeColors.accentColor, ((PackedOffset) arrayList.get(i4)).packedValue, ((PackedOffset) arrayList.get(i4 + 1)).packedValue, 2.5f, 1, null, 480);
                    i4++;
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    long j = ((PackedOffset) it.next()).packedValue;
                    // The larger surface-coloured circle is drawn first and the smaller accent
                    // circle on top, which leaves a 1-pixel ring of surface colour around each
                    // dot. Swapping the two calls would hide the accent dot.
                    DrawingScope.drawCircleDefault(paintScope, themeColors.surfaceColor, 5.0f, j, null, 120);
                    DrawingScope.drawCircleDefault(paintScope, themeColors.accentColor, 4.0f, j, null, 120);
                }
                return unit;
            default:
                // Kinds 1, 2 and the default (library internals) are in CanvasRenderer.2.java until what they use is joined.
                throw new UnsupportedOperationException("CanvasRenderer kind " + this.variant);
        }
    }
}
