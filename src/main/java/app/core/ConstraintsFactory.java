// The Java files' name for androidx.compose.ui.unit's Constraints(...) factory; constraints are the packed long of the real Constraints.
package app.core;

import androidx.compose.ui.unit.ConstraintsKt;

public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The same factory, under the name some callers use for a child's measuring constraints. */
    public static long fixed(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Constraints(...) called with default arguments: bit 1 of defaults takes minWidth's default (0), bit 2
     * maxWidth's (Constraints.Infinity); minHeight and maxHeight always take theirs (0 and Infinity).
     */
    public static long create(int minWidth, int maxWidth, int defaults) {
        return ConstraintsKt.Constraints((defaults & 1) != 0 ? 0 : minWidth,
                (defaults & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0, Integer.MAX_VALUE);
    }
}
