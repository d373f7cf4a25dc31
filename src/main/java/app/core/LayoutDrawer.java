/*
 * Placement callback: when invoked with a PlacementContext, it places one measured child through
 * BoxPlacement.place. It uses the stored width and height, the policy's alignment, and the scope's
 * layout direction read at the moment of the call.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

public final class LayoutDrawer implements Callback {
    public final LayoutChild child;
    public final Placeable measureBox;
    public final MeasureContext scope;
    public final int width;
    public final int height;
    public final BoxMeasurePolicy policy;

    public LayoutDrawer(Placeable measureBox, LayoutChild child, MeasureContext scope, int width, int height, BoxMeasurePolicy boxMeasurePolicy) {
        this.child = child;
        this.measureBox = measureBox;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.policy = boxMeasurePolicy;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext placementContext = (PlacementContext) obj;
        // The layout direction is read here rather than stored, so placement uses the direction in
        // force when the callback runs.
        BoxPlacement.place(placementContext, this.measureBox, this.child, this.scope.getLayoutDirection(), this.width, this.height, this.policy.alignment);
        return Unit.INSTANCE;
    }
}
