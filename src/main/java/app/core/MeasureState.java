package app.core;

import androidx.compose.animation.core.AnimationState;

/**
 * Mutable measuring state built around a density lambda, with animation and scale left unset.
 */
public final class MeasureState {
    public final DispatchLambda density;
    public AnimationState animation;
    public long constraints;
    public float scale;

    public MeasureState(DispatchLambda lambda) {
        this.density = lambda;
        // Constraints start from ConstraintsFactory.create with fixed arguments.
        this.constraints = ConstraintsFactory.create(0, 0, 15);
    }
}
