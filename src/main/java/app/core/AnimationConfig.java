/*
 * Groups an animation spec, a visibility threshold, a threshold value held in a
 * PressureAdvanceValue, and an initial-value holder.
 */
package app.core;

public final class AnimationConfig {
    public final Shape2 animationSpec;
    public final TransitionWrapper visibilityThreshold;
    public final PressureAdvanceValue thresholdState;
    public final InitialValueHolder initialValue;

    public AnimationConfig(Shape2 animationSpec, TransitionWrapper visibilityThreshold, float threshold, InitialValueHolder initialValue) {
        this.animationSpec = animationSpec;
        this.visibilityThreshold = visibilityThreshold;
        this.thresholdState = new PressureAdvanceValue(threshold);
        this.initialValue = initialValue;
    }

    public AnimationConfig(Shape2 animationSpec, TransitionWrapper visibilityThreshold) {
        // Defaults the threshold to 0 and the initial value to a holder of
        // UpdateAction.AnimateSpring.
        this(animationSpec, visibilityThreshold, 0.0F, new InitialValueHolder(UpdateAction.AnimateSpring));
    }
}
