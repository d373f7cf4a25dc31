/*
 * Value type holding a FiniteAnimationSpec with an alpha fixed at 0. Equality, hashing and
 * toString use only the spec besides that constant.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;

import app.core.q00;

public final class FadeEffect {
    public final FiniteAnimationSpec animationSpec;

    public FadeEffect(FiniteAnimationSpec modelMarker) {
        this.animationSpec = modelMarker;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeEffect)) {
            return false;
        }
        FadeEffect fadeEffect = (FadeEffect) obj;
        fadeEffect.getClass();
        // Float.compare(0.0f, 0.0f) is always 0, so the result depends only on q00.n over the two
        // specs.
        return Float.compare(0.0f, 0.0f) == 0 && q00.n(this.animationSpec, fadeEffect.animationSpec);
    }

    @Override
    public final int hashCode() {
        // The alpha term is a constant, so equal specs always give equal hashes.
        return this.animationSpec.hashCode() + (Float.hashCode(0.0f) * 31);
    }

    @Override
    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")";
    }
}
