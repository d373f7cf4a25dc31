package app.core;

public final class IndexedItem {
    public final EntryItem item;
    public final int position;
    public final String label;

    /**
     * The item is fetched from entries at construction, and an out-of-range index throws there.
     * position and label are stored as given.
     */
    public IndexedItem(EntryList entryList, int index, int position, String label) {
        this.item = (EntryItem) entryList.entries.get(index);
        this.position = position;
        this.label = label;
    }
}
