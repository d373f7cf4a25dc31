/*
 * Trie node keyed by codepoints: children sit in a SparseArray under one codepoint each, and
 * payload holds the rasterizer whose path ends at this node.
 */
package app.core;

import android.util.SparseArray;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class KeyTreeNode {
    public final SparseArray children;
    public TypefaceEmojiRasterizer payload;

    public KeyTreeNode(int initialCapacity) {
        this.children = new SparseArray<>(initialCapacity);
    }

    /**
     * Descends one level per index from prefixLength through groupSize, creating missing nodes,
     * and stores key at the last one; from 0 with groupSize 1 it lands two levels down. A later
     * key on the same path replaces the payload.
     */
    public final void insert(TypefaceEmojiRasterizer key, int prefixLength, int groupSize) {
        KeyTreeNode child;
        int valueAtPrefix = key.getCodepointAt(prefixLength);
        SparseArray existingChildren = this.children;
        if (existingChildren == null) {
            child = null;
        } else {
            child = (KeyTreeNode) existingChildren.get(valueAtPrefix);
        }
        if (child == null) {
            child = new KeyTreeNode(1);
            existingChildren.put(key.getCodepointAt(prefixLength), child);
        }
        if (groupSize > prefixLength) {
            child.insert(key, prefixLength + 1, groupSize);
        } else {
            child.payload = key;
        }
    }
}
