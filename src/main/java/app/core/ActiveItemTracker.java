/*
 * Each event passed to onEvent updates the shared items list and then rewrites state from it, so
 * state follows the list after every event, even one that neither opens nor closes anything. The
 * caller supplies both the list and the state object and owns them.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

/**
 * The interaction collector of foundation's collectIsFocusedAsState (kind 0: Focus/Unfocus) and
 * collectIsPressedAsState (other kinds: Press/Release/Cancel). state mirrors whether items is
 * non-empty. Opening interactions are added, and closing ones remove the interaction they wrap.
 */
public final class ActiveItemTracker implements CommandSink {
    public final int kind;

    public final ArrayList items;
    public final MutableState state;

    public ActiveItemTracker(final ArrayList items, final MutableState state, final int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object onEvent(final Object o, final Continuation resumableContinuation2) {
        switch (this.kind) {
            case 0:
                final Interaction marker = (Interaction)o;
                if (marker instanceof FocusInteraction.Focus) {
                    this.items.add(marker);
                }
                else if (marker instanceof FocusInteraction.Unfocus) {
                    // ArrayList.remove(Object) drops only the first element equal to the wrapped
                    // Focus and leaves the list unchanged if none matches, so an Unfocus without
                    // an earlier Focus changes nothing.
                    this.items.remove(((FocusInteraction.Unfocus)marker).getFocus());
                }
                // isEmpty() ^ true is the negation: one open Focus gives true, and after its
                // Unfocus the empty list gives false.
                this.state.setValue(this.items.isEmpty() ^ true);
                return Unit.INSTANCE;
            default:
                final Interaction source = (Interaction)o;
                if (source instanceof PressInteraction.Press) {
                    this.items.add(source);
                }
                else if (source instanceof PressInteraction.Release) {
                    this.items.remove(((PressInteraction.Release) source).getPress());
                } else if (source instanceof PressInteraction.Cancel) {
                    // Release and Cancel both close the Press they wrap, so either one ends that
                    // press; two open presses keep state true until both are closed.
                    this.items.remove(((PressInteraction.Cancel) source).getPress());
                }
                this.state.setValue(this.items.isEmpty() ^ true);
                return Unit.INSTANCE;
        }
    }
}
