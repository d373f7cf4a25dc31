// The split layout's placement (SplitLayoutMeasurer): the side pane at the start, the main pane after it and the gap.
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplitPlacement implements Function1 {
    public final Placeable side;
    public final Placeable main;
    /** The side pane's width in px. */
    public final int sideWidth;
    /** The gap between the panes in px. */
    public final int gap;

    public SplitPlacement(Placeable side, Placeable main, int sideWidth, int gap) {
        this.side = side;
        this.main = main;
        this.sideWidth = sideWidth;
        this.gap = gap;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        // Both panes fill the height; placeRelative mirrors them in right-to-left layouts.
        scope.placeRelative(this.side, 0, 0, 0.0f);
        scope.placeRelative(this.main, this.sideWidth + this.gap, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
