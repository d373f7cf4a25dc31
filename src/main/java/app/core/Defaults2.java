package app.core;

public abstract class Defaults2 {
    public static final StaticCompositionLocal defaultStyle;

    static {
        // Readers of defaultStyle get styleDefault unless a value is provided.
        CompositionLocalDefault u = CompositionLocalDefault.styleDefault;
        defaultStyle = new StaticCompositionLocal(u);
    }
}
