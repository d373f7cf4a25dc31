// The start of a card's resize in the control grid's edit mode (DashboardContent2): the drag state for a resize of the card.
package app.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import java.util.List;

public final class ResizeStart implements ClearCallback {
    public final Card drawn;
    public final Card original;
    public final List list;
    public final Density density;
    public final ScrollState scrollState;
    public final float rowOffset;
    public final float cardHeight;
    public final MutableState dragState;

    public ResizeStart(Card drawn, Card original, List list, Density density, ScrollState scrollState, float rowOffset, float cardHeight, MutableState dragState) {
        this.drawn = drawn;
        this.original = original;
        this.list = list;
        this.density = density;
        this.scrollState = scrollState;
        this.rowOffset = rowOffset;
        this.cardHeight = cardHeight;
        this.dragState = dragState;
    }

    /**
     * The resize starts from the card's committed place and size with no offset; the pointer is on the handle at the card's
     * bottom edge, so its place in the viewport is the card's bottom (rowOffset + cardHeight, in dp) less the scroll.
     */
    @Override
    public final Object invoke() {
        Card card = this.original;
        float pointerY = this.density.toPx(this.rowOffset + this.cardHeight) - this.scrollState.getValue();
        this.dragState.setValue(new DashboardDragState(card.instanceId, 0L, card.position, card.size(), true, true, this.list, pointerY));
        return kotlin.Unit.INSTANCE;
    }
}
