// Semantics blocks without captured values: kind 2 sets nothing (the deletion acknowledgement's checkbox, its semantics
// cleared), kind 3 marks ComposeBlock's section title a heading, kind 22 makes a settings detail card one traversal group.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class IndexedSemantics implements Callback {
    public final int kind;

    public IndexedSemantics(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        if (this.kind == 2) {
            // AccountDeletionContent kind 1's checkbox (clearAndSetSemantics): the toggleable row reads for it.
            return Unit.INSTANCE;
        }
        if (this.kind == 3) {
            // ComposeBlock kind 0's header title (remembered without keys).
            SemanticsPropertiesKt.heading(semantics);
            return Unit.INSTANCE;
        }
        // SettingsDetailItem's card: its icon, texts and buttons are read together.
        SemanticsPropertiesKt.setTraversalGroup(semantics, true);
        return Unit.INSTANCE;
    }
}
