/*
 * Growable long buffer: values holds the storage, size counts the filled slots and is reported as
 * the position, and build copies the first size slots into a new ULongArray so later writes do not
 * reach a built result.
 */
package app.core;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

// kotlinx.serialization's ULongArrayBuilder on the served PrimitiveArrayBuilder (internal members: module-suffixed
// names), as IntArrayBuilder; the built array is boxed as Kotlin's ULongArray.

public final class LongArrayBuilder extends PrimitiveArrayBuilder {
    public long[] values;
    public int size;

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    @Override
    public final Object build$kotlinx_serialization_core() {
        long[] copyOf = Arrays.copyOf(this.values, this.size);
        ProfileInstallerUtils.requireNonNullNamed(copyOf, "copyOf(...)");
        return new ULongArray(copyOf);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        long[] current = this.values;
        if (current.length < i) {
            // Grows to the larger of double the length and the request: length 4 asked for 5 gives
            // 8, asked for 10 gives 10; an empty array asked for 1 doubles to 0 and so takes 1.
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            long[] copyOf = Arrays.copyOf(current, length);
            ProfileInstallerUtils.requireNonNullNamed(copyOf, "copyOf(...)");
            this.values = copyOf;
        }
    }
}
