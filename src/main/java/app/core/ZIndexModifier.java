package app.core;

public final class ZIndexModifier extends ModifierNode implements IntrinsicMeasurePolicy {
    public float zIndex;

    @Override
    public final TextLayout measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        MeasureBox placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, EmptyMapHolder.EMPTY, new io.sentry.android.replay.capture.e(20, placeable, this));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZIndexModifier(zIndex=");
        return Utils.appendFloatChar(sb, this.zIndex, ')');
    }
}
