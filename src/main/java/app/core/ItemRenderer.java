package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import java.util.ArrayList;
import kotlin.collections.IndexedValue;

/**
 * Draws items.get(index) as an ItemCard at itemSize; the index passed in must be within items.
 * The items are the console's lines, each with its index (the output card, LazyListBuilder kind 0).
 */
public final class ItemRenderer implements SettingsContent {

    public final ArrayList items;

    public final float itemSize;

    public ItemRenderer(ArrayList items, float itemSize) {
        this.items = items;
        this.itemSize = itemSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        UiComposer composer = UiComposer.of(obj3);
        int intValue2 = ((Number) obj4).intValue();
        // If the caller left a slot's change bits unset (6 for the scope, 48 for the index), they
        // are filled in from the composer.
        int i = (intValue2 & 6) == 0 ? (composer.changedObject(itemScope) ? 4 : 2) | intValue2 : intValue2;
        if ((intValue2 & 48) == 0) {
            i |= composer.changedInt(intValue) ? 32 : 16;
        }
        // (i & 147) == 146 means neither argument changed; shouldExecute then decides between
        // redrawing and skipping to the group end.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            IndexedValue itemData = (IndexedValue) this.items.get(intValue);
            composer.startReplaceGroup(-955863737);
            ItemCard.render(itemData, this.itemSize, 0.0f, 0.0f, 0L, 0L, 0L, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
