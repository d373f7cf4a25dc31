// Compose's vector PathBuilder (androidx.compose.ui.graphics.vector.PathBuilder) as the icon getters use it:
// each letter is one of its commands, and a (also nodes) is its live node list, handed to the vector builder.
package app.core;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class IconPathBuilder {
    private final PathBuilder builder = new PathBuilder();
    public final List a = builder.getNodes();
    public final List nodes = a;

    /** The int is the shrunk constructor's unused selector. */
    public IconPathBuilder(int unused) {
    }

    public void d() {
        builder.close();
    }

    public void e(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void f(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void g(float x) {
        builder.horizontalLineTo(x);
    }

    public void h(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public void i(float x, float y) {
        builder.lineTo(x, y);
    }

    public void j(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }

    public void k(float x, float y) {
        builder.moveTo(x, y);
    }

    public void l(float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void m(float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public void p(float y) {
        builder.verticalLineTo(y);
    }

    public void q(float dy) {
        builder.verticalLineToRelative(dy);
    }

    // The same commands under the real names, as the icon getters call them.
    public void close() {
        d();
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        e(x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        f(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void horizontalLineTo(float x) {
        g(x);
    }

    public void horizontalLineToRelative(float dx) {
        h(dx);
    }

    public void lineTo(float x, float y) {
        i(x, y);
    }

    public void lineToRelative(float dx, float dy) {
        j(dx, dy);
    }

    public void moveTo(float x, float y) {
        k(x, y);
    }

    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        l(x1, y1, x2, y2);
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        m(dx1, dy1, dx2, dy2);
    }

    public void verticalLineTo(float y) {
        p(y);
    }

    public void verticalLineToRelative(float dy) {
        q(dy);
    }

    // The short names AppHelpers' icon getters call (H/V/L/C/S/s and their relative forms).
    public void horizontalTo(float x) {
        horizontalLineTo(x);
    }

    public void horizontalRelative(float dx) {
        horizontalLineToRelative(dx);
    }

    public void verticalTo(float y) {
        verticalLineTo(y);
    }

    public void verticalRelative(float dy) {
        verticalLineToRelative(dy);
    }

    public void lineRelative(float dx, float dy) {
        lineToRelative(dx, dy);
    }

    public void curveRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void smoothCurveTo(float x1, float y1, float x2, float y2) {
        reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void smoothCurveRelative(float dx1, float dy1, float dx2, float dy2) {
        reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /** The outlined "M x,y h dx v dy" of the warning icon's path. */
    public static void moveThenStep(IconPathBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
    }
}
