// Obfuscated holder of the theme's CompositionLocals as the Java files read them (k61.d, k61.e): the same locals as ThemeLocal.
package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class k61 {
    /** The workbench tokens local (ThemeLocal.tokens). */
    public static final ProvidableCompositionLocal<DeckWorkbenchTokens> d = ThemeLocal.tokens;

    /** The dark-theme flag local (ThemeLocal.darkTheme). */
    public static final ProvidableCompositionLocal<Boolean> e = ThemeLocal.darkTheme;

    private k61() {
    }
}
