// Semantics blocks over one captured text (merged into one class), one kind per block: 2 is material3 Icon's (the content description
// and Role.Image), 4 is a text field's error(message).
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class TextSemantics implements BR {
    public final String text;
    public final int kind;

    public TextSemantics(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object a(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        switch (this.kind) {
            case 2:
                SemanticsPropertiesKt.setContentDescription(semantics, this.text);
                SemanticsProps.setRole(semantics, 5);
                return Unit.INSTANCE;
            case 4:
                SemanticsPropertiesKt.error(semantics, this.text);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TextSemantics kind " + this.kind);
        }
    }
}
