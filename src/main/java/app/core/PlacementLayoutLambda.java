/*
 * Places already-measured items row by row. For each row it builds one width per item, lets a
 * horizontal Arrangement turn those widths into x positions across totalWidth, and places each
 * item at that x and at the row's y from rowOffsets. rows and rowOffsets are parallel lists
 * indexed by row, and an empty rows list places nothing.
 */
package app.core;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class PlacementLayoutLambda extends LambdaBase implements Callback {
    public final MeasureScope measureScope;
    public final ArrayList rows;
    public final int totalWidth;
    public final ArrayList rowOffsets;

    public PlacementLayoutLambda(ArrayList rows, MeasureScope measureScope, int totalWidth, ArrayList rowOffsets) {
        super(1);
        float spacing = FlowSpacing.baseSpacing;
        this.measureScope = measureScope;
        this.rows = rows;
        this.totalWidth = totalWidth;
        this.rowOffsets = rowOffsets;
    }

    @Override
    public final Object invoke(Object arg) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
        ArrayList list = this.rows;
        int rowCount = list.size();
        for (int i2 = 0; i2 < rowCount; i2++) {
            List row = (List) list.get(i2);
            int size = row.size();
            final int[] widths = new int[size];
            // every item but the last also reserves the spacing after it
            for (int i3 = 0; i3 < size; i3++) {
                // The spacing is rounded to whole pixels through the scope's density for each
                // item. Example: an item measured at 40 px that gets the extra, with a spacing
                // that rounds to 8 px, contributes 48.
                widths[i3] = ((Placeable) row.get(i3)).getMeasuredWidth() + (i3 < KotlinListHelpers.o0(row) ? Density.of(this.measureScope).roundToPx(FlowSpacing.itemSpacing) : 0);
            }
            Arrangement.Horizontal arrangement = Dimens3.b;
            MeasureScope scope = this.measureScope;
            int[] positions = new int[size];
            for (int i3 = 0; i3 < size; i3++) {
                positions[i3] = 0;
            }
            LayoutDirection direction = scope.getLayoutDirection();
            // arrange fills positions with each item's start offset within totalWidth, using the
            // layout direction it is given.
            arrangement.arrange(scope, this.totalWidth, widths, direction, positions);
            int rowSize = row.size();
            for (int i4 = 0; i4 < rowSize; i4++) {
                // place does not mirror x for right-to-left layouts, so direction is handled only
                // through the arrangement. Every item in a row shares that row's y, and zIndex is
                // 0.
                placementScope.place((Placeable) row.get(i4), positions[i4], ((Number) this.rowOffsets.get(i2)).intValue(), 0.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
