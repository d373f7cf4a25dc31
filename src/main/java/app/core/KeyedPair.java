package app.core;

/**
 * Holds a NodeTraverser and a Rect2; both references are fixed after construction.
 */
public final class KeyedPair {
    public final NodeTraverser first;
    public final Rect2 second;

    public KeyedPair(NodeTraverser nodeTraverser, Rect2 rect2) {
        this.first = nodeTraverser;
        this.second = rect2;
    }
}
