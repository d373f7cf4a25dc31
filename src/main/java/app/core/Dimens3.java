// Arrangement values (androidx.compose.foundation.layout.Arrangement) under the names the Java files read them by; a..d, g as R8 named them.
package app.core;

import androidx.compose.foundation.layout.Arrangement;

/**
 * The aliases share three instances, a, c and d, so every Start, Top or Center field is the same
 * object as the one-letter field it copies.
 */
public final class Dimens3 {
    // Row main-axis arrangements; Start is Row's default.
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal start = a;
    public static final Arrangement.Horizontal START = a;
    public static final Arrangement.Horizontal rowStart = a;
    public static final Arrangement.Horizontal startArrangement = a;
    public static final Arrangement.Horizontal horizontalArrangement = a;
    /**
     * rowSpacing is Start with no gap between children; a gap comes only from g and the methods
     * that forward like it.
     */
    public static final Arrangement.Horizontal rowSpacing = a;
    public static final Arrangement.Horizontal rowArrangement = a;
    public static final Arrangement.Horizontal ROW_ARRANGEMENT = a;
    public static final Arrangement.Horizontal none = a;
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Horizontal end = b;
    /**
     * textSpacing packs children at the row's end.
     */
    public static final Arrangement.Horizontal textSpacing = b;

    // Column main-axis arrangements; Top is Column's default.
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical top = c;
    public static final Arrangement.Vertical TOP = c;
    public static final Arrangement.Vertical columnTop = c;
    public static final Arrangement.Vertical topArrangement = c;
    public static final Arrangement.Vertical columnArrangement = c;
    /**
     * The field spacing is Top with no gap, unlike the method spacing(float), which builds a fixed
     * gap.
     */
    public static final Arrangement.Vertical spacing = c;
    public static final Arrangement.Vertical defaultArrangement = c;
    /**
     * horizontalAlignment holds c, a Vertical arrangement for a Column's main axis, not an
     * alignment.
     */
    public static final Arrangement.Vertical horizontalAlignment = c;

    // Centred on either axis.
    public static final Arrangement.HorizontalOrVertical d = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical center = d;
    public static final Arrangement.HorizontalOrVertical columnCenter = d;
    /**
     * spacedArrangement is Center, with no gap added.
     */
    public static final Arrangement.HorizontalOrVertical spacedArrangement = d;

    private Dimens3() {
    }

    /** Arrangement.spacedBy(space.dp): a fixed gap between children, for rows and columns. */
    public static Arrangement.HorizontalOrVertical g(float space) {
        return Arrangements.spacedBy(space);
    }

    /**
     * spacedBy, spacing, spaced and dp all forward to the same call as g; dp(8f) puts 8 dp between
     * children in a Row or a Column.
     */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return Arrangements.spacedBy(space);
    }

    public static Arrangement.HorizontalOrVertical spacing(float space) {
        return Arrangements.spacedBy(space);
    }

    public static Arrangement.HorizontalOrVertical spaced(float space) {
        return Arrangements.spacedBy(space);
    }

    public static Arrangement.HorizontalOrVertical dp(float space) {
        return Arrangements.spacedBy(space);
    }

    /** Places the sizes one after another from the start (Arrangement's placeLeftOrTop). */
    public static void placeFromStart(int[] sizes, int[] outPositions, boolean reverseInput) {
        // Each entry of outPositions receives the sum of the sizes placed before it; sizes [10,
        // 20, 30] with reverseInput false give positions [0, 10, 30].
        Arrangement.INSTANCE.placeLeftOrTop$foundation_layout(sizes, outPositions, reverseInput);
    }
}
