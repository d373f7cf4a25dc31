/*
 * Record of one scroll-capture candidate: its semantics node, depth, viewport bounds in window
 * coordinates and layout coordinates. toString lists all four fields. No equals or hashCode is
 * defined, so instances compare by identity.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

public final class ScrollCaptureCandidate {
    public final SemanticsNode node;
    public final int depth;
    public final IntRect viewportBoundsInWindow;
    public final LayoutCoordinates coordinates;

    public ScrollCaptureCandidate(SemanticsNode nodeTraverser, int i, IntRect rect2, LayoutCoordinates coordinates) {
        this.node = nodeTraverser;
        this.depth = i;
        this.viewportBoundsInWindow = rect2;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
