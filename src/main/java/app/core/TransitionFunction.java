package app.core;

/**
 * One callback whose job is chosen by kind. Kind 0 picks the fade animation spec for a state
 * segment, and kind 1 gives the target alpha for a state. Kind 2 picks the scale animation spec
 * for a segment, and any other kind gives the target scale for a state.
 */
public final class TransitionFunction extends LambdaBase implements Callback {
    public final int kind;
    public final Shape2 enterTarget;
    public final Typography exitTarget;

    public TransitionFunction(Shape2 enterAndExitTransitionDataModifier, Typography transitionData, int i) {
        super(1);
        this.kind = i;
        this.enterTarget = enterAndExitTransitionDataModifier;
        this.exitTarget = transitionData;
    }

    @Override
    public final Object invoke(Object obj) {
        float alpha;
        switch (this.kind) {
            case 0:
                StateSegment segment = (StateSegment) obj;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                // Only the PreEnter to Visible segment reads the enter target's fade. A missing
                // fade or a null spec falls back to defaultSpec.
                if (segment.isTransition(preEnter, visible)) {
                    FadeTransition enterFade = this.enterTarget.data.fade;
                    if (enterFade != null) {
                        AnimSpec enterSpec = enterFade.animSpec;
                        if (enterSpec != null) {
                            return enterSpec;
                        }
                    }
                    return TransitionDefaults.defaultSpec;
                } else if (segment.isTransition(visible, EnterExitState.PostExit)) {
                    FadeTransition exitFade = this.exitTarget.data.fade;
                    if (exitFade != null) {
                        AnimSpec exitSpec = exitFade.animSpec;
                        if (exitSpec != null) {
                            return exitSpec;
                        }
                    }
                    return TransitionDefaults.defaultSpec;
                } else {
                    return TransitionDefaults.defaultSpec;
                }
            case 1:
                EnterExitState state = (EnterExitState) obj;
                int ordinal = state.ordinal();
                // Ordinal 0 reads the enter target and ordinal 2 reads the exit target. Alpha is 0
                // when that side has a fade and 1 when it has none, so an element with no fade
                // stays opaque.
                if (ordinal == 0) {
                    return Float.valueOf(this.enterTarget.data.fade == null ? 1.0f : 0.0f);
                } else if (ordinal == 1) {
                    return Float.valueOf(1.0f);
                } else {
                    // Only ordinals 0 to 2 are handled. Any other ordinal throws RetryException.
                    if (ordinal != 2) {
                        throw new RetryException(0);
                    } else if (this.exitTarget.data.fade == null) {
                        alpha = 1.0f;
                    } else {
                        alpha = 0.0f;
                    }
                    return Float.valueOf(alpha);
                }
            case 2:
                StateSegment scaleSegment = (StateSegment) obj;
                EnterExitState scalePreEnter = EnterExitState.PreEnter;
                EnterExitState scaleVisible = EnterExitState.Visible;
                if (scaleSegment.isTransition(scalePreEnter, scaleVisible)) {
                    ScaleTransition enterScale = this.enterTarget.data.scale;
                    if (enterScale != null) {
                        AnimSpec enterScaleSpec = enterScale.animSpec;
                        if (enterScaleSpec != null) {
                            return enterScaleSpec;
                        }
                    }
                    return TransitionDefaults.defaultSpec;
                } else if (scaleSegment.isTransition(scaleVisible, EnterExitState.PostExit)) {
                    ScaleTransition exitScale = this.exitTarget.data.scale;
                    if (exitScale != null) {
                        AnimSpec exitScaleSpec = exitScale.animSpec;
                        if (exitScaleSpec != null) {
                            return exitScaleSpec;
                        }
                    }
                    return TransitionDefaults.defaultSpec;
                } else {
                    return TransitionDefaults.defaultSpec;
                }
            default:
                EnterExitState scaleState = (EnterExitState) obj;
                int ordinal2 = scaleState.ordinal();
                // Ordinal 0 uses the enter scale's own value, and ordinal 2 uses the exit scale's
                // value. A side with no scale transition yields 1.0, which leaves size unchanged.
                if (ordinal2 == 0) {
                    ScaleTransition enterTargetScale = this.enterTarget.data.scale;
                    if (enterTargetScale != null) {
                        return Float.valueOf(enterTargetScale.scale);
                    }
                    return Float.valueOf(1.0f);
                } else if (ordinal2 == 1) {
                    return Float.valueOf(1.0f);
                } else {
                    if (ordinal2 != 2) {
                        throw new RetryException(0);
                    }
                    ScaleTransition exitTargetScale = this.exitTarget.data.scale;
                    if (exitTargetScale != null) {
                        alpha = exitTargetScale.scale;
                    } else {
                        alpha = 1.0f;
                    }
                    return Float.valueOf(alpha);
                }
        }
    }
}
