// Restart block of ComposeComponents.renderAdaptiveIcon: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;

/**
 * Captures the original call's arguments so the runtime can replay it; invoke returns Unit.
 */
public final class ScopedContentLambda implements ComposeContentAction {
    public final ColumnScope thisrenderAdaptiveIcon;
    public final ComposableContent2 content;
    /**
     * The changed mask of the original call, reused on every replay.
     */
    public final int changed;
    public final int kind;

    public ScopedContentLambda(ColumnScope thisrenderAdaptiveIcon, ComposableContent2 content, int changed, int kind) {
        this.thisrenderAdaptiveIcon = thisrenderAdaptiveIcon;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // OR-ing 1 sets bit 0 before updateChangedFlags; for example, a stored changed of 6
        // becomes 7.
        ComposeComponents.renderAdaptiveIcon(this.thisrenderAdaptiveIcon, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
