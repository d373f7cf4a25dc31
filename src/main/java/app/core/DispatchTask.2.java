// The rest of class DispatchTask: kinds 1, 2 and 3, the restart blocks of ComposeHelpers.MessageDialog,
// ComposeHelpers.showLabeledContent and MapUtils.LabeledValueRow, which are not in the build yet. Each moves back into
// DispatchTask.java once its name is joined.
package app.core;

import kotlin.Unit;

public final class DispatchTask implements ComposeContentAction {
    public final int kind;
    public final String name;
    public final ValueProvider firstArg;
    public final ValueProvider secondArg;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        switch (kind) {
            case 1: {
                int bits = CommonUtilsKt.mixBits(49);
                ComposeHelpers.MessageDialog(this.name, this.firstArg, this.secondArg, composer, bits);
                return Unit.INSTANCE;
            }
            case 2: {
                int bits = CommonUtilsKt.mixBits(49);
                ComposeHelpers.showLabeledContent(this.name, this.firstArg, this.secondArg, composer, bits);
                return Unit.INSTANCE;
            }
            default: {
                int bits = CommonUtilsKt.mixBits(3463);
                MapUtils.LabeledValueRow(this.name, this.firstArg, this.secondArg, composer, bits);
                return Unit.INSTANCE;
            }
        }
    }
}
