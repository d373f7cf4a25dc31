/*
 * Static theme constants plus the composable that installs the theme flag. Static state is set in
 * textual order: the swatch initializers run first, and the first static block then builds spacing
 * and shapes. The second block builds both colour schemes, the holder and the typography from
 * values already set above it. provideContent binds holder to darkTheme and runs the given content
 * inside that binding.
 */
package app.core;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class ThemeDefaults2 {
    /**
     * These values are assigned in the first static block, not here: 8 for smallShape and 14 for
     * largeShape through CornerSizes.uniform.
     */
    public static final float smallSpacing;
    public static final float largeSpacing;
    public static final RoundedCornerShape smallShape;
    public static final RoundedCornerShape largeShape;
    public static final Shapes shapes;
    /**
     * Editing a swatch changes the light scheme, and for swatch3, swatch7 and swatch8 the aliases
     * below as well. It never changes the dark scheme, which references no swatch field.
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
    /** The light scheme's primary (swatch8), the accent the fault panel's restart button is filled with. */
    public static final long accentColor = swatch8;
    /** The light scheme's neutral grey (swatch7, its onSurfaceVariant), the fallback spool colour. */
    public static final long neutral = swatch7;
    /** The theme flag local the deck widgets read: ThemeLocal's one, which AppThemeSetting provides (provideContent provides holder). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal<Boolean> lightThemeLocal = ThemeLocal.darkTheme;

    static {
        smallSpacing = 8;
        largeSpacing = 14;
        smallShape = CornerSizes.uniform(smallSpacing);
        largeShape = CornerSizes.uniform(largeSpacing);
        // The first three Shapes arguments share the one 8-unit shape object, and the last two get
        // the 14-unit one.
        shapes = new Shapes(smallShape, smallShape, smallShape, largeShape, largeShape);
    }

    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;
    public static final NullableValueHolder holder;
    public static final Typography defaultStyle;
    public static final FontFamily defaultFontFamily;

    static {
        long unspecified = ColorValue.UNSPECIFIED;
        // The unspecified colour with its alpha scaled by 0.4. It fills slot 29 of the light
        // scheme, where the dark scheme passes unspecified itself.
        long dimmedUnspecified = ColorValue.withAlphaFactor(0.4F, unspecified);
        // ThemeColorSet.scheme takes 36 positional colours, so moving an argument changes the role
        // it fills. For example, swatch1 alone fills slots 2, 7, 11, 14, 22, 24 and 36.
        lightColors = ThemeColorSet.scheme(ThemeDefaults2.swatch8, ThemeDefaults2.swatch1, ThemeDefaults2.swatch4, ThemeDefaults2.swatch6, ThemeDefaults2.swatch8, ThemeDefaults2.swatch9, ThemeDefaults2.swatch1, ThemeDefaults2.swatch4, ThemeDefaults2.swatch6, ThemeDefaults2.swatch8, ThemeDefaults2.swatch1, ThemeDefaults2.swatch4, ThemeDefaults2.swatch6, ThemeDefaults2.swatch1, ThemeDefaults2.swatch6, ThemeDefaults2.swatch3, ThemeDefaults2.swatch6, ThemeDefaults2.swatch4, ThemeDefaults2.swatch7, ThemeDefaults2.swatch8, ThemeDefaults2.swatch6, ThemeDefaults2.swatch1, ThemeDefaults2.swatch10, ThemeDefaults2.swatch1, ThemeDefaults2.swatch4, ThemeDefaults2.swatch10, ThemeDefaults2.swatch5, ThemeDefaults2.swatch4, dimmedUnspecified, ThemeDefaults2.swatch5, ThemeDefaults2.swatch3, ThemeDefaults2.swatch3, ThemeDefaults2.swatch4, ThemeDefaults2.swatch5, ThemeDefaults2.swatch2, ThemeDefaults2.swatch1);
        long transparent = ColorValue.TRANSPARENT;
        // Uses its own literals plus transparent and unspecified. Transparent fills slots 2, 7,
        // 11, 16, 24, 30 and 36, and several literals repeat across slots, as at 14 and 22.
        darkColors = ThemeColorSet.scheme(PrinterUtils.shiftColorBits(4282874400L), transparent, PrinterUtils.shiftColorBits(4292734927L), PrinterUtils.shiftColorBits(4279771418L), PrinterUtils.shiftColorBits(4290308722L), PrinterUtils.shiftColorBits(4279724458L), transparent, PrinterUtils.shiftColorBits(4292668150L), PrinterUtils.shiftColorBits(4279710538L), PrinterUtils.shiftColorBits(4280580691L), transparent, PrinterUtils.shiftColorBits(4292341730L), PrinterUtils.shiftColorBits(4279778347L), PrinterUtils.shiftColorBits(4294309874L), PrinterUtils.shiftColorBits(4279771418L), transparent, PrinterUtils.shiftColorBits(4279771418L), PrinterUtils.shiftColorBits(4294047216L), PrinterUtils.shiftColorBits(4283259984L), PrinterUtils.shiftColorBits(4282874400L), PrinterUtils.shiftColorBits(4279771418L), PrinterUtils.shiftColorBits(4294309874L), PrinterUtils.shiftColorBits(4289995544L), transparent, PrinterUtils.shiftColorBits(4294764774L), PrinterUtils.shiftColorBits(4284094226L), PrinterUtils.shiftColorBits(4285628528L), PrinterUtils.shiftColorBits(4292140242L), unspecified, transparent, PrinterUtils.shiftColorBits(4293060577L), PrinterUtils.shiftColorBits(4294047216L), PrinterUtils.shiftColorBits(4293784299L), PrinterUtils.shiftColorBits(4293060577L), PrinterUtils.shiftColorBits(4294309874L), transparent);
        // The composition local that provideContent binds to the darkTheme flag.
        holder = new NullableValueHolder(new DefaultKeyStoreProvider(5));
        // All five custom styles use this family. defaultFontFamily below is a separate monospace
        // family and is not passed to these styles.
        FontFamily PRIMARY = TextWeights.standard;
        // Styles are positional in material3's Typography: displayLarge, headlineSmall, titleMedium,
        // bodyMedium and labelMedium; the other slots (the set bits of 23390) keep material3's defaults.
        // Sizes step down from 34 to 12 with heavier weights at the top.
        androidx.compose.material3.Typography scale = new androidx.compose.material3.Typography();
        // Each custom style sets its line height a few units above its size: 38 for 34, 28 for 24,
        // 20 for 16 and for 14, and 16 for 12. The finished material3 Typography is then wrapped
        // in this package's Typography.
        defaultStyle = new Typography(new androidx.compose.material3.Typography(TextStyleSpec.of(0L, TextSizes.sizeOf(34), FontWeight.Companion.getBold(), PRIMARY, TextSizes.sizeOf(0), 0, TextSizes.sizeOf(38), 16645977), scale.getDisplayMedium(), scale.getDisplaySmall(), scale.getHeadlineLarge(), scale.getHeadlineMedium(), TextStyleSpec.of(0L, TextSizes.sizeOf(24), FontWeight.Companion.getSemiBold(), PRIMARY, TextSizes.sizeOf(0), 0, TextSizes.sizeOf(28), 16645977), scale.getTitleLarge(), TextStyleSpec.of(0L, TextSizes.sizeOf(16), FontWeight.Companion.getSemiBold(), PRIMARY, 0L, 0, TextSizes.sizeOf(20), 16646105), scale.getTitleSmall(), scale.getBodyLarge(), TextStyleSpec.of(0L, TextSizes.sizeOf(14), FontWeight.Companion.getNormal(), PRIMARY, 0L, 0, TextSizes.sizeOf(20), 16646105), scale.getBodySmall(), scale.getLabelLarge(), TextStyleSpec.of(0L, TextSizes.sizeOf(12), FontWeight.Companion.getMedium(), PRIMARY, TextSizes.sizeOf(0), 0, TextSizes.sizeOf(16), 16645977), scale.getLabelSmall()));
        defaultFontFamily = FontFamily.Companion.getMonospace();
    }

    public static final void provideContent(int changed, ComposableContent2 content, UiComposer composer, boolean darkTheme) {
        composer.startRestartGroup(2072567384);
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((composer.changed(darkTheme) ? 4 : 2) | changed) & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The content is wrapped in a ThemeContentLambda remembered under a fixed key, so it
            // runs while holder provides Boolean.valueOf(darkTheme).
            LocalProviders.ProvideCompositionLocal(ThemeDefaults2.holder.provides(Boolean.valueOf(darkTheme)), CommonUtilsKt.rememberRetainedHandle(-430075112, new ThemeContentLambda(darkTheme, content, 0), composer), composer, 56);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        // A null scope leaves nothing to restart. Otherwise the block captures content, darkTheme
        // and changed, the same inputs this call received.
        if (endRestartGroup != null) {
            endRestartGroup.block = new DispatchLambda6(content, darkTheme, changed, 1);
        }
    }
}
