// TemperatureGraph's x of a history point: its time placed across the plot, from the window start at the plot's left edge to the end of the range at its right edge.
package app.core;

/**
 * left and width are the plot's left edge and width in px, startTime the window start (epoch ms) and
 * rangeMinutes the window length. The two kinds are the x of the dashed target path (0) and of the solid
 * temperature path (1); both place a point the same way.
 */
public final class LinePointLambda implements Callback {
    public final float left;
    public final long startTime;
    public final int rangeMinutes;
    public final float width;
    public final int kind;

    public LinePointLambda(float left, long startTime, int rangeMinutes, float width, int kind) {
        this.left = left;
        this.startTime = startTime;
        this.rangeMinutes = rangeMinutes;
        this.width = width;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        TemperatureHistoryPoint point = (TemperatureHistoryPoint) obj;
        // renderTemperatureChart keeps only points at or after startTime, so the fraction runs 0..1.
        double fraction = (point.timestampMillis - this.startTime) / (this.rangeMinutes * 60000.0);
        return Float.valueOf(this.left + (float) fraction * this.width);
    }
}
