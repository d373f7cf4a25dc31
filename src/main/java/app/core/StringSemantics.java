// Semantics blocks over one captured text: kind 21 describes a settings detail card's progress spinner by the card's title.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class StringSemantics implements Callback {
    public final String text;
    public final int kind;

    public StringSemantics(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        // The spinner stands in the icon's place, so it carries the card's title.
        SemanticsPropertiesKt.setContentDescription(semantics, this.text);
        return Unit.INSTANCE;
    }
}
