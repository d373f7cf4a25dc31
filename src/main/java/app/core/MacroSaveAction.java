// The macro editor's save on the control dashboard (DashboardScreen): stores the edited macro card and closes the editor.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * A draft without a card adds a new macro card to the layout being edited; a draft of a card gives that card the macro. Nothing is
 * stored when the active printer is no longer printerId or no layout is being edited; the editor closes once the store takes it.
 */
public final class MacroSaveAction implements Callback {
    public final MacroDraft draft;
    public final PrinterController actions;
    public final String printerId;
    public final State selectedCard;
    public final MutableState editorState;

    public MacroSaveAction(MacroDraft draft, PrinterController actions, String printerId, State selectedCard, MutableState editorState) {
        this.draft = draft;
        this.actions = actions;
        this.printerId = printerId;
        this.selectedCard = selectedCard;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object value) {
        DashboardMacroCardConfig config = (DashboardMacroCardConfig) value;
        DashboardOperationContext context = (DashboardOperationContext) this.selectedCard.getValue();
        Connection store = this.actions.store;
        if (context != null && this.printerId != null && this.printerId.equals(store.currentState().activePrinterId)) {
            String cardId = this.draft.cardId;
            boolean saved = cardId == null
                    ? store.applyCardUpdate(CardKind.CUSTOM_MACRO, null, config, context.columnCount, context)
                    : store.updateMacroCard(cardId, config, context);
            if (saved) {
                this.editorState.setValue(null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
