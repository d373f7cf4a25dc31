// The frame DeckComponents.deckDialog shows inside its Dialog window: a themed Surface holding the content in a Column.
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The receiver the dialog contents get ($this$DeckDialog); they call none of its members. */
private val deckDialogScope = object : DeckDialogScope {}

// The window does not use the platform width (DialogProperties(usePlatformDefaultWidth = false)), so it covers
// the screen and a tap beside the surface lands on the box behind it: that box dismisses when
// dismissOnClickOutside is set. expanded = the surface takes the full width (the selection sheets pass true),
// otherwise it wraps its content (the confirm dialogs).
@Composable
@JvmName("deckDialogFrame")
fun deckDialogFrame(expanded: Boolean, dismissOnClickOutside: Boolean, onDismiss: ValueProvider, content: ComposableContent) {
    val colors = ThemeLocal.tokensLocal.current.colors
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(
            Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null, enabled = dismissOnClickOutside) {
                onDismiss.invoke()
            }
        )
        Surface(
            modifier = if (expanded) Modifier.fillMaxWidth() else Modifier,
            color = Color(colors.surface.toULong()),
            contentColor = Color(colors.textPrimary.toULong())
        ) {
            Column {
                content.invokeScoped(deckDialogScope, currentComposer, 6)
            }
        }
    }
}
