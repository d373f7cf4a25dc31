package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

// Compose's VectorizedDurationBasedAnimationSpec as the files declare it: getMinSeconds is getDelayMillis and getSeconds
// getDurationMillis (both in milliseconds).
public interface DurationSpan extends VectorizedDurationBasedAnimationSpec {
    @Override
    default long getDurationNanos(AnimationVector first, AnimationVector second, AnimationVector third) {
        int minSeconds = getMinSeconds();
        return (getSeconds() + minSeconds) * 1000000L;
    }

    int getMinSeconds();

    int getSeconds();

    @Override
    default int getDelayMillis() {
        return getMinSeconds();
    }

    @Override
    default int getDurationMillis() {
        return getSeconds();
    }
}
