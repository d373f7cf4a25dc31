/*
 * Holds a ScrollableState and an int index in final fields; the constructor takes the state first,
 * then the index.
 */
package app.core;

import androidx.compose.foundation.gestures.ScrollableState;

public final class IndexedSource implements ModifierElement {
    public final int index;
    public final ScrollableState source;

    public IndexedSource(ScrollableState scrollableSource, int i) {
        this.index = i;
        this.source = scrollableSource;
    }
}
