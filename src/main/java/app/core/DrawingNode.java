/*
 * Draw modifier node that forwards each draw pass to the mutable painter callback, which must be
 * set before drawing.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public final class DrawingNode extends ModifierNode implements DrawModifierNode {
    public Callback painter;

    @Override // DrawModifierNode
    public final void draw(ContentDrawScope drawScope) {
        this.painter.invoke(drawScope);
    }
}
