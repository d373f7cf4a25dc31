/*
 * Mutable serializable long holder whose toString prints the value, which is 0 after either
 * constructor.
 */
package app.core;

import java.io.Serializable;

public final class Counter implements Serializable {
    public long value;

    public Counter() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public Counter(int unused) {
    }
}
