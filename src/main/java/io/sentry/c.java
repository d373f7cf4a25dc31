// The app's own merged ThreadLocal class (an R8 class group under this package name); kind selects each thread's initial value.
package io.sentry;

import java.util.Random;

public final class c extends ThreadLocal<Object> {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        if (this.kind == 4) {
            // One Random per thread.
            return new Random();
        }
        throw new IllegalStateException("c kind " + this.kind);
    }
}
