/*
 * Paints a figure onto a canvas from a tool's fill percent and color. It draws a back cap at one
 * position (f5), then a body band between f5 and f6 filled with a four-stop linear gradient of the
 * accent color. Surface detail follows: a dashed outline in dark mode, or 27 evenly spaced arcs
 * otherwise. Last comes a front cap at f6 with a rim and a centre dot. Every size is a fraction of
 * the low-half size value, and the band's thickness scales with the percent. Dark mode swaps the
 * accent for a fixed color and lowers the gradient alpha to 0.7. When animate is set, a highlight
 * frame is drawn beneath everything else.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.Stroke;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

public final class ProgressRingDrawer implements Callback {
    public final boolean dark;
    public final ToolRackTool progress;
    public final boolean animate;
    public final ThemeColors palette;

    public ProgressRingDrawer(ToolRackTool progress, boolean dark, boolean animate, ThemeColors palette) {
        this.progress = progress;
        this.dark = dark;
        this.animate = animate;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawCircle = DrawingScope.of(obj);
        ProfileInstallerUtils.checkNotNullParameter(drawCircle, "$this$Canvas");
        ToolRackTool filamentIdentity = this.progress;
        Number percent = filamentIdentity.percent;
        // Maps percent linearly onto 0.5..0.82: 0 gives 0.5, 50 gives 0.66 and 100 gives 0.82. A
        // null percent uses 0.82, the same as full.
        float age = percent != null ? percent.intValue() / 100.0f * 0.32f + 0.5f : 0.82f;
        // The tool's own color is used only when it is loaded or has a non-zero spool id;
        // otherwise the fallback color is used.
        long accent = (filamentIdentity.loaded != null || filamentIdentity.spoolId != 0) ? filamentIdentity.color : SpoolScreensKt.fallbackColor;
        ThemeColors themeColors = this.palette;
        // Sizes and offsets are packed as two floats in one long: high 32 bits first, low 32 bits second.
        float width = Float.intBitsToFloat((int) (drawCircle.size() & 4294967295L));
        // This is half of the high-half value, and f5 and f6 sit f4 on either side of it.
        float height = Float.intBitsToFloat((int) (drawCircle.size() >> 32)) / 2.0f;
        // For a width of 200: f is 94, f2 is 80, f3 is 17 and f4 is 30; with a high half of 200,
        // f5 is 70 and f6 is 130.
        float f = width * 0.47f;
        float f2 = width * 0.4f;
        float f3 = width * 0.085f;
        float f4 = 0.15f * width;
        float f5 = height - f4;
        float f6 = height + f4;
        // The two radii scaled by age. With age 0.66 and width 200, f7 is 52.8 and f8 is 11.22,
        // which makes f17 41.2 and f18 146.8.
        float f7 = f2 * age;
        float f8 = age * f3;
        boolean z = this.dark;
        // In dark mode the fixed color overrides even a loaded tool's color.
        if (z) {
            accent = PrinterUtils.shiftColorBits(4281611835L);
        }
        long highlight = PrinterUtils.shiftColorBits(4284243556L);
        long shimmer = PrinterUtils.shiftColorBits(4282664524L);
        long shadow = PrinterUtils.shiftColorBits(4281085491L);
        if (this.animate) {
            // The frame is grown by f9 on each radius and drawn first, so every later shape paints
            // over it.
            float f9 = 0.018f * width;
            float f10 = f3 + f9;
            float f11 = f2 + f9;
            long accent165 = themeColors.highlightColor;
            SpoolScreensKt.drawRectFilled(drawCircle, f, f5, f10, f11, accent165);
            SpoolScreensKt.drawRectFilled(drawCircle, f, f6, f10, f11, accent165);
            DrawingScope.fillRect(drawCircle, accent165, (((long) Float.floatToRawIntBits(f5)) << 32) | (Float.floatToRawIntBits(f - f7 - f9) & 4294967295L), (((long) Float.floatToRawIntBits(f6 - f5)) << 32) | (Float.floatToRawIntBits((f7 + f9) * 2) & 4294967295L), 120);
        }
        // The back cap is shaded by a radial gradient centred 0.3 × f2 off its middle on the low
        // axis, with radius 1.3 × f2.
        List geometry = Lists.listOf(new androidx.compose.ui.graphics.Color[]{ColorValue.box(shimmer), ColorValue.box(shadow)});
        long x1 = (((long) Float.floatToRawIntBits(f5)) << 32) | (Float.floatToRawIntBits(f - f2 * 0.3f) & 4294967295L);
        float f12 = f3;
        SpoolScreensKt.drawRectOutline(drawCircle, f, f5, f12, f2, Gradients.radial(geometry, x1, 1.3f * f2));
        float alpha = z ? 0.7f : 1.0f;
        Pair2[] gradientStopArr = new Pair2[4];
        Float f13 = 0.0f;
        gradientStopArr[0] = new Pair2(f13, ColorValue.box(ColorValue.withAlpha(alpha, SpoolScreensKt.fadeColor(0.1f, accent))));
        Float f14 = 0.18f;
        gradientStopArr[1] = new Pair2(f14, ColorValue.box(ColorValue.withAlpha(alpha, SpoolScreensKt.lightenColor(0.2f, accent))));
        Float f15 = 0.5f;
        gradientStopArr[2] = new Pair2(f15, ColorValue.box(ColorValue.withAlpha(alpha, accent)));
        Float f16 = 1.0f;
        gradientStopArr[3] = new Pair2(f16, ColorValue.box(ColorValue.withAlpha(alpha, SpoolScreensKt.fadeColor(0.34f, accent))));
        float f17 = f - f7;
        float f18 = f + f7;
        // The stops are split into two parallel lists, colors and positions, where index i of each
        // list describes the same stop.
        Pair2[] stops = Arrays.copyOf(gradientStopArr, 4);
        // The gradient runs along the low axis from f17 to f18, with 0 on the high axis.
        long start = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(f17) & 4294967295L);
        long end = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(f18) & 4294967295L);
        int n = stops.length;
        List list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            long j2 = ColorValue.unbox(stops[i].second);
            list.add(ColorValue.box(j2));
        }
        int n2 = stops.length;
        List list2 = new ArrayList<>(n2);
        for (int i = 0; i < n2; i++) {
            list2.add(Float.valueOf(((Number) stops[i].first).floatValue()));
        }
        Brush gradient = Gradients.linear(list, list2, start, end);
        SpoolScreensKt.drawRectOutline(drawCircle, f, f5, f8, f7, gradient);
        long topLeft = (((long) Float.floatToRawIntBits(f5)) << 32) | (Float.floatToRawIntBits(f17) & 4294967295L);
        float span = f6 - f5;
        float two = 2;
        long spanBits = Float.floatToRawIntBits(span);
        // Fills the band from f5 to f6 on the high axis and 2 × f7 across, using the same gradient
        // as the back cap's inner outline.
        DrawingScope.fillRectWithBrush(drawCircle, gradient, topLeft, (Float.floatToRawIntBits(f7 * two) & 4294967295L) | spanBits << 32, 0.0f, null, 120);
        if (z) {
            PathEffect pathEffect = SingletonKind.createDashPathEffect(new float[]{width * 0.022f, width * 0.016f});
            long strokeColor = SpoolScreensKt.lightenColor(0.35f, accent);
            AndroidPath path = (AndroidPath) PathFactory.create();
            // The outline traces a line from f6 to f5 along f17, a half oval back to f18, and a
            // line to f6 again.
            path.moveTo(f6, f17);
            path.lineTo(f5, f17);
            float f19 = f5 - f8;
            float f20 = f5 + f8;
            // Path.arcTo(rect, ...) on the Android path, as AndroidPath does it with its own RectF.
            RectF array2 = new RectF();
            array2.set(f19, f17, f20, f18);
            // Starting at 270 degrees and sweeping -180 traces the half of the oval on the f5 − f8
            // side, from the end of the first line to the start of the last. forceMoveTo false
            // keeps the arc joined to that line.
            path.getInternalPath().arcTo(array2, 270.0f, -180.0f, false);
            path.lineTo(f6, f18);
            Stroke dTVar = StrokeStyle.of(width * 0.006f, 0.0f, 0, 0, pathEffect, 14);
            DrawingScope.drawPath(drawCircle, path, strokeColor, dTVar, 52);
        } else {
            long dashColor = ColorValue.withAlpha(0.18f, SpoolScreensKt.fadeColor(0.14f, accent));
            int i = 0;
            while (true) {
                // i runs from 0 to 26, so t covers f5 to f6 inclusive in 26 equal steps. With f5
                // 70 and f6 130, the step is 60 / 26 ≈ 2.31.
                if (i >= 27) {
                    break;
                }
                float f22 = ((float) i) / 26.0f;
                float f23 = f6 - f5;
                float t = f5 + (f22 * f23);
                AndroidPath path2 = (AndroidPath) PathFactory.create();
                float f24 = t - f8;
                float f25 = t + f8;
                RectF array3 = new RectF();
                array3.set(f24, f17, f25, f18);
                // forceMoveTo true starts each arc afresh in its own path, so no connecting line
                // is drawn.
                path2.getInternalPath().arcTo(array3, 270.0f, -180.0f, true);
                DrawingScope.drawPath(drawCircle, path2, dashColor, StrokeStyle.of(width * 0.004f, 0.0f, 0, 0, null, 30), 52);
                i++;
            }
        }
        List highlight2 = Lists.listOf(new androidx.compose.ui.graphics.Color[]{ColorValue.box(highlight), ColorValue.box(shimmer), ColorValue.box(shadow)});
        // The front cap's gradient is centred 0.3 × f3 and 0.35 × f2 off its middle, with radius
        // 1.4 × f2.
        long u = (((long) Float.floatToRawIntBits(f6 - f3 * 0.3f)) << 32) | (Float.floatToRawIntBits(f - 0.35f * f2) & 4294967295L);
        SpoolScreensKt.drawRectOutline(drawCircle, f, f6, f3, f2, Gradients.radial(highlight2, u, 1.4f * f2));
        // Traces the front cap's bounding box, 2 × f3 by 2 × f2, at 10% outline color.
        DrawingScope.strokeRect(drawCircle, ColorValue.withAlpha(0.1f, ColorValue.OUTLINE_COLOR),
                (((long) Float.floatToRawIntBits(f6 - f3)) << 32) | (Float.floatToRawIntBits(f - f2) & 4294967295L),
                (((long) Float.floatToRawIntBits(f3 * two)) << 32) | (Float.floatToRawIntBits(f2 * two) & 4294967295L),
                StrokeStyle.of(width * 0.008f, 0.0f, 0, 0, null, 30),
                104);

        androidx.compose.ui.graphics.Color[] dotColors = new androidx.compose.ui.graphics.Color[2];
        long dotColor0 = PrinterUtils.shiftColorBits(4279374614L);
        dotColors[0] = ColorValue.box(dotColor0);
        long dotColor1 = PrinterUtils.shiftColorBits(4280164388L);
        dotColors[1] = ColorValue.box(dotColor1);
        List accentColors = Lists.listOf(dotColors);
        long x2 = (((long) Float.floatToRawIntBits(f6)) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
        // The centre dot uses 0.44 × f3 and 0.42 × f2 as its radii, and its gradient radius is
        // half of f2.
        SpoolScreensKt.drawRectOutline(drawCircle, f, f6, f3 * 0.44f, f2 * 0.42f, Gradients.radial(accentColors, x2, f2 * 0.5f));
        return Unit.INSTANCE;
    }
}
