/*
 * Holds the app's colour constants as packed long values, copied from Palette when the class
 * initializes. Most map one-to-one. scrim reuses background, and container and onContainer both
 * resolve to surface.
 */
package app.core;

public abstract class ThemeColors2 {
    public static final long surface = Palette.surface;
    public static final long onSurface = Palette.onSurface;
    public static final long primary = Palette.primary;
    public static final long onPrimary = Palette.onPrimary;
    public static final long secondary = Palette.secondary;
    public static final long onSecondary = Palette.onSecondary;
    public static final long background = Palette.background;
    public static final long onBackground = Palette.onBackground;
    public static final long error = Palette.error;
    public static final long outline = Palette.outline;
    public static final long surfaceVariant = Palette.surfaceVariant;
    public static final long tertiary = Palette.tertiary;
    public static final long onTertiary = Palette.onTertiary;
    /**
     * This and the two later aliases read fields of this class declared above them. Static fields
     * initialize in textual order, so moving an alias above its source could leave it at 0 unless
     * the source is a compile-time constant.
     */
    public static final long scrim = ThemeColors2.background;
    public static final long inverseSurface = Palette.inverseSurface;
    public static final long inverseOnSurface = Palette.inverseOnSurface;
    public static final long inversePrimary = Palette.inversePrimary;
    public static final long shadow = Palette.shadow;
    public static final long hover = Palette.hover;
    public static final long pressed = Palette.pressed;
    public static final long disabled = Palette.disabled;
    public static final long focus = Palette.focus;
    public static final long selected = Palette.selected;
    public static final long dragged = Palette.dragged;
    public static final long container = ThemeColors2.surface;
    /**
     * Reads container, so onContainer holds the surface colour rather than a separate value.
     */
    public static final long onContainer = ThemeColors2.container;
    public static final long divider = Palette.divider;
    public static final long link = Palette.link;
    public static final long warning = Palette.warning;
    public static final long success = Palette.success;
    public static final long info = Palette.info;
    public static final long highlight = Palette.highlight;
    public static final long muted = Palette.muted;
    public static final long accent = Palette.accent;
    public static final long border = Palette.border;
}
