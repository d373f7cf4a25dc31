/*
 * Supplies the alpha and scale parts of a Compose enter/exit animation from one enter transition
 * and one exit transition, selected by kind. Kinds 0 and 2 map a transition segment to the
 * animation spec for alpha and for scale; kind 1 and any other kind map an EnterExitState to the
 * target alpha and the target scale. Entering uses the enter transition's Fade or Scale, leaving
 * uses the exit transition's, and a missing part falls back to DEFAULT_SPEC or to the value 1,
 * fully visible and unscaled.
 */
package app.core;

import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Fade;
import androidx.compose.animation.Scale;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.Transition.Segment;

public final class TransitionFunction extends LambdaBase implements Callback {
    public final int kind;
    public final EnterTransition enterTarget;
    public final ExitTransition exitTarget;
    // EnterExitTransitionKt's private DefaultAlphaAndScaleSpring: spring(stiffness = StiffnessMediumLow).
    static final SpringSpec<Float> DEFAULT_SPEC = AnimationSpecKt.spring(1.0f, 400.0f, null);

    public TransitionFunction(EnterTransition enterAndExitTransitionDataModifier, ExitTransition transitionData, int i) {
        super(1);
        this.kind = i;
        this.enterTarget = enterAndExitTransitionDataModifier;
        this.exitTarget = transitionData;
    }

    /**
     * The argument type depends on kind: a Transition.Segment for 0 and 2, an EnterExitState
     * otherwise; a mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        float alpha;
        switch (this.kind) {
            case 0:
                Segment segment = (Segment) obj;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                // Only PreEnter to Visible uses the enter fade's spec and only Visible to PostExit
                // uses the exit fade's; any other segment, such as one that stays in one state,
                // gets DEFAULT_SPEC.
                if (segment.isTransitioningTo(preEnter, visible)) {
                    Fade enterFade = this.enterTarget.getData$animation().getFade();
                    // A missing Fade and a Fade without a spec both fall through to DEFAULT_SPEC.
                    if (enterFade != null) {
                        FiniteAnimationSpec<Float> enterSpec = enterFade.getAnimationSpec();
                        if (enterSpec != null) {
                            return enterSpec;
                        }
                    }
                    return DEFAULT_SPEC;
                } else if (segment.isTransitioningTo(visible, EnterExitState.PostExit)) {
                    Fade exitFade = this.exitTarget.getData$animation().getFade();
                    if (exitFade != null) {
                        FiniteAnimationSpec<Float> exitSpec = exitFade.getAnimationSpec();
                        if (exitSpec != null) {
                            return exitSpec;
                        }
                    }
                    return DEFAULT_SPEC;
                } else {
                    return DEFAULT_SPEC;
                }
            case 1:
                EnterExitState state = (EnterExitState) obj;
                int ordinal = state.ordinal();
                // Ordinals 0, 1 and 2 are PreEnter, Visible and PostExit. With a fade set, the
                // start or end alpha is 0 so the content fades; without one it is 1, so alpha does
                // not change.
                if (ordinal == 0) {
                    return Float.valueOf(this.enterTarget.getData$animation().getFade() == null ? 1.0f : 0.0f);
                } else if (ordinal == 1) {
                    return Float.valueOf(1.0f);
                } else {
                    if (ordinal != 2) {
                        throw new RetryException(0);
                    } else if (this.exitTarget.getData$animation().getFade() == null) {
                        alpha = 1.0f;
                    } else {
                        alpha = 0.0f;
                    }
                    return Float.valueOf(alpha);
                }
            case 2:
                Segment scaleSegment = (Segment) obj;
                EnterExitState scalePreEnter = EnterExitState.PreEnter;
                EnterExitState scaleVisible = EnterExitState.Visible;
                // Same segment rule as kind 0, reading the Scale part instead of the Fade.
                if (scaleSegment.isTransitioningTo(scalePreEnter, scaleVisible)) {
                    Scale enterScale = this.enterTarget.getData$animation().getScale();
                    if (enterScale != null) {
                        FiniteAnimationSpec<Float> enterScaleSpec = enterScale.getAnimationSpec();
                        if (enterScaleSpec != null) {
                            return enterScaleSpec;
                        }
                    }
                    return DEFAULT_SPEC;
                } else if (scaleSegment.isTransitioningTo(scaleVisible, EnterExitState.PostExit)) {
                    Scale exitScale = this.exitTarget.getData$animation().getScale();
                    if (exitScale != null) {
                        FiniteAnimationSpec<Float> exitScaleSpec = exitScale.getAnimationSpec();
                        if (exitScaleSpec != null) {
                            return exitScaleSpec;
                        }
                    }
                    return DEFAULT_SPEC;
                } else {
                    return DEFAULT_SPEC;
                }
            default:
                EnterExitState scaleState = (EnterExitState) obj;
                int ordinal2 = scaleState.ordinal();
                // PreEnter takes the enter Scale's starting value, for example 0.8 when the enter
                // transition scales in from 0.8, while Visible gets 1; without a Scale, 1 leaves
                // the size unchanged.
                if (ordinal2 == 0) {
                    Scale enterTargetScale = this.enterTarget.getData$animation().getScale();
                    if (enterTargetScale != null) {
                        return Float.valueOf(enterTargetScale.getScale());
                    }
                    return Float.valueOf(1.0f);
                } else if (ordinal2 == 1) {
                    return Float.valueOf(1.0f);
                } else {
                    if (ordinal2 != 2) {
                        throw new RetryException(0);
                    }
                    Scale exitTargetScale = this.exitTarget.getData$animation().getScale();
                    if (exitTargetScale != null) {
                        // alpha is reused here to hold the exit scale's target value.
                        alpha = exitTargetScale.getScale();
                    } else {
                        alpha = 1.0f;
                    }
                    return Float.valueOf(alpha);
                }
        }
    }
}
