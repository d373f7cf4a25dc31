package app.core;

import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holds the text-selection-colours local and the default selection colors, built once when the class loads.
 */
public abstract class AppTheme {

    public static final ProvidableCompositionLocal shapes;
    public static final SelectionColors palette;

    static {
        // The text-selection-colours local: foundation's own (its default is the same palette).
        shapes = TextSelectionColorsKt.getLocalTextSelectionColors();
        // The accent color is derived once here and shared by both palette entries.
        long accentColor = PrinterUtils.shiftColorBits(4282550004L);
        palette = new SelectionColors(accentColor, ColorValue.b(0.4f, accentColor));
    }

    /** Theme { content }: the workbench theme of the appearance setting (see AppThemeSetting.ProvideAppTheme). */
    @SuppressWarnings("rawtypes")
    public static void Theme(kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        AppThemeSetting.ProvideAppTheme(content, composer, changed & 0xF);
    }
}
