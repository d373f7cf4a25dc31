// Semantics blocks over one captured flag: kind 18 marks a settings section row selected, kind 19 marks a disabled settings row.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class BooleanSemantics implements Callback {
    public final int kind;
    public final boolean flag;

    public BooleanSemantics(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        if (this.kind == 18) {
            // WorkbenchSectionRow: selected = the row's section is the one shown.
            SemanticsPropertiesKt.setSelected(semantics, this.flag);
        } else if (!this.flag) {
            // SettingItem: a row that is not enabled reads as disabled.
            SemanticsPropertiesKt.disabled(semantics);
        }
        return Unit.INSTANCE;
    }
}
