/*
 * Holds one static composition local whose default value comes from
 * CompositionLocalDefault.styleDefault.
 */
package app.core;

public abstract class Defaults2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal defaultStyle;

    static {
        CompositionLocalDefault u = CompositionLocalDefault.styleDefault;
        defaultStyle = new androidx.compose.runtime.StaticProvidableCompositionLocal(u);
    }
}
