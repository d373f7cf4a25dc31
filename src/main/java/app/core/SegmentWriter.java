/*
 * Placement step of a layout: it places up to three measured children at fixed coordinates. The
 * head is required and always sits at x 0. The second and third are optional and placed only when
 * non-null. Each is placed at a z-index of 0, so drawing order follows call order.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import kotlin.Unit;

public final class SegmentWriter extends LambdaBase implements Callback {
    /**
     * Must not be null, because it is placed without a check.
     */
    public final Placeable head;
    public final int firstOffset;
    public final Placeable second;
    public final int secondOffset;
    /**
     * Despite its name, this is passed to place as the y coordinate of the second child.
     */
    public final int secondSize;
    public final Placeable third;
    public final int thirdOffset;
    /**
     * Also used as a y coordinate, for the third child.
     */
    public final int thirdSize;

    public SegmentWriter(Placeable headBox, int i, Placeable secondBox, int i2, int i3, Placeable thirdBox, int i4, int i5) {
        super(1);
        this.head = headBox;
        this.firstOffset = i;
        this.second = secondBox;
        this.secondOffset = i2;
        this.secondSize = i3;
        this.third = thirdBox;
        this.thirdOffset = i4;
        this.thirdSize = i5;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope context = (PlacementScope) obj;
        // Only the vertical position of the head varies; its x is fixed at 0.
        context.place(this.head, 0, this.firstOffset, 0.0f);
        Placeable box = this.second;
        // A missing second child is skipped with no gap correction, so the other children keep
        // their stated offsets.
        if (box != null) {
            context.place(box, this.secondOffset, this.secondSize, 0.0f);
        }
        Placeable box2 = this.third;
        if (box2 != null) {
            context.place(box2, this.thirdOffset, this.thirdSize, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
