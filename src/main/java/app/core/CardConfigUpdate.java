// Restart block of ControlCardUi.CardConfigSection: the runtime calls it to recompose that function with the same arguments.
package app.core;

import java.util.List;
import kotlin.Unit;

public final class CardConfigUpdate implements ComposeContentAction {
    public final String title;
    public final Card card;
    public final int toolIndex;
    public final List cards;
    public final String currentLabel;
    public final ConnectionSettings objects;
    public final ClearCallback onDismiss;
    public final ClearCallback onClear;
    public final ClearTask onSelect;
    public final int changed;

    public CardConfigUpdate(String title, Card card, int toolIndex, List cards, String currentLabel, ConnectionSettings objects, ClearCallback onDismiss, ClearCallback onClear, ClearTask onSelect, int changed) {
        this.title = title;
        this.card = card;
        this.toolIndex = toolIndex;
        this.cards = cards;
        this.currentLabel = currentLabel;
        this.objects = objects;
        this.onDismiss = onDismiss;
        this.onClear = onClear;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.CardConfigSection(this.title, this.card, this.toolIndex, this.cards, this.currentLabel, this.objects, this.onDismiss, this.onClear, this.onSelect, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
