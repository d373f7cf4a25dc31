// The theme values the theme mode dialog (DialogContent2) reads for its wide layout: the workbench tokens' colours and shapes.
package app.core;

import androidx.compose.ui.graphics.Shape;

/**
 * The sibling mode dialogs take the same values as arguments (DialogContentLambda and
 * OrientationDialogContent: the background, the border and the primary text colour, the dialog shape
 * and the button shape that ControlCardUi.ConfirmActions builds from the theme's large and medium
 * corners); DialogContent2 reads them here from the current workbench tokens, the background, the border
 * and the dialog shape through the theme getters (x.UiUtils).
 */
public final class DialogDefaults {
    private DialogDefaults() {
    }

    private static DeckWorkbenchTokens tokens(UiComposer composer) {
        return (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
    }

    /** The tokens' background, through the theme getter. */
    public static long containerColor(UiComposer composer) {
        return x.UiUtils.getBackgroundColor(composer);
    }

    /** The large corner (the dialog's), through the getter of that shape (x.UiUtils.getSecondaryTextStyle). */
    public static Shape shape(UiComposer composer) {
        return x.UiUtils.getSecondaryTextStyle(composer);
    }

    /** The tokens' border, through the theme getter. */
    public static long borderColor(UiComposer composer) {
        return x.UiUtils.getBorderColor(composer);
    }

    public static long titleColor(UiComposer composer) {
        return tokens(composer).colors.textPrimary;
    }

    /** The footer button's shape. */
    public static Shape buttonStyle(UiComposer composer) {
        return CornerShapes.rounded(tokens(composer).shapes.bodyStyle);
    }
}
