// The control editor's add-card button (EditorScreen, portrait kind 0 and landscape kind 1): opens the add-card sheet for the layout being edited.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class AddCardAction implements ClearCallback {
    public final DashboardOperationContext layout;
    public final MutableState layoutDraft;
    public final MutableState addSheetVisible;
    public final int kind;

    public AddCardAction(DashboardOperationContext layout, MutableState layoutDraft, MutableState addSheetVisible, int kind) {
        this.layout = layout;
        this.layoutDraft = layoutDraft;
        this.addSheetVisible = addSheetVisible;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both kinds do the same: the sheet (ControlCardUi.AddCardSection) adds to the layout held in layoutDraft.
        this.layoutDraft.setValue(this.layout);
        this.addSheetVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
