// TemperatureGraph's y of a history point: its target (kind 0, the dashed path) or temperature (kind 1, the solid path) through scaleYToPixel; null where the value isn't valid, which breaks the line.
package app.core;

public final class LineYLambda implements Callback {
    public final float bottom;
    public final ChartScale scale;
    public final double range;
    public final float height;
    public final int kind;

    public LineYLambda(float bottom, ChartScale scale, double range, float height, int kind) {
        this.bottom = bottom;
        this.scale = scale;
        this.range = range;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        TemperatureHistoryPoint point = (TemperatureHistoryPoint) obj;
        // The same checks renderTemperatureChart applies when it sizes the axis.
        Double value = this.kind == 0 ? TemperatureOverviewKt.validPositiveTemp(point.target) : TemperatureOverviewKt.validTemperature(point.temperature);
        if (value == null) {
            return null;
        }
        return Float.valueOf(TemperatureOverviewKt.scaleYToPixel(this.bottom, this.scale, this.range, this.height, value.doubleValue()));
    }
}
