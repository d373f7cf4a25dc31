package app.core;

import android.util.SparseArray;

public final class KeyTreeNode {
    public final SparseArray children;
    public KeySequence payload;

    public KeyTreeNode(int initialCapacity) {
        this.children = new SparseArray<>(initialCapacity);
    }

    /**
     * Descends one level per key value from prefixLength through groupSize, adding missing
     * children, and stores key on the last node, replacing any earlier payload. Example:
     * prefixLength 0 with groupSize 2 goes three levels down.
     */
    public final void insert(KeySequence key, int prefixLength, int groupSize) {
        KeyTreeNode child;
        int valueAtPrefix = key.valueAt(prefixLength);
        SparseArray existingChildren = this.children;
        if (existingChildren == null) {
            child = null;
        } else {
            child = (KeyTreeNode) existingChildren.get(valueAtPrefix);
        }
        if (child == null) {
            child = new KeyTreeNode(1);
            existingChildren.put(key.valueAt(prefixLength), child);
        }
        if (groupSize > prefixLength) {
            child.insert(key, prefixLength + 1, groupSize);
        } else {
            child.payload = key;
        }
    }
}
