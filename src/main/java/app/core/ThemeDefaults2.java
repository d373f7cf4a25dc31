package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Static theme values: spacing, shapes, color schemes and typography.
 */
public abstract class ThemeDefaults2 {
    public static final float smallSpacing;
    public static final float largeSpacing;
    public static final RoundedCornerShape smallShape;
    public static final RoundedCornerShape largeShape;
    public static final Shapes shapes;
    /**
     * The swatch initializers must stay above the static block: Java runs static initializers in
     * textual order, and the qualified reads below would see 0 if the swatches were not yet set.
     */
    public static final long swatch1 = PrinterUtils.shiftColorBits(4279177744L);
    public static final long swatch2 = PrinterUtils.shiftColorBits(4279704344L);
    public static final long swatch3 = PrinterUtils.shiftColorBits(4280033566L);
    public static final long swatch4 = PrinterUtils.shiftColorBits(4280889900L);
    public static final long swatch5 = PrinterUtils.shiftColorBits(4281679929L);
    public static final long swatch6 = PrinterUtils.shiftColorBits(4293455080L);
    public static final long swatch7 = PrinterUtils.shiftColorBits(4289113767L);
    public static final long swatch8 = PrinterUtils.shiftColorBits(4290177133L);
    public static final long swatch9 = PrinterUtils.shiftColorBits(4287736260L);
    public static final long swatch10 = PrinterUtils.shiftColorBits(4293299048L);
    /** The light scheme's surface colour (swatch3), read by the deck widgets as their fallback surface. */
    public static final long fallbackSurface = swatch3;
    /** The light scheme's neutral grey (swatch7, its onSurfaceVariant), the fallback spool colour. */
    public static final long neutral = swatch7;
    /** The theme flag local that provideContent provides (holder); every Boolean theme local is ThemeLocal's one. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal<Boolean> lightThemeLocal = ThemeLocal.darkTheme;

    static {
        // Both spacings also serve as corner sizes: 8 for small shapes and 14 for large ones.
        smallSpacing = 8;
        largeSpacing = 14;
        smallShape = CornerSizes.uniform(smallSpacing);
        largeShape = CornerSizes.uniform(largeSpacing);
        // The first three shape slots use small corners and the last two use large corners.
        shapes = new Shapes(smallShape, smallShape, smallShape, largeShape, largeShape);
    }
}
