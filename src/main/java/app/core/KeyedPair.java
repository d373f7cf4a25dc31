package app.core;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

/**
 * Holds a semantics node and its adjusted bounds (compose-ui's SemanticsNodeWithAdjustedBounds); both references are
 * fixed after construction.
 */
public final class KeyedPair {
    public final SemanticsNode first;
    public final IntRect second;

    public KeyedPair(SemanticsNode nodeTraverser, IntRect rect2) {
        this.first = nodeTraverser;
        this.second = rect2;
    }
}
