// Restart block of DeckComponents.weightedScrollColumn: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds one call's arguments so the runtime can repeat weightedScrollColumn unchanged when its
 * scope recomposes.
 */
public final class ScrollColumnRestart implements ComposeContentAction {
    public final ColumnItems columnScope;
    public final Modifier modifier;
    public final androidx.compose.foundation.layout.Arrangement.Vertical arrangement;
    public final androidx.compose.ui.Alignment.Horizontal alignment;
    public final ComposableContent content;
    /**
     * The changed mask of the first call; bit 0 is added only at replay time, in invoke.
     */
    public final int changed;
    /**
     * Passed on untouched, so each replay fills the same defaulted parameters as the first call.
     */
    public final int defaults;

    public ScrollColumnRestart(ColumnItems columnScope, Modifier modifier, androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, ComposableContent content, int changed, int defaults) {
        this.columnScope = columnScope;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // All stored arguments go back in their original order. Only changed is altered: 1 is
        // OR-ed in before updateChangedFlags, turning a stored 4 into 5. defaults keeps its last
        // position.
        DeckComponents.weightedScrollColumn(this.columnScope, this.modifier, this.arrangement, this.alignment, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
