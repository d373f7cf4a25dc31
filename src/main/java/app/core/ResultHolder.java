/*
 * Modifier node that reports a fixed traverse key and holds a lazy-layout prefetch state for
 * whoever finds it.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.node.TraversableNode;

public final class ResultHolder extends ModifierNode implements TraversableNode {

    public LazyLayoutPrefetchState prefetcher;

    @Override
    public final Object getTraverseKey() {
        return "x.K01";
    }
}
