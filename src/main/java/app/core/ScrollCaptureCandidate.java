package app.core;

/**
 * Holds a candidate node with its depth, window viewport bounds and coordinates. Only toString is
 * overridden, so equality is by identity.
 */
public final class ScrollCaptureCandidate {
    public final NodeTraverser node;
    public final int depth;
    public final Rect2 viewportBoundsInWindow;
    public final Coordinates coordinates;

    public ScrollCaptureCandidate(NodeTraverser nodeTraverser, int i, Rect2 rect2, Coordinates coordinates) {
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
