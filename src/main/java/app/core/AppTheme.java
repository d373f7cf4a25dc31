package app.core;

/**
 * Holds the shared shape codec and selection colors, built once when the class loads.
 */
public abstract class AppTheme {

    public static final ValueCodec shapes;
    public static final SelectionColors palette;

    static {
        ValueSpec spec = new ValueSpec(12);
        shapes = new ValueCodec(spec);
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
