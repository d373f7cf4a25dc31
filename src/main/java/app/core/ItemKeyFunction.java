package app.core;

import java.util.List;

/**
 * A lazy list's item key by index (LazyListScope.items over a list with a key selector): the key
 * of the item at the index, as keySelector gives it. kind 3 is the macro card's list
 * (ListItemsBuilder), kind 4 the console output card's (LazyListBuilder kind 0). The index must lie within items, or get throws.
 */
public final class ItemKeyFunction implements Callback {
    public final int kind;
    public final Callback keySelector;
    public final List items;

    public ItemKeyFunction(int kind, Callback keySelector, List items) {
        this.kind = kind;
        this.keySelector = keySelector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return this.keySelector.invoke(this.items.get(((Number) index).intValue()));
    }
}
