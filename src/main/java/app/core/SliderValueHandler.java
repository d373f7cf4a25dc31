/*
 * One callback class handles three slider events on the same SliderModel, chosen by variant.
 * Variant 0 records the measured width. Variant 1 sets a new value, clamped and snapped to the
 * step ticks, and reports whether it changed. Any other variant ends a drag gesture.
 */
package app.core;

public final class SliderValueHandler extends LambdaBase implements Callback {
    public final int variant;
    public final SliderModel slider;

    public SliderValueHandler(SliderModel slider, int variant) {
        super(1);
        this.variant = variant;
        this.slider = slider;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Upper 32 bits of the packed size hold the width
                this.slider.widthState.setFloat((int) (((SizeUtils) obj).packed >> 32));
                break;
            case 1:
                ValueBounds bounds = this.slider.valueRange;
                // Clamps into [lower, upper] before snapping, so only ticks inside the range are
                // compared.
                float target = RangeUtils.clamp(((Number) obj).floatValue(), Float.valueOf(bounds.lower).floatValue(), Float.valueOf(bounds.upper).floatValue());
                int steps = this.slider.steps;
                if (steps > 0) {
                    // steps counts the ticks between the two ends, so there are segments + 1 ticks
                    // in all; steps 1 over 0..10 gives ticks 0, 5 and 10.
                    int segments = steps + 1;
                    if (segments >= 0) {
                        // Snap to the nearest tick
                        float snapped = target;
                        float bestDistance = Float.POSITIVE_INFINITY;
                        float lower = Float.valueOf(bounds.lower).floatValue();
                        float upper = Float.valueOf(bounds.upper).floatValue();
                        for (int tick = 0; tick <= segments; tick++) {
                            float tickValue = MathUtils.lerp(lower, upper, (float) tick / segments);
                            float distance = Math.abs(tickValue - target);
                            // With <=, a tie goes to the later tick: 7.4 snaps to 5, while 7.5
                            // snaps to 10.
                            if (distance <= bestDistance) {
                                snapped = tickValue;
                                bestDistance = distance;
                            }
                        }
                        target = snapped;
                    }
                }
                // An unchanged value returns false without calling onValueChange or
                // onValueChangeFinished.
                if (target == this.slider.valueState.getFloat()) {
                    return Boolean.FALSE;
                }
                if (target != this.slider.valueState.getFloat()) {
                    Callback onValueChange = this.slider.onValueChange;
                    // A supplied onValueChange receives the value and the model is not updated
                    // here; updateValue stores it only when there is no such callback.
                    if (onValueChange != null) {
                        onValueChange.invoke(target);
                    } else {
                        this.slider.updateValue(target);
                    }
                }
                ValueProvider onValueChangeFinished = this.slider.onValueChangeFinished;
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke();
                }
                // TRUE tells the caller that the value moved and that any registered callbacks
                // have run.
                return Boolean.TRUE;
            default:
                long packed = ((PackedOffset) obj).packed;
                SliderModel slider = this.slider;
                // Ends the drag without moving: applyDelta gets zero, and only then does
                // onGestureEnd run.
                slider.applyDelta(0.0f);
                slider.onGestureEnd.invoke();
                break;
        }
        return UnitValue.instance;
    }
}
