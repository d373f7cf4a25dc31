// Restart block of VectorIconKt.VectorIcon: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import kotlin.Unit;

public final class GX implements ComposeContentAction {
    public final VectorPainter vectorPainter;
    public final String description;
    public final Modifier override;
    public final long tint;
    public final int changedFlags;

    public GX(VectorPainter vectorPainter, String description, Modifier override, long tint, int changedFlags) {
        this.vectorPainter = vectorPainter;
        this.description = description;
        this.override = override;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TintedVectorIcon.VectorIcon(this.vectorPainter, this.description, this.override, this.tint, composer, CommonUtilsKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
