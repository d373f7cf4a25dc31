/*
 * Tracks a cursor into a tree of nodes that starts at root, along with a small state value and a
 * count of selectors. isEmojiPresentation answers for the node under the cursor.
 */
package app.core;

import java.nio.ByteBuffer;

public final class EmojiPresentationTracker {
    public final KeyTreeNode root;
    public int state = 1;
    public KeyTreeNode cursor;
    public KeyTreeNode lastNode;
    public int lastCodePoint;
    public int selectorCount;

    public EmojiPresentationTracker(KeyTreeNode root) {
        this.root = root;
        this.cursor = root;
    }

    /**
     * lastNode and lastCodePoint are kept.
     */
    public final void reset() {
        state = 1;
        cursor = root;
        selectorCount = 0;
    }

    /**
     * Reads field 6 of the cursor node's metadata; a field offset of 0 means absent, and then only
     * a trailing U+FE0F makes this true.
     */
    public final boolean isEmojiPresentation() {
        MetadataTable table = cursor.payload.readMetadata();
        int i = table.fieldOffset(6);
        if (i != 0) {
            int offset = i + table.position;
            if (((ByteBuffer) table.buffer).get(offset) != 0) {
                return true;
            }
        }
        // 65039 is U+FE0F, the emoji presentation selector
        return lastCodePoint == 65039;
    }
}
