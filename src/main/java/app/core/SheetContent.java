// The portrait control editor's layout sheet (EditorScreen's menu): the lock switch and the clear-layout item (body: EditorHeaderParts.editorSheetBody).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Builds the body of the layout sheet from state captured when the sheet was made. invoke takes
 * its composer through UiComposer.of and skips the whole body when changed masked with 0x11 equals
 * 16 and the composer reports skipping. For example, changed 0x10 gives 16 and can skip, while
 * 0x11 gives 17 and always composes. Otherwise it calls editorSheetBody with the lock flag and
 * whether cards.cards has any entry. It also passes three new callbacks built on each pass: a
 * ToolbarAction over the controller and lock, an ArgsLambda of kind 4 over the layout, UI state,
 * draft and clear-confirm state, and a StateLambda of kind 20 over sheetOpen.
 */
public final class SheetContent implements BodyContent {
    public final PrinterController controller;
    public final boolean locked;
    public final ControlCardPreferences cards;
    public final MutableState layoutDraft;
    public final DashboardOperationContext layout;
    public final MutableState confirmClear;
    public final ControlUiState uiState;
    public final MutableState sheetOpen;

    public SheetContent(PrinterController controller, boolean locked, ControlCardPreferences cards, MutableState layoutDraft, DashboardOperationContext layout,
            MutableState confirmClear, ControlUiState uiState, MutableState sheetOpen) {
        this.controller = controller;
        this.locked = locked;
        this.cards = cards;
        this.layoutDraft = layoutDraft;
        this.layout = layout;
        this.confirmClear = confirmClear;
        this.uiState = uiState;
        this.sheetOpen = sheetOpen;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        UiComposer composer = UiComposer.of(composerObject);
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        EditorHeaderParts.editorSheetBody(this.locked, !this.cards.cards.isEmpty(), new ToolbarAction(this.controller, this.locked, 0),
                new ArgsLambda(4, this.layout, this.uiState, this.layoutDraft, this.confirmClear), new StateLambda(this.sheetOpen, 20), composer, 0);
        return Unit.INSTANCE;
    }
}
