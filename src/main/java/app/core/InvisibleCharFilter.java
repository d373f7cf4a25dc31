package app.core;

import java.util.function.IntPredicate;

/**
 * Tests code points rather than chars, so a supplementary character is classified as a single
 * value.
 */
public final class InvisibleCharFilter implements IntPredicate {
    /* Matches unassigned, control, format, private-use and surrogate code points. */
    @Override
    public final boolean test(int i) {
        return AppHelpers.setOf(new Integer[]{0, 15, 16, 18, 19}).contains(Character.getType(i));
    }
}
