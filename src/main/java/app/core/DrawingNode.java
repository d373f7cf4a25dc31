package app.core;

/**
 * Drawing is delegated to painter, which must be set before draw runs.
 */
public final class DrawingNode extends ModifierNode implements DrawNode {
    public Callback painter;

    @Override // app.core.DrawNode
    public final void draw(DrawScope drawScope) {
        this.painter.invoke(drawScope);
    }
}
