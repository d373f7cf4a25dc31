package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Key function of a lazy-list item added with a fixed key: whatever index it is asked about, it
 * answers with the key it was built with. The first argument is the lambda's case number.
 */
public final class Companion implements Function1 {
    public final int kind;
    public final Object key;

    public Companion(int kind, Object key) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object index) {
        return this.key;
    }
}
