// The rest of class DispatchLambda6: kinds 0, 2, 5 and 6 upward, whose BedMeshUi, SessionRenewer.SessionStatus,
// ComposeWidgets.SpoolRecordRow and ComposeWidgets.RelationRow are not joined yet. Each moves back into DispatchLambda6.java once what it uses is in the build.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda6 implements Function2 {
    public final int index;
    public final Object target;
    public final boolean flag;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        UiComposer composer = UiComposer.of(composerArg);
        switch (index) {
            case 0: {
                int flags = UiKit.updateChangedFlags(1);
                BedMeshUi.MeshToggle(this.flag, (ValueProvider) target, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = UiKit.updateChangedFlags(1);
                SessionRenewer.SessionStatus((SessionInfo) target, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = UiKit.updateChangedFlags(1);
                ComposeWidgets.SpoolRecordRow((SpoolmanSpoolRecord) target, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
            // Every index from 6 upward renders a relation row.
            default: {
                int flags = UiKit.updateChangedFlags(1);
                ComposeWidgets.RelationRow((RelationResource) target, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
