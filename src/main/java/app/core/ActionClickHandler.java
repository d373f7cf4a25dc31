// The file-details card's delete button (DeckContent, kind 0; remembered on the delete action and the card's
// confirm state): the first tap sets the confirm state, which shows SwitchContent2's warning, relabels the button
// (LeftActionContent) and disables print and queue; the next tap runs the delete.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ActionClickHandler implements AR {
    public final AR onAction;
    public final MutableState confirmState;
    public final int kind;

    public ActionClickHandler(AR onAction, MutableState confirmState, int kind) {
        this.onAction = onAction;
        this.confirmState = confirmState;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        if (WorkbenchComposablesKt.readFlag(this.confirmState)) {
            this.onAction.b();
        } else {
            WorkbenchComposablesKt.setFlag(this.confirmState, true);
        }
        return Unit.INSTANCE;
    }
}
