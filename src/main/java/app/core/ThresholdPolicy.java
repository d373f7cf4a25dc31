package app.core;

import androidx.compose.animation.core.AnimationVector;

// Compose's VectorizedSnapSpec: the target value once the delay has passed.
public final class ThresholdPolicy implements DurationSpan {
    public final int threshold;

    public ThresholdPolicy(int i) {
        this.threshold = i;
    }

    @Override
    public int getMinSeconds() {
        return this.threshold;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long j, AnimationVector value, AnimationVector value2, AnimationVector value3) {
        return value3;
    }

    @Override
    public int getSeconds() {
        return 0;
    }

    @Override
    public AnimationVector getValueFromNanos(long j, AnimationVector value, AnimationVector value2, AnimationVector value3) {
        // threshold is the delay in milliseconds and j the play time in nanoseconds: a threshold of 5
        // picks value for j below 5000000, otherwise value2.
        return j < ((long) this.threshold) * 1000000 ? value : value2;
    }
}
