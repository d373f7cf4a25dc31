// The semantics block of deckIconButton (Modifier.semantics { contentDescription = text }): kind 4 and renderAgentStatus's progress-bar kind 19 are created.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class TextLambda implements ValueConsumer {
    public final String text;
    public final int kind;

    public TextLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    /** Sets the content description of the node the block runs on. */
    @Override
    public void accept(Object receiver) {
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, this.text);
    }
}
