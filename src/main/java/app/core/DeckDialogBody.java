// Content lambda of DeckComponents.deckDialog: draws deckDialogFrame with the arguments deckDialog resolved.
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Wraps deckDialog's chosen arguments as a content block and draws deckDialogFrame with them
 * whenever the composer runs it.
 */
public final class DeckDialogBody implements ComposeContentAction {
    public final boolean expanded;
    public final boolean dismissOnClickOutside;
    public final ValueProvider onDismiss;
    public final ComposableContent content;

    public DeckDialogBody(boolean expanded, boolean dismissOnClickOutside, ValueProvider onDismiss,
            ComposableContent content) {
        this.expanded = expanded;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Skips only when the low two bits equal 2 and the composer is skipping: changed = 6 gives
        // 2 and may skip, while changed = 3 always draws.
        if ((((Integer) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The flags are 0, so deckDialogFrame gets no change information from this call.
            DeckDialogFrameKt.deckDialogFrame(expanded, dismissOnClickOutside, onDismiss, content, c, 0);
        }
        return Unit.INSTANCE;
    }
}
