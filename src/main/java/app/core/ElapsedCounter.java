package app.core;

public final class ElapsedCounter extends BaseCounter {
    /**
     * Mutable and unsynchronized; holds the last elapsed value in seconds.
     */
    public long lastElapsedSeconds;

    public ElapsedCounter(int i) {
        super(i);
    }
}
