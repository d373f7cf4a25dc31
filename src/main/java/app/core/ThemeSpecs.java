/*
 * Holds three composable content wrappers, created once during class initialization. Each wraps a
 * different ActionButtonContent entry, with its own fixed int and false as the boolean argument.
 */
package app.core;

public abstract class ThemeSpecs {
    public static final ComposableContent2 primaryStyle;
    public static final ComposableContent2 secondaryStyle;
    public static final ComposableContent2 tertiaryStyle;

    static {
        primaryStyle = new ComposableContent2(ActionButtonContent.ExcludeButton, false, -819796702);
        secondaryStyle = new ComposableContent2(ActionButtonContent.CancelButton3, false, 32112513);
        tertiaryStyle = new ComposableContent2(ActionButtonContent.ConfirmExcludeButton, false, -573642582);
    }
}
