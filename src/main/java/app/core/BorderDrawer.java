/*
 * Draw callback that paints up to five border segments with SegmentPainter, taking each segment's
 * start and end from the current values of four State objects (arc1, line1, arc2, line2). Each
 * invoke first turns a pixel gap into a fraction of the draw height, then shortens segments by
 * that fraction where they meet.
 */
package app.core;

import androidx.compose.runtime.State;

import kotlin.Unit;

public final class BorderDrawer extends LambdaBase implements Callback {
    public final int val$segmentStep;
   public final float val$segmentGap;
   public final State val$arc1;
   public final long val$waitTime;
   public final State val$line1;
   public final long val$lineTime;
   public final State val$arc2;
   public final State val$line2;

    public BorderDrawer(int segmentStep, float segmentGap, State arc1, long waitTime, State line1, long lineTime, State arc2, State line2) {
        super(1);
        this.val$segmentStep = segmentStep;
        this.val$segmentGap = segmentGap;
        this.val$arc1 = arc1;
        this.val$waitTime = waitTime;
        this.val$line1 = line1;
        this.val$lineTime = lineTime;
        this.val$arc2 = arc2;
        this.val$line2 = line2;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawingScope scope = DrawingScope.of(p1);
        // Despite its name this holds the width of the draw size; it is passed to every segment.
        float height = PackedSize.getWidth(scope.size());
        // The extra toPx(width) term is added only when segmentStep is nonzero and the area is not
        // wider than it is tall; otherwise the gap is segmentGap alone.
        float gapPx = val$segmentStep != 0 && !(PackedSize.getWidth(scope.size()) > PackedSize.getHeight(scope.size())) ? val$segmentGap + scope.toPx(height) : val$segmentGap;
        // Example: a 20 px gap over a height that converts to 200 px gives progress 0.1; with arc1
        // at 0.5 the first segment then runs from 0.6 to 1.0.
        float progress = gapPx / scope.toPx(PackedSize.getHeight(scope.size()));
        if (((Number) val$arc1.getValue()).floatValue() < 1.0f - progress) {
            SegmentPainter.drawSegment(scope, ((Number) val$arc1.getValue()).floatValue() > 0.0f ? ((Number) val$arc1.getValue()).floatValue() + progress : 0.0f, 1.0f, val$waitTime, height, val$segmentStep);
        }
        // A segment between an arc value and its line value is drawn only when the arc is ahead,
        // and it uses lineTime instead of waitTime.
        if (((Number) val$arc1.getValue()).floatValue() - ((Number) val$line1.getValue()).floatValue() > 0.0f) {
            SegmentPainter.drawSegment(scope, ((Number) val$arc1.getValue()).floatValue(), ((Number) val$line1.getValue()).floatValue(), val$lineTime, height, val$segmentStep);
        }
        if (((Number) val$line1.getValue()).floatValue() > progress) {
            SegmentPainter.drawSegment(scope, ((Number) val$arc2.getValue()).floatValue() > 0.0f ? ((Number) val$arc2.getValue()).floatValue() + progress : 0.0f, ((Number) val$line1.getValue()).floatValue() < 1.0f ? ((Number) val$line1.getValue()).floatValue() - progress : 1.0f, val$waitTime, height, val$segmentStep);
        }
        if (((Number) val$arc2.getValue()).floatValue() - ((Number) val$line2.getValue()).floatValue() > 0.0f) {
            SegmentPainter.drawSegment(scope, ((Number) val$arc2.getValue()).floatValue(), ((Number) val$line2.getValue()).floatValue(), val$lineTime, height, val$segmentStep);
        }
        if (((Number) val$line2.getValue()).floatValue() > progress) {
            SegmentPainter.drawSegment(scope, 0.0f, ((Number) val$line2.getValue()).floatValue() < 1.0f ? ((Number) val$line2.getValue()).floatValue() - progress : 1.0f, val$waitTime, height, val$segmentStep);
        }
        return Unit.INSTANCE;
    }
}
