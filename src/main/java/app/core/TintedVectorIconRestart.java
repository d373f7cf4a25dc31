// Restart block of VectorIconKt.TintedVectorIcon: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Captures the arguments of one TintedVectorIcon call; s goes in as the content description and
 * override as the modifier, in that position.
 */
public final class TintedVectorIconRestart implements ComposeContentAction {
    public final androidx.compose.ui.graphics.vector.ImageVector imageVector;
    public final String s;
    public final Modifier override;
    public final long tint;
    public final int changedFlags;
    public final int defaultFlags;

    public TintedVectorIconRestart(androidx.compose.ui.graphics.vector.ImageVector imageVector, String s, Modifier override, long tint, int changedFlags, int defaultFlags) {
        this.imageVector = imageVector;
        this.s = s;
        this.override = override;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The low bit is set on changedFlags so the replay is not skipped, while defaultFlags
        // passes through as stored, so arguments that took their defaults in the first call take
        // them again.
        TintedVectorIcon.TintedVectorIcon(this.imageVector, this.s, this.override, this.tint, composer, CommonUtilsKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
