// Restart block of ControlCardUi.CardHeader: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Keeps CardHeader's arguments and the caller's changed mask, so the runtime can restart the
 * header by itself.
 */
public final class CardHeaderUpdate implements ComposeContentAction {
    public final Card card;
    public final String title;
    public final float cellWidth;
    public final float cellHeight;
    public final Modifier modifier;
    public final int changed;

    public CardHeaderUpdate(Card card, String title, float cellWidth, float cellHeight, Modifier modifier, int changed) {
        this.card = card;
        this.title = title;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // OR-ing in bit 1 forces the restarted header to recompose; updateChangedFlags reworks the
        // saved mask for this new call.
        ControlCardUi.CardHeader(this.card, this.title, this.cellWidth, this.cellHeight, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
