// Restart block of AnimationHelpers.AnimatedTransition: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Captures one AnimatedTransition call (transition, state, initial and target values and spec) and
 * replays it in that order on recomposition.
 */
public final class TransitionBlock implements ComposeContentAction {
    public final ViewState transition;
    public final TransitionState state;
    /**
     * initialValue and targetValue are untyped Objects and are passed back exactly as they were
     * captured.
     */
    public final Object initialValue;
    public final Object targetValue;
    public final ModelMarker spec;
    public final int changed;

    public TransitionBlock(ViewState transition, TransitionState state, Object initialValue, Object targetValue, ModelMarker spec, int changed) {
        this.transition = transition;
        this.state = state;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.spec = spec;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Setting the low bit of changed makes the replay run the body rather than skip it.
        AnimationHelpers.AnimatedTransition(this.transition, this.state, this.initialValue, this.targetValue, this.spec, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
