// The theme values the theme mode dialog (DialogContent2) reads for its wide layout: the workbench tokens' colours and shapes.
package app.core;

import androidx.compose.ui.graphics.Shape;

/**
 * The first commit's sibling mode dialogs take the same values as arguments (DialogContentLambda and
 * OrientationDialogContent: the background, the border and the primary text colour, the dialog shape
 * and the button shape that ControlCardUi.ConfirmActions builds from the theme's large and medium
 * corners); DialogContent2 reads them here from the current workbench tokens.
 */
public final class DialogDefaults {
    private DialogDefaults() {
    }

    private static DeckWorkbenchTokens tokens(UiComposer composer) {
        return (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
    }

    public static long containerColor(UiComposer composer) {
        return tokens(composer).colors.background;
    }

    public static Shape shape(UiComposer composer) {
        return CornerShapes.rounded(tokens(composer).shapes.titleStyle);
    }

    public static long borderColor(UiComposer composer) {
        return tokens(composer).colors.border;
    }

    public static long titleColor(UiComposer composer) {
        return tokens(composer).colors.textPrimary;
    }

    /** The footer button's shape. */
    public static Shape buttonStyle(UiComposer composer) {
        return CornerShapes.rounded(tokens(composer).shapes.bodyStyle);
    }
}
