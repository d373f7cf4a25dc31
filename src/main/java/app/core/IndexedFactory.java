package app.core;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

/**
 * Compose's SnapSpec(delay): level is the delay in milliseconds. Two specs are equal exactly when their
 * levels match, and the hash is the level.
 */
public final class IndexedFactory implements DurationBasedAnimationSpec {
    public final int level;

    public IndexedFactory(int i) {
        this.level = i;
    }

    @Override
    public final VectorizedDurationBasedAnimationSpec vectorize(TwoWayConverter converter) {
        return new ThresholdPolicy(this.level);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IndexedFactory) && ((IndexedFactory) obj).level == this.level;
    }

    @Override
    public final int hashCode() {
        return this.level;
    }
}
