package app.core;

import kotlin.Unit;

public final class SegmentWriter extends LambdaBase implements Callback {
    public final MeasureBox head;
    public final int firstOffset;
    public final MeasureBox second;
    public final int secondOffset;
    public final int secondSize;
    public final MeasureBox third;
    public final int thirdOffset;
    public final int thirdSize;

    public SegmentWriter(MeasureBox headBox, int i, MeasureBox secondBox, int i2, int i3, MeasureBox thirdBox, int i4, int i5) {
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

    /**
     * The head box is always placed first. second and third are skipped when null, and their
     * offsets are then unused.
     */
    @Override
    public final Object invoke(Object obj) {
        PlacementContext context = (PlacementContext) obj;
        PlacementContext.place(context, this.head, 0, this.firstOffset);
        MeasureBox box = this.second;
        if (box != null) {
            PlacementContext.place(context, box, this.secondOffset, this.secondSize);
        }
        MeasureBox box2 = this.third;
        if (box2 != null) {
            PlacementContext.place(context, box2, this.thirdOffset, this.thirdSize);
        }
        return Unit.INSTANCE;
    }
}
