// The Column content scope under the name DeckComponents.weightedScrollColumn takes: the served ColumnScope, with weight also taken as (weight, modifier, fill).
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

/**
 * This is a stateless singleton. Every method forwards to ColumnScopeInstance, so a modifier built
 * here matches one built inside a real Column.
 */
public final class ColumnItems implements ColumnScope {
    public static final ColumnItems INSTANCE = new ColumnItems();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private ColumnItems() {
    }

    /** modifier.weight(weight, fill). */
    public Modifier weight(float weight, Modifier modifier, boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    /**
     * align and both alignBy overloads add nothing to the library's own behaviour.
     */
    @Override
    public Modifier align(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, VerticalAlignmentLine alignmentLine) {
        return ColumnScopeInstance.INSTANCE.alignBy(modifier, alignmentLine);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return ColumnScopeInstance.INSTANCE.alignBy(modifier, alignmentLineBlock);
    }
}
