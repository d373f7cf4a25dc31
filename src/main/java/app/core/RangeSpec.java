/*
 * Comparison-chain result that has already settled. Every compare method returns this same object,
 * and getSign reports the stored size, so a RangeSpec(-1) still yields -1 whatever is compared
 * afterwards.
 */
package app.core;

import java.util.Comparator;

public final class RangeSpec extends CompareResult {
    public final int size;

    public RangeSpec(int i) {
        this.size = i;
    }

    @Override
    public final CompareResult compareInts(int i, int i2) {
        return this;
    }

    @Override
    public final CompareResult compareBools(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final CompareResult compareBoolsReversed(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final CompareResult compareWith(Object obj, Object obj2, Comparator comparator) {
        return this;
    }

    @Override
    public final int getSign() {
        return this.size;
    }
}
