package app.core;

public final class ResultHolder extends ModifierNode implements ValueHolder3 {

    public LazyPrefetcher prefetcher;

    @Override
    public final Object nodeKey() {
        // Returns a constant, so every instance reports the same key.
        return "x.K01";
    }
}
