/*
 * A list member that keeps its position and a reference to the list it belongs to, along with
 * optional anchors and offsets.
 */
package app.core;

import java.util.ArrayList;

public final class ListEntry implements ListMember {
    public final int index;
    public final ArrayList items;
    public AnchorPoint startAnchor;
    public AnchorPoint endAnchor;
    public Float startOffset;
    public Float endOffset;

    /**
     * Offsets and anchors start as null until a caller sets them.
     */
    public ListEntry(int i, ArrayList arrayList) {
        this.index = i;
        this.items = arrayList;
        this.startOffset = null;
        this.endOffset = null;
        this.startAnchor = null;
        this.endAnchor = null;
    }

    @Override
    public final boolean isInList() {
        // No equals override exists, so contains matches this exact instance rather than an
        // equal-looking entry.
        return this.items.contains(this);
    }
}
