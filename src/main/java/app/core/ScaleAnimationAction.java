package app.core;

import kotlin.Unit;

/**
 * Writes a ScaleContent under SCALE_KEY on the scope it is given.
 */
public final class ScaleAnimationAction implements Callback {
    public final int duration;
    public final float scale;
    public final FloatRange target;

    public ScaleAnimationAction(float f, FloatRange floatRange, int i) {
        this.scale = f;
        this.target = floatRange;
        this.duration = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ScaleScope scaleScope = ScaleScope.of(obj);
        FloatRange floatRange = this.target;
        // The stored scale is the result of coerceInRange against target, not the raw value.
        // target and duration are stored unchanged.
        ScaleContent scaleContent = new ScaleContent(((Number) MiscUtils.coerceInRange(this.scale, floatRange)).floatValue(), floatRange, this.duration);
        ScaleAnimation[] scaleAnimations = ScaleSpecs.delegatedProperties;
        ScaleKey scaleKey = ScaleDefaults.SCALE_KEY;
        ScaleAnimation scaleAnimation2 = ScaleSpecs.delegatedProperties[1];
        scaleScope.set(scaleKey, scaleContent);
        return Unit.INSTANCE;
    }
}
