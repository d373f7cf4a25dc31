package app.core;

/**
 * Two factories are equal exactly when their levels match, and the hash is the level.
 */
public final class IndexedFactory implements SpanFactory {
    public final int level;

    public IndexedFactory(int i) {
        this.level = i;
    }

    @Override // app.core.SpanFactory
    public final DurationSpan create(ListenerPair listenerPair) {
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
