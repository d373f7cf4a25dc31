/*
 * Base of a chained comparison result: each compare method returns a CompareResult, and getSign
 * gives the outcome. EQUAL, LESS with -1 and GREATER with 1 are shared instances.
 */
package app.core;

import java.util.Comparator;

public abstract class CompareResult {
    public static final CompareOrdering EQUAL = new CompareOrdering();
    public static final RangeSpec LESS = new RangeSpec(-1);
    public static final RangeSpec GREATER = new RangeSpec(1);

    public abstract int getSign();

    public abstract CompareResult compareBools(boolean x, boolean y);

    public abstract CompareResult compareBoolsReversed(boolean x, boolean y);

    public abstract CompareResult compareInts(int x, int y);

    public abstract CompareResult compareWith(Object x, Object y, Comparator c);
}
