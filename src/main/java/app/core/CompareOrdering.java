/*
 * Maps int, boolean and comparator results onto CompareResult's LESS, EQUAL and GREATER through
 * ofSign.
 */
package app.core;

import java.util.Comparator;

public final class CompareOrdering extends CompareResult {
    @Override
    public final CompareResult compareInts(int i, int i2) {
        return ofSign(Integer.compare(i, i2));
    }

    @Override
    public final int getSign() {
        return 0;
    }

    /**
     * Only the sign matters: a comparator returning 7 or 1 both give GREATER.
     */
    public static CompareResult ofSign(int i) {
        return i < 0 ? CompareResult.LESS : i > 0 ? CompareResult.GREATER : CompareResult.EQUAL;
    }

    @Override
    public final CompareResult compareBools(boolean z, boolean z2) {
        return ofSign(Boolean.compare(z, z2));
    }

    @Override
    public final CompareResult compareBoolsReversed(boolean z, boolean z2) {
        // Arguments are swapped, so true sorts before false: (true, false) yields LESS.
        return ofSign(Boolean.compare(z2, z));
    }

    @Override
    public final CompareResult compareWith(Object a, Object b, Comparator cmp) {
        return ofSign(cmp.compare(a, b));
    }
}
