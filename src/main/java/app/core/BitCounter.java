/*
 * Function that maps a boxed Integer to the number of its set bits; for example 11 (binary 1011)
 * gives 3.
 */
package app.core;

import java.util.function.Function;

public final class BitCounter implements Function {
    public BitCounter() {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
    }
}
