/*
 * Fills shadowColor in one of two ways. When shape is bl0.d it fills a plain rectangle; otherwise
 * it fills an outline that is rebuilt only when size, layout direction or shape changes. Both
 * paths skip the fill while the color is unspecified.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import app.core.bl0;
import app.core.q00;
import app.core.r10;
import app.core.ContentDrawingScope;

public final class ShadowDrawNode extends ModifierNode implements DrawNode, SignalSink, SemanticsProvider {
    public OutlineFactory shape;
    public long shadowColor;
    public long size;
    public LayoutDirection layoutDirection;
    public OutlineFactory cachedShape;
    public Checks cachedOutline;
    public Checks cachedOutlineB;

    @Override
    public final void draw(ContentDrawingScope drawScope) {
        Checks checks;
        if (shape == bl0.d) {
            if (!ColorValue.equalsValue(this.shadowColor, ColorValue.UNSPECIFIED)) {
                DrawingScope.fillRect(drawScope, shadowColor, 0L, 0L, 126);
            }
        } else {
            DrawingScope drawNode = drawScope.g;
            // The cached outline is reused only when the packed size equals size, the layout
            // direction matches, and q00.n holds for cachedShape and shape. Otherwise r10.av runs
            // an ActionTask of variant 8, and the result is taken from cachedOutlineB.
            // cachedOutlineB is then cleared so it cannot be picked up twice.
            if (PackedSize.equalsPacked(drawNode.getSize(), this.size) && drawScope.getLayoutDirection() == this.layoutDirection && q00.n(this.cachedShape, shape)) {
                checks = this.cachedOutline;
                q00.q(checks);
            } else {
                r10.av(this, new ActionTask(8, this, drawScope));
                checks = cachedOutlineB;
                cachedOutlineB = null;
            }
            // The key fields are refreshed after either path, so the next draw compares against
            // this frame's values.
            this.cachedOutline = checks;
            this.size = drawNode.getSize();
            this.layoutDirection = drawScope.getLayoutDirection();
            this.cachedShape = shape;
            q00.q(checks);
            if (!ColorValue.equalsValue(this.shadowColor, ColorValue.UNSPECIFIED)) {
                SessionRenewer.drawOutline(drawScope, this.cachedOutline, shadowColor);
            }
        }
        // Runs after both branches, including the plain rectangle case.
        drawScope.a();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void bind(ScaleScope k) {
        ShapeSemantics.applyShape(k, shape);
    }

    @Override
    public final void onReset() {
        // Clears the cached outline, shape and direction, and sets size to a fixed packed constant
        // instead of a measured size.
        this.size = 9205357640488583168L;
        this.layoutDirection = null;
        this.cachedOutline = null;
        this.cachedShape = null;
        DelayUtils.flushPending(this);
    }
}
