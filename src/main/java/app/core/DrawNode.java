// The draw modifier node (androidx.compose.ui.node.DrawModifierNode) as the Java files implement it: draw takes the content draw scope as ContentDrawingScope.
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public interface DrawNode extends DrawModifierNode {
    void draw(ContentDrawingScope drawScope);

    /** The runtime's draw call, handed on with the scope as ContentDrawingScope. */
    @Override
    default void draw(ContentDrawScope drawScope) {
        draw(ContentDrawingScope.of(drawScope));
    }
}
