// Key-token numbers of the colour scheme as ThemeColors3.colorForToken takes them (material3's ColorSchemeKeyTokens order, counted from 1), and the button outline width in dp.
package app.core;

public final class ColorTokens {
    /** OutlinedButtonTokens.OutlineWidth, in dp. */
    public static final float Outline = 1F;
    /** OnPrimary (filled-button label colour). */
    public static final int Primary = 10;
    /** OnSurface (disabled button container, at 12% alpha). */
    public static final int OnSurfaceVariant = 18;
    /** OnSurface (disabled button label, at 38% alpha). */
    public static final int Disabled = 18;

    private ColorTokens() {
    }
}
