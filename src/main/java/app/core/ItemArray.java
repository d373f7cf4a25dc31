package app.core;

public final class ItemArray implements ItemContainer {
    public final ItemEntry[] items;

    /**
     * Keeps the caller's array reference, so later writes to that array show through.
     */
    public ItemArray(ItemEntry[] items) {
        this.items = items;
    }
}
