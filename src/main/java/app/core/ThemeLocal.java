// The theme's CompositionLocals: the workbench tokens (colours, type, spacing, shapes, motion) and the dark-theme flag.
package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The screens read the same two locals under many names; every alias below is the same local
 * object, so providing {@link #tokens} and {@link #darkTheme} once serves all of them.
 */
public final class ThemeLocal {
    /** The dark workbench tokens, used where no theme is provided. */
    public static final DeckWorkbenchTokens defaultTheme = tokensFor(true);

    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> tokens =
            CompositionLocalKt.staticCompositionLocalOf(() -> defaultTheme);
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> current = tokens;
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> CURRENT_THEME = tokens;
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> LOCAL_THEME = tokens;
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> LocalTokens = tokens;
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> TOKENS = tokens;
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> localTokens = tokens;
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> tokensLocal = tokens;
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> workbenchTokens = tokens;

    /** Whether the dark workbench theme is showing; false where no theme is provided. */
    public static final ProvidableCompositionLocal<Boolean> darkTheme =
            CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);
    public static final ProvidableCompositionLocal<Boolean> INSTANCE = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> darkLocal = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> darkMode = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> isDark = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> enabledFlag = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> flagLocal = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> layoutFlag = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> localBoolean = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> localCompactLayout = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> localIsImmersive = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> localLayoutFlag = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> LOCAL_EXPANDED = darkTheme;
    public static final ProvidableCompositionLocal<Boolean> localLimeLogo = darkTheme;

    private ThemeLocal() {
    }

    /** The workbench tokens of the dark or the light scheme. */
    public static DeckWorkbenchTokens tokensFor(boolean dark) {
        Typography type = new Typography();
        return new DeckWorkbenchTokens(
                ThemeColors.of(dark),
                new DeckWorkbenchTypography(type.getTitleMedium(), type.getLabelMedium()),
                new DeckWorkbenchSpacing(2.0F, 4.0F, 8.0F, 12.0F, 16.0F, 24.0F),
                new DeckWorkbenchShapes(8.0F, 12.0F, 16.0F),
                new WorkbenchMotion());
    }
}
