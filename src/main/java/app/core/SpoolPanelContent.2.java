// The rest of class SpoolPanelContent: kind 0, the spool details body, whose ComposeWidgets.showSpoolDetails is in no
// file yet. It moves back into SpoolPanelContent.java once it is.
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;

public final class SpoolPanelContent implements BodyContent {
    public final int kind;
    public final SelectableItem state;
    public final Integer selectedId;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ColumnScope spoolmanPanelSection = (ColumnScope) scope;
                UiComposer composer = UiComposer.of(composerArg);
                int changedFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(spoolmanPanelSection, "$this$SpoolmanPanelSection");
                // Composition of this body is skipped only when the changed bits report no change
                // and the composer allows skipping.
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    Spool spool = (Spool) this.state;
                    // state must be a Spool in both branches. Selected is true only when
                    // selectedId is non-null and equals the spool code; the null check guards the
                    // unboxing.
                    ComposeWidgets.showSpoolDetails(spool.value, this.selectedId != null && spool.code == this.selectedId.intValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
