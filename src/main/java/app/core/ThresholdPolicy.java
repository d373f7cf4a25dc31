package app.core;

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
    public VectorValue selectFallback(long j, VectorValue value, VectorValue value2, VectorValue value3) {
        return value3;
    }

    @Override
    public int getSeconds() {
        return 0;
    }

    @Override
    public VectorValue selectWithinLimit(long j, VectorValue value, VectorValue value2, VectorValue value3) {
        // threshold is in seconds and j in microseconds: a threshold of 5 picks value for j below
        // 5000000, otherwise value2.
        return j < ((long) this.threshold) * 1000000 ? value : value2;
    }
}
