// Restart block of ControlCardUi.SurfaceBackground: the runtime calls it to recompose that function with the same arguments.
package app.core;

import java.util.Set;
import kotlin.Unit;

/**
 * Holds every argument SurfaceBackground received plus its changed mask, so invoke can replay the
 * same call; the runtime hands invoke the composer as Object and a boxed Integer.
 */
public final class DotGridUpdate implements ComposeContentAction {
    public final int columns;
    public final int rows;
    public final float cellWidth;
    public final float cellHeight;
    public final float spacing;
    public final float dotRadius;
    public final Set highlighted;
    public final int changed;

    public DotGridUpdate(int columns, int rows, float cellWidth, float cellHeight, float spacing, float dotRadius, Set highlighted, int changed) {
        this.columns = columns;
        this.rows = rows;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.spacing = spacing;
        this.dotRadius = dotRadius;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 of the saved mask is set before updateChangedFlags remaps it; a saved changed of
        // 6, for example, goes in as 7.
        ControlCardUi.SurfaceBackground(this.columns, this.rows, this.cellWidth, this.cellHeight, this.spacing, this.dotRadius, this.highlighted, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
