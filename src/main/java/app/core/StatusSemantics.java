// The connection status row's semantics block (DeckComponents.connectionStatus): its description read out for the whole row.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Remembered per description, ready and degraded (the row's keys); sets the row's content description. */
public final class StatusSemantics implements ValueConsumer {
    public final String description;
    public final boolean ready;
    public final boolean degraded;

    public StatusSemantics(String description, boolean ready, boolean degraded) {
        this.description = description;
        this.ready = ready;
        this.degraded = degraded;
    }

    @Override
    public final void accept(Object receiver) {
        SemanticsProps.setContentDescription((SemanticsPropertyReceiver) receiver, this.description);
    }
}
