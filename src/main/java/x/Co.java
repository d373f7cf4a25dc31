package x;

import app.core.q00;
import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * kotlinx.serialization's CharArrayBuilder on the served PrimitiveArrayBuilder (a = build, b = ensureCapacity, d = getPosition,
 * under their module-suffixed internal names). A growable char buffer in which only the first length chars are in use.
 */
public final class Co extends PrimitiveArrayBuilder {
    public char[] chars;
    public int length;

    @Override
    public final Object build$kotlinx_serialization_core() {
        // Returns a copy trimmed to length, never the backing array.
        return Arrays.copyOf(chars, length);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        char[] current = chars;
        // Grows only when too small, to the larger of double the capacity and i. From 8, a request
        // of 10 gives 16 and a request of 20 gives 20.
        if (current.length < i) {
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            char[] grown = Arrays.copyOf(chars, length);
            q00.s(grown, "copyOf(...)");
            chars = grown;
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return length;
    }
}
