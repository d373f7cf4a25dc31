/*
 * Holds one row of measured children and places them across slots. The constructor derives the row
 * size from the tallest child plus spacing. place walks the children and their specs together,
 * giving each child the position stored at its running slot index.
 */
package app.core;

import java.util.List;

public final class ItemLayout {
    public final int count;
    public final ItemChild[] children;
    public final IntArrayPair layout;
    public final Object specs;
    public final int spacing;
    public final int maxHeight;
    public final int totalSize;

    public ItemLayout(int count, ItemChild[] children, IntArrayPair layout, List list, int i) {
        this.count = count;
        this.children = children;
        this.layout = layout;
        this.specs = list;
        this.spacing = i;
        int maxHeight = 0;
        for (ItemChild child : children) {
            maxHeight = Math.max(maxHeight, child.measuredHeight);
        }
        this.maxHeight = maxHeight;
        // totalSize is maxHeight plus spacing, floored at zero. Heights 10 and 24 with spacing 8
        // give 32, while spacing -30 gives -6 and is stored as 0. With no children, maxHeight
        // stays 0.
        int i2 = maxHeight + this.spacing;
        this.totalSize = i2 >= 0 ? i2 : 0;
    }

    public final ItemChild[] place(int i, int i2, int i3) {
        ItemChild[] itemChildArr = this.children;
        int cursor = 0;
        int specCursor = 0;
        for (ItemChild child : itemChildArr) {
            // specs must hold at least one entry per child, and layout.values must cover every
            // slot index reached. Weights 1, 2 and 1 place the children at slots 0, 1 and 3.
            int w = (int) ((SpecEntry) ((List) this.specs).get(specCursor)).weight;
            child.place(i, this.layout.values[cursor], i2, i3, this.count, cursor);
            // Each child spans as many slots as its spec's weight.
            cursor += w;
            specCursor++;
        }
        return itemChildArr;
    }
}
