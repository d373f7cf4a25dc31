/*
 * Draws a temperature-history chart on a Compose canvas: dashed horizontal grid lines with degree
 * labels, three time labels along the bottom, and two paths per sensor. invoke first derives the
 * plot box from the canvas size and text metrics: label column w, right padding f, top padding w4,
 * bottom band w6, plot width w7 and plot height w9. Every later step maps data into that box. Each
 * sensor's history comes from historyBySensor, is thinned to about pointCount points, and is drawn
 * as a thin dashed path and a solid path. The opacity and width of those paths depend on selection
 * and heater state.
 */
package app.core;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class TemperatureGraph implements Callback {
    public final boolean compactMode;
    public final ChartScale data;
    public final int historyMinutes;
    public final List sensors;
    public final ThemeColors colors;
    public final LinkedHashMap historyBySensor;
    public final long endTime;

    public TemperatureGraph(boolean compactMode, ChartScale chartScale, int historyMinutes, List sensors, ThemeColors colors, LinkedHashMap historyBySensor, long endTime) {
        this.compactMode = compactMode;
        this.data = chartScale;
        this.historyMinutes = historyMinutes;
        this.sensors = sensors;
        this.colors = colors;
        this.historyBySensor = historyBySensor;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope Canvas = DrawingScope.of(obj);
        q00.t(Canvas, "$this$Canvas");

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        ThemeColors colors = this.colors;
        textPaint.setColor(y61.R(Ur.b(0.78F, colors.k)));
        boolean compactMode = this.compactMode;
        // Labels are 9 sp in compact mode and 11 sp otherwise.
        textPaint.setTextSize(Canvas.spToPx(compactMode ? aF0.m(9) : aF0.m(11)));

        float gap = 6;
        float w2 = Canvas.dpToPx(gap);
        // The label column must fit the widest expected label, "-2000°", plus the 6 dp gap, but is
        // never narrower than 32 dp in compact mode or 40 dp otherwise.
        float labelWidth = textPaint.measureText("-2000°") + w2;
        float w = Math.max(Canvas.dpToPx(compactMode ? (float) 32 : 40), labelWidth);
        float f = Canvas.dpToPx(gap);
        float dash = 5;
        // Top padding is the larger of 5 dp and 0.75 × the text size.
        float w4 = Math.max(Canvas.dpToPx(dash), textPaint.getTextSize() * 0.75F);
        float w5 = Canvas.dpToPx(compactMode ? 20 : 24);
        float textSize = textPaint.getTextSize();
        // The bottom band holds the time labels and is the larger of 20 dp (24 dp when not
        // compact) and text size plus 4 dp.
        float w6 = Math.max(w5, Canvas.dpToPx(4) + textSize);
        // Canvas.b() packs the width as float bits in the high 32 bits and the height in the low
        // 32 bits. The plot width is what remains after the label column and right padding,
        // floored at 1 px; for example, a 300 px canvas with w = 120 and f = 18 gives w7 = 162.
        float w7 = Float.intBitsToFloat((int) (Canvas.b() >> 32)) - w - f;
        if (w7 < 1.0F) {
            w7 = 1.0F;
        }
        // The plot height is the canvas height minus the top padding and bottom band, also floored
        // at 1 px.
        float w9 = Float.intBitsToFloat((int) (Canvas.b() & 0xffffffffL)) - w4 - w6;
        if (w9 < 1.0F) {
            w9 = 1.0F;
        }

        // top equals w4 + w9, which is the y of the plot area's lower edge; it is passed to every
        // y-scaling helper.
        float top = w4 + w9;
        ChartScale range = this.data;
        double min = range.min;
        double span = range.max - min;
        List ticks = range.ticks;

        // Horizontal dashed grid lines with temperature labels, walked from the last tick backwards
        ListIterator tickIterator = ticks.listIterator(ticks.size());
        while (true) {
            if (!tickIterator.hasPrevious()) {
                break;
            }
            double temperatureC = ((Number) tickIterator.previous()).doubleValue();
            // Each tick's pixel y comes from scaleYToPixel, using the lower edge, the scale, span
            // and plot height.
            float y = TemperatureOverviewKt.scaleYToPixel(top, range, span, w9, temperatureC);
            long gridColor = Ur.b(0.9F, colors.h);

            // Line start and end points packed as (x << 32 | y) float bits
            int i_w = Float.floatToRawIntBits(w);
            // Example: w = 120 and y = 80 pack as (bits(120) << 32) | bits(80). Masking y with
            // 0xffffffffL keeps a negative int from spreading its sign into the x half.
            long width_start_packed = Float.floatToRawIntBits(y) & 0xffffffffL | (long) i_w << 32;
            long i_total_w = Float.floatToRawIntBits(w + w7);
            long width_end_packed = Float.floatToRawIntBits(y) & 0xffffffffL | i_total_w << 32;

            // The line is 1 dp wide with 5 dp on and 5 dp off, and spans from the plot's left edge
            // to w + w7.
            DrawingScope.drawLine(Canvas, gridColor, width_start_packed, width_end_packed, Canvas.dpToPx(1), 0,
                    SingletonKind.createDashPathEffect(new float[]{Canvas.dpToPx(dash), Canvas.dpToPx(dash)}), 464);

            String tempLabel = lb0.ao(temperatureC) + "°";
            // Labels are right-aligned so they end 6 dp (w2) left of the plot. They are drawn on
            // the native canvas with the baseline a third of the text size below the line, which
            // puts them roughly level with it.
            float temp_label_x = w - w2 - textPaint.measureText(tempLabel);
            androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(Canvas.getDrawContext().getCanvas()).drawText(tempLabel, temp_label_x, textPaint.getTextSize() / 3.0F + y, textPaint);
        }

        // Time labels are "-Nm" and "-N/2m", built through HashMixerInt.wrapInt, followed by "现在".
        // N/2 uses integer division, so 15 minutes gives "-7m".
        String[] array = new String[3];
        StringBuilder builder = new StringBuilder("-");
        int historyMinutes = this.historyMinutes;
        array[0] = builder.append(historyMinutes).append("m").toString();
        array[1] = HashMixerInt.wrapInt("-", historyMinutes / 2, "m");
        array[2] = "现在";
        Iterable spaced = KotlinListHelpers.p0(array);

        List labelX = KotlinListHelpers.p0(new Float[]{w, w7 / 2.0F + w, w + w7});

        androidx.compose.ui.graphics.Canvas labelCanvas = Canvas.getDrawContext().getCanvas();

        int i = 0;
        for (Object item : spaced) {
            int next = i + 1;
            if (i < 0) {
                KotlinListHelpers.u0();
                throw null;
            }

            String label = (String) item;
            float textWidth = textPaint.measureText(label);

            // Label x anchors are the plot's left edge, middle and right edge. The first label
            // starts at its anchor, the middle one is centred on it by halving its width, and the
            // last ends at its anchor.
            float drawX;
            if (i != 0) {
                float floatValue;
                if (i != 1) {
                    floatValue = ((Number) labelX.get(i)).floatValue();
                } else {
                    floatValue = ((Number) labelX.get(i)).floatValue();
                    textWidth /= 2.0F;
                }
                drawX = floatValue - textWidth;
            } else {
                drawX = ((Number) labelX.get(i)).floatValue();
            }

            // Every time label's baseline sits 2 dp above the canvas bottom.
            androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(labelCanvas).drawText(label, drawX, Float.intBitsToFloat((int) (Canvas.b() & 0xffffffffL)) - Canvas.dpToPx(2), textPaint);
            i = next;
        }

        Iterator iterator2 = this.sensors.iterator();
        int i2 = 0;
        while (iterator2.hasNext()) {
            Object item = iterator2.next();
            int nextIndex = i2 + 1;
            if (i2 < 0) {
                KotlinListHelpers.u0();
                throw null;
            }
            SyncRequest request = (SyncRequest) item;
            List points = (List) this.historyBySensor.get(request);
            // A sensor with no map entry is drawn from CollectionsKt.emptyList() rather than skipped.
            if (points == null) {
                points = CollectionsKt.emptyList();
            }

            // pointCount comes from the plot width through lb0.ap and has a floor of 2.
            int pointCount = lb0.ap(w7);
            if (pointCount < 2) {
                pointCount = 2;
            }

            // Downsample to the available width, keeping the minimum and maximum of each bucket
            if (points.size() > pointCount && pointCount >= 2) {
                // Example: with 1000 points and pointCount 200, bucketSize is 100 and chunkSize is
                // ceil(1000 / 100) = 10. That gives 100 chunks that each keep at most two points,
                // about 200 in all.
                int bucketSize = pointCount / 2;
                if (bucketSize < 1) {
                    bucketSize = 1;
                }

                int chunkSize = lb0.ao(Math.ceil((double) points.size() / bucketSize));
                if (chunkSize < 1) {
                    chunkSize = 1;
                }

                ListBuilder monotone = h11.A();
                int end;
                // Chunks are consecutive subList views, and only the last can be shorter than
                // chunkSize.
                for (int index = 0; index < points.size(); index = end) {
                    end = index + chunkSize;
                    Iterable chunk = points.subList(index, Math.min(end, points.size()));
                    ListBuilder extremes = h11.A();

                    Iterator chunkIterator = chunk.iterator();
                    Object obj2;
                    if (!chunkIterator.hasNext()) {
                        obj2 = null;
                    } else {
                        obj2 = chunkIterator.next();
                        if (chunkIterator.hasNext()) {
                            Double doubleValue = ((TemperatureHistoryPoint) obj2).temperature;
                            // A null temperature counts as +infinity, so a null point is kept as
                            // the minimum only when every point in the chunk is null. The strict
                            // comparison makes ties keep the earliest point.
                            double min_val = doubleValue != null ? doubleValue.doubleValue() : Double.POSITIVE_INFINITY;
                            do {
                                Object value = chunkIterator.next();
                                Double doubleValue2 = ((TemperatureHistoryPoint) value).temperature;
                                double comparison;
                                if (doubleValue2 != null) {
                                    comparison = doubleValue2;
                                } else {
                                    comparison = Double.POSITIVE_INFINITY;
                                }
                                if (Double.compare(min_val, comparison) > 0) {
                                    min_val = comparison;
                                    obj2 = value;
                                }
                            } while (chunkIterator.hasNext());
                        }
                    }

                    TemperatureHistoryPoint minPoint = (TemperatureHistoryPoint) obj2;
                    if (minPoint != null) {
                        extremes.add(minPoint);
                    }

                    Iterator chunkIterator2 = chunk.iterator();
                    Object obj3;
                    if (!chunkIterator2.hasNext()) {
                        obj3 = null;
                    } else {
                        obj3 = chunkIterator2.next();
                        if (chunkIterator2.hasNext()) {
                            Double doubleValue3 = ((TemperatureHistoryPoint) obj3).temperature;
                            // For the maximum, a null counts as -infinity, and ties again keep the
                            // earliest point.
                            double max_val = doubleValue3 != null ? doubleValue3.doubleValue() : Double.NEGATIVE_INFINITY;
                            do {
                                Object value2 = chunkIterator2.next();
                                Double doubleValue4 = ((TemperatureHistoryPoint) value2).temperature;
                                double comparison2;
                                if (doubleValue4 != null) {
                                    comparison2 = doubleValue4;
                                } else {
                                    comparison2 = Double.NEGATIVE_INFINITY;
                                }
                                if (Double.compare(max_val, comparison2) < 0) {
                                    max_val = comparison2;
                                    obj3 = value2;
                                }
                            } while (chunkIterator2.hasNext());
                        }
                    }

                    TemperatureHistoryPoint maxPoint = (TemperatureHistoryPoint) obj3;
                    if (maxPoint != null) {
                        extremes.add(maxPoint);
                    }

                    // Extremes whose timestampMillis has already been seen are dropped, so a chunk
                    // whose minimum and maximum are the same point contributes it once.
                    java.util.List sortedChunk = h11.ao(extremes);
                    HashSet uniqueSet = new HashSet<>();
                    ArrayList uniqueList = new ArrayList<>();
                    ListIterator iterator3 = sortedChunk.listIterator(0);
                    while (true) {
                        java.util.Iterator ft = (java.util.Iterator) iterator3;
                        if (!ft.hasNext()) {
                            break;
                        }
                        Object next = ft.next();
                        if (uniqueSet.add(((TemperatureHistoryPoint) next).timestampMillis)) {
                            uniqueList.add(next);
                        }
                    }

                    // Each chunk's survivors are sorted with ComparatorLambda(10) before being
                    // appended.
                    monotone.addAll(CollectionsKt.sortedWith(uniqueList, new ComparatorLambda(10)));
                }

                // take trims the combined list to at most pointCount points.
                points = CollectionsKt.take(h11.ao(monotone), pointCount);
            }

            // A sensor with no points draws nothing, but its index i2 still advances, and
            // pickItemColor receives that index.
            if (!points.isEmpty()) {
                long targetColor = TemperatureOverviewKt.pickItemColor(request, i2);
                boolean heaterActive;

                SyncCallback heater = request.state;
                if (heater != null && request.targetAvailable) {
                    // The heater counts as active when its target is more than 2 above its
                    // temperature, or otherwise when its power exceeds 0.03. For example,
                    // temperature 60 with target 200 is active, while target 61 is active only
                    // with power above 0.03. A null state or an unavailable target means inactive.
                    int threshold = heater.temperature + 2;
                    if (heater.target <= threshold) {
                        Double value_signal = heater.power;
                        heaterActive = (value_signal != null ? value_signal.doubleValue() : 0.0) > 0.03;
                    } else {
                        heaterActive = true;
                    }
                } else {
                    heaterActive = false;
                }

                float opacity;
                // A selected sensor is drawn fully opaque and 3 dp wide. An active heater is drawn
                // at 0.84 and 2.2 dp, and any other sensor at 0.52 and 1.5 dp.
                boolean isSelected = request.active;
                if (isSelected) {
                    opacity = 1.0F;
                } else if (heaterActive) {
                    opacity = 0.84F;
                } else {
                    opacity = 0.52F;
                }

                float lineStroke = isSelected ? Canvas.dpToPx(3) : (heaterActive ? Canvas.dpToPx((float) 2.2) : Canvas.dpToPx((float) 1.5));

                long endTime = this.endTime;
                // Both lambdas get the plot geometry, the time window and the scale. Their last
                // argument, 0 here and 1 for the second path, selects which series each path
                // plots. A null path is skipped.
                androidx.compose.ui.graphics.Path createWithOffsets = TemperatureOverviewKt.buildLinePath(points, new LinePointLambda(w, endTime, historyMinutes, w7, 0),
                        new LineYLambda(top, range, span, w9, 0));
                if (createWithOffsets != null) {
                    // The dashed path uses 62% of the sensor's opacity, a 1.2 dp stroke, and a
                    // dash of 7 dp on and 6 dp off.
                    long lineColor = Ur.b(0.62F * opacity, targetColor);
                    float stroke = Canvas.dpToPx((float) 1.2);
                    androidx.compose.ui.graphics.PathEffect dashEffect2 = SingletonKind.createDashPathEffect(new float[]{Canvas.dpToPx(7), Canvas.dpToPx(gap)});
                    DrawingScope.drawPath(Canvas, createWithOffsets, lineColor, StrokeStyle.of(stroke, 0.0F, 0, 0, dashEffect2, 14), 52);
                }

                androidx.compose.ui.graphics.Path targetPath = TemperatureOverviewKt.buildLinePath(points, new LinePointLambda(w, endTime, historyMinutes, w7, 1),
                        new LineYLambda(top, range, span, w9, 1));
                if (targetPath != null) {
                    // The solid path uses the full sensor opacity and the width chosen above, with
                    // no dash.
                    DrawingScope.drawPath(Canvas, targetPath, Ur.b(opacity, targetColor), StrokeStyle.of(lineStroke, 0.0F, 1, 1, null, 18), 52);
                }
            }
            i2 = nextIndex;
        }

        return Unit.INSTANCE;
    }
}
