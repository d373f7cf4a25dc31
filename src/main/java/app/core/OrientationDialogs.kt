// The screen orientation dialog, as the settings panel calls it (OrientationDialogs.orientationDialog):
// OrientationDialogContent (variant 1, the deck dialog around the variant-0 picker) in a deck dialog,
// with the theme's dialog and button shapes as its deck dialogs take them (ControlCardUi.ConfirmActions).
@file:JvmName("OrientationDialogs")
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The orientation picker over [orientation]: a choice runs [onSelect] with the picked ScreenOrientation,
 * its cancel button and a dismiss run [onDismiss].
 */
@Composable
fun orientationDialog(orientation: ScreenOrientation, onDismiss: ValueProvider, onSelect: Callback) {
    val composer = UiComposer.of(currentComposer)
    val tokens = composer.consume(ThemeLocal.CURRENT_THEME) as DeckWorkbenchTokens
    val dialogShape = CornerShapes.rounded(tokens.shapes.titleStyle)
    val buttonShape = CornerShapes.rounded(tokens.shapes.bodyStyle)
    DeckComponents.dialog(onDismiss, false, false, true,
        CommonUtilsKt.rememberRetainedHandle(-1530146482,
            OrientationDialogContent(tokens.colors, dialogShape, onDismiss, orientation, buttonShape, onSelect, 1), composer),
        composer, 27654, 6)
}
