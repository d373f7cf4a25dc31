/*
 * Static defaults for a padded component: two padding sets, a fixed item size, and color sets
 * derived from the light color scheme. The color entry points read the scheme from the composer
 * and fetch a base set that is built once per scheme and cached on it. They then apply the
 * caller's colors, with bits of changed swapping some arguments for Unspecified.
 */
package app.core;

public abstract class PaddingDefaults {
    public static final Theme defaultPadding;
    public static final Theme compactPadding;
    public static final float itemWidth;
    public static final float itemHeight;

    static {
        float wide = 24;
        float narrow = 8;
        // Padding values in the order 24, 8, 24, 8; compactPadding below uses 12, 8, 12, 8.
        defaultPadding = new Theme(wide, narrow, wide, narrow);
        float mid = 16;
        SizeModifiers.paddingValues(mid, narrow, wide, narrow);
        float tight = 12;
        compactPadding = new Theme(tight, narrow, tight, narrow);
        SizeModifiers.paddingValues(tight, narrow, mid, narrow);
        itemWidth = 58;
        itemHeight = 40;
        float outlineToken = ColorTokens.Outline;
    }

    public static ColorValues colors(long containerColor, long contentColor, long borderColor, long iconColor, UiComposer composer, int changed) {
        // Bit 4 of changed replaces borderColor and bit 8 replaces iconColor with Unspecified;
        // container and content colors always pass through.
        long borderOverride = (changed & 4) != 0 ? ColorValue.Unspecified : borderColor;
        long iconOverride = (changed & 8) != 0 ? ColorValue.Unspecified : iconColor;
        return defaultColors(ThemeColorSet.of(composer.consume(ThemeColors3.LightColors))).withOverrides(containerColor, contentColor, borderOverride, iconOverride);
    }

    /** colors under the name the dialog bodies call. */
    public static ColorValues dialogColors(long containerColor, long contentColor, long borderColor, long iconColor, UiComposer composer, int changed) {
        return colors(containerColor, contentColor, borderColor, iconColor, composer, changed);
    }

    // Built once per color scheme and cached on it.
    public static ColorValues defaultColors(ThemeColorSet scheme) {
        ColorValues cached = scheme.cachedDefaultColors;
        if (cached == null) {
            float outlineToken = ColorTokens.Outline;
            // The surface and content colors come straight from scheme tokens; border and icon are
            // token colors at 12% and 38% alpha.
            long surface = ThemeColors3.colorForToken(scheme, 26);
            long content = ThemeColors3.colorForToken(scheme, ColorTokens.Primary);
            long border = ColorValue.withAlpha(0.12F, ThemeColors3.colorForToken(scheme, ColorTokens.OnSurfaceVariant));
            long icon = ColorValue.withAlpha(0.38F, ThemeColors3.colorForToken(scheme, ColorTokens.Disabled));
            // Assigning and returning in one step stores the instance, so later calls with the
            // same scheme get this exact object.
            return scheme.cachedDefaultColors = new ColorValues(surface, content, border, icon);
        }
        return cached;
    }

    public static ColorValues secondaryColors(ThemeColorSet scheme) {
        ColorValues cached = scheme.cachedSecondaryColors;
        if (cached == null) {
            long transparent = ColorValue.Transparent;
            float level = ElevationTokens.Level;
            long content = ThemeColors3.colorForToken(scheme, 26);
            long icon = ColorValue.withAlpha(0.38F, ThemeColors3.colorForToken(scheme, 18));
            // Container and border slots are transparent; only content and icon come from the
            // scheme, with the icon at 38% alpha.
            return scheme.cachedSecondaryColors = new ColorValues(transparent, content, transparent, icon);
        }
        return cached;
    }

    public static ColorValues disabledColors(ThemeColorSet scheme) {
        ColorValues cached = scheme.cachedDisabledColors;
        if (cached == null) {
            long transparent;
            // Same makeup as secondaryColors but cached in its own field, so the two are separate
            // instances.
            return scheme.cachedDisabledColors = new ColorValues(transparent = ColorValue.Transparent, ThemeColors3.colorForToken(scheme, 26), transparent, ColorValue.withAlpha(0.38F, ThemeColors3.colorForToken(scheme, 18)));
        }
        return cached;
    }

    public static ColorValues containerColors(long containerColor, long contentColor, UiComposer composer, int changed) {
        long unspecified = ColorValue.Unspecified;
        long borderColor = (changed & 8) != 0 ? unspecified : contentColor;
        // Only the second and fourth slots are overridden: the second with containerColor, the
        // fourth with contentColor unless bit 8 of changed replaces it with Unspecified.
        return secondaryColors(ThemeColorSet.of(composer.consume(ThemeColors3.LightColors))).withOverrides(unspecified, containerColor, unspecified, borderColor);
    }

    public static ColorValues iconColors(long iconColor, UiComposer composer) {
        long unspecified = ColorValue.Unspecified;
        // Only the second slot is overridden, with iconColor; the other three pass Unspecified.
        return disabledColors(ThemeColorSet.of(composer.consume(ThemeColors3.LightColors))).withOverrides(unspecified, iconColor, unspecified, unspecified);
    }
}
