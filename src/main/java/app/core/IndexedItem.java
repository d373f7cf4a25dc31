/*
 * Pairs one track group, taken by index from a Tracks list at construction, with a position and a
 * display label.
 */
package app.core;

import androidx.media3.common.Tracks;

public final class IndexedItem {
    public final Tracks.Group item;
    public final int position;
    public final String label;

    public IndexedItem(Tracks entryList, int index, int position, String label) {
        // An index outside the group list makes get throw, so no IndexedItem is built.
        this.item = (Tracks.Group) entryList.getGroups().get(index);
        this.position = position;
        this.label = label;
    }
}
