// Restart block of DeckComponents.deckModal: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Holds every argument of one DeckComponents.deckModal call and, when invoked by the runtime with
 * a composer, calls deckModal again with the same values. The stored changed mask is rebuilt on
 * each call, while defaults is passed unchanged.
 */
public final class ModalRestart implements ComposeContentAction {
    public final ValueProvider onDismiss;
    public final boolean dismissible;
    public final float widthFraction;
    public final float minWidth;
    public final float maxWidth;
    public final long background;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public ModalRestart(ValueProvider onDismiss, boolean dismissible, float widthFraction, float minWidth, float maxWidth, long background, ComposableContent content, int changed, int defaults) {
        this.onDismiss = onDismiss;
        this.dismissible = dismissible;
        this.widthFraction = widthFraction;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.background = background;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // ORing in 1 sets bit 0 of the changed mask, which the Compose runtime reads as a forced
        // recomposition, so deckModal reruns its body instead of skipping; a stored 6 becomes 7
        // before updateChangedFlags adjusts it.
        DeckComponents.deckModal(this.onDismiss, this.dismissible, this.widthFraction, this.minWidth, this.maxWidth, this.background, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
