/*
 * Draws a rounded box and then a three-point check path into the given scope. The box uses the
 * fill and border colors with a floored stroke width. The check's point positions follow
 * shiftFraction, and its drawn length follows checkProgress. The path objects come from the cache
 * passed in and are refilled on every call.
 */
package app.core;

import android.graphics.Path;
import kotlin.Unit;

public final class So extends LambdaBase implements BR {
    public final vS0 h;
    public final vS0 i;
    public final vS0 j;
    public final q01 k;
    public final q01 l;
    public final Oo m;

    public So(vS0 fillColor, vS0 borderColor, vS0 checkColor, q01 checkProgress, q01 shiftFraction, Oo cache) {
        super(1);
        h = fillColor;
        i = borderColor;
        j = checkColor;
        k = checkProgress;
        l = shiftFraction;
        m = cache;
    }

    @Override
    public final Object a(Object o) {
        vI scope = (vI) o;
        // Flooring keeps the stroke a whole number of units, so 2.7 becomes 2.
        float strokeWidth = (float) Math.floor(scope.w(Uo.c));
        long fillColor = ((Ur) h.getValue()).a;
        long borderColor = ((Ur) i.getValue()).a;
        float radius = scope.w(Uo.d);
        float halfStroke = strokeWidth / 2.0F;
        dT0 borderStroke = new dT0(strokeWidth, 0.0F, 0, 0, null, 30);
        float size = IN0.d(scope.b());
        boolean sameColor = Ur.c(fillColor, borderColor);
        SO fill = SO.a;
        // With matching colors, one filled square is enough. Otherwise, with size 20 and stroke 2,
        // the fill goes at (2, 2) with side 16 and a radius reduced by 2 but not below 0. The
        // border stroke goes at (1, 1) with side 18, so it is centred half a stroke inside the
        // edge.
        if (sameColor) {
            vI.b0(scope, fillColor, 0L, tG0.c(size, size), p00.a(radius), fill, 226);
        } else {
            long innerOffset = bl0.i(strokeWidth, strokeWidth);
            float innerSize = size - 2 * strokeWidth;
            vI.b0(scope, fillColor, innerOffset, tG0.c(innerSize, innerSize),
                    p00.a(Math.max(0.0F, radius - strokeWidth)), fill, 224);
            long borderOffset = bl0.i(halfStroke, halfStroke);
            float borderSize = size - strokeWidth;
            vI.b0(scope, borderColor, borderOffset, tG0.c(borderSize, borderSize), p00.a(radius - halfStroke),
                    borderStroke, 224);
        }
        long checkColor = ((Ur) j.getValue()).a;
        float progress = ((Number) k.p.getValue()).floatValue();
        float shift = ((Number) l.p.getValue()).floatValue();
        dT0 checkStroke = new dT0(strokeWidth, 0.0F, 2, 0, null, 26);
        float checkSize = IN0.d(scope.b());
        float middleX = mL0.a0(0.4F, 0.5F, shift);
        float middleY = mL0.a0(0.7F, 0.5F, shift);
        float startY = mL0.a0(0.5F, 0.5F, shift);
        float endY = mL0.a0(0.3F, 0.5F, shift);
        Oo cache = this.m;
        cache.a.i();
        D9 checkPath = cache.a;
        // Points are fractions of the size: x runs from 0.2 through middleX to 0.8, so with size
        // 20 the ends sit at x 4 and x 16.
        checkPath.g(0.2F * checkSize, startY * checkSize);
        checkPath.f(middleX * checkSize, middleY * checkSize);
        checkPath.f(0.8F * checkSize, checkSize * endY);
        F9 measure = cache.b;
        Path path;
        if (checkPath != null) {
            path = checkPath.a;
        } else {
            path = null;
        }
        measure.a.setPath(path, false);
        D9 drawnPath = cache.c;
        // The segment ends at the path length times progress, so 0.5 of a length of 30 ends at 15.
        drawnPath.i();
        // Draw only the part of the check mark given by the progress
        measure.a(0.0F, measure.a.getLength() * progress, drawnPath);
        vI.as(scope, cache.c, checkColor, checkStroke, 52);
        return Unit.INSTANCE;
    }
}
