package app.core;

/**
 * Every value is a constant, so all instances behave the same.
 */
public final class TimingConfig implements T31 {
    @Override
    public final long c() {
        return 400L;
    }

    @Override
    public final long b() {
        return 300L;
    }

    @Override
    public final long g() {
        return 0L;
    }

    @Override
    public final float d() {
        return 16.0f;
    }
}
